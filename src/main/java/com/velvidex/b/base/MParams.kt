/*
 * Collects the app info's identity values into one JSON object for the game side: with() makes an
 * empty set, putDefault() fills it and getParams() hands it out.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp
import org.json.JSONObject

/**
 * Builds the parameters that the game side reads.
 */
class MParams private constructor() {
    private val params = JSONObject()

    /** Puts the app info's identity values, each under its method's name. */
    fun putDefault(): MParams {
        // Reads BaseApp's static app info, so App.onCreate must have set it before this runs.
        val info = BaseApp.getAppInfo()
        params.put("appName", info.appName())
            .put("product", info.product())
            .put("applicationId", info.applicationId())
            .put("appId", info.appId())
            .put("pkgId", info.pkgId())
            .put("appVersion", info.appVersion())
            .put("appVersionCode", info.appVersionCode())
            .put("channel", info.channel())
            .put("os", info.os())
            .put("oaid", info.oaid())
            .put("deviceId", info.deviceId())
            .put("androidId", info.androidId())
        return this
    }

    /**
     * Returns the live object, so later puts still show up in it.
     */
    fun getParams(): JSONObject = params

    companion object {
        fun with(): MParams = MParams()
    }
}
