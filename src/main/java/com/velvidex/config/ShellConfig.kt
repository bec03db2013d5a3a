package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import org.json.JSONObject

object ShellConfig {
    /** The app's shell configuration, read from the shell_config.json asset that ships with it. */
    fun shellInfo(): JSONObject =
        JSONObject(BaseApp.app.assets.open("shell_config.json").bufferedReader().use { it.readText() })
}
