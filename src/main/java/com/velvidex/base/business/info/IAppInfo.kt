/*
 * Declares what the app reports about itself: identity and version values, device identifiers,
 * login and lock state, flavor and group, and the shell configuration and JS parameters. App puts
 * an implementation in BaseApp.appInfo, and MParams, MUrlGet, FlavorUtils and GroupUtils read it
 * from there.
 */
package com.velvidex.base.business.info

import org.json.JSONObject

/**
 * The app's identity and live state, which the app hands to BaseApp.
 */
interface IAppInfo {
    fun appName(): String
    fun product(): String
    fun applicationId(): String
    fun appId(): String
    fun pkgId(): String
    fun buglyId(): String
    fun publicKeyG1(): String
    fun companyName(): String
    fun appVersion(): String
    fun appVersionCode(): Int
    fun adSdkVersion(): String
    fun channel(): String
    fun wxAppId(): String
    fun os(): String
    fun oaid(): String
    fun deviceId(): String
    fun androidId(): String
    fun keFuId(): String
    fun isLogin(): Boolean
    fun isLockOne(): Boolean
    fun isLockTwo(): Boolean
    fun showPrivacyConfirm(): Boolean
    fun flavor(): String
    fun gameType(): String
    fun group(): String
    fun containA(): Boolean
    fun isDebug(): Boolean
    fun marketChannelUi(): String
    fun showGuestLoginButton(): Boolean
    fun getAppShellConfig(): JSONObject
    fun getJsPrams(): JSONObject
}
