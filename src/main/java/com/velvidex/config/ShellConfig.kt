package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import org.json.JSONObject

object ShellConfig {
    /** Read once: the shell_config.json asset ships with the app and does not change while it runs. */
    private val shellInfo by lazy {
        JSONObject(BaseApp.app.assets.open("shell_config.json").bufferedReader().use { it.readText() })
    }

    /** The app's shell configuration. */
    fun shellInfo(): JSONObject = shellInfo
}
