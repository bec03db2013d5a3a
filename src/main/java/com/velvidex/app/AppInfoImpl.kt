/*
 * Answers IAppInfo queries for the base layer. Most values are BuildConfig constants or fixed
 * strings, and device ids come from MDevice. Login, lock and customer values are read from
 * AppCache, and the version values can be overridden through MStore keys.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig
import org.json.JSONObject

class AppInfoImpl : IAppInfo {
    override fun appName(): String = BuildConfig.APP_NAME

    override fun product(): String = BuildConfig.PRODUCT

    override fun applicationId(): String = BuildConfig.APPLICATION_ID

    override fun appId(): String = BuildConfig.APP_ID

    override fun pkgId(): String = BuildConfig.PKG_ID

    override fun buglyId(): String = BuildConfig.BUGLY_ID

    override fun publicKeyG1(): String = BuildConfig.PUBLIC_KEY_G1

    override fun companyName(): String = "Example Co., Ltd."

    /**
     * Reads key_debug_app_version_name from MStore and passes BuildConfig.VERSION_NAME as the
     * default; appVersionCode does the same with key_debug_app_version_code and
     * BuildConfig.VERSION_CODE.
     */
    override fun appVersion(): String =
        MStore.getString("key_debug_app_version_name", BuildConfig.VERSION_NAME)

    override fun appVersionCode(): Int =
        MStore.getInt("key_debug_app_version_code", BuildConfig.VERSION_CODE)

    override fun adSdkVersion(): String = BuildConfig.AD_SDK_VERSION_NAME

    override fun channel(): String = ChannelUtils.getChannel()

    override fun wxAppId(): String = "YOUR_WX_APP_ID"

    override fun os(): String = "android"

    override fun oaid(): String = MDevice.getOaid()

    override fun deviceId(): String = MDevice.getOaid()

    override fun androidId(): String = MDevice.getAndroidId()

    override fun keFuId(): String {
        // isNotBlank treats a whitespace-only value as missing, so a customerId of "  " still
        // returns the fixed fallback id.
        if (AppCache.Group.data.customerId.isNotBlank()) {
            return AppCache.Group.data.customerId
        }
        return "100000000"
    }

    /**
     * Read from AppCache on every call rather than stored here, so a change in AppCache shows up
     * at once; the two lock getters below work the same way.
     */
    override fun isLogin(): Boolean = AppCache.User.isLogin

    override fun isLockOne(): Boolean = AppCache.Lock.lockOne

    override fun isLockTwo(): Boolean = AppCache.Lock.lockTwo

    override fun showPrivacyConfirm(): Boolean {
        return BuildConfig.UI_SHOW_PRIVACY_CONFIRM
    }

    override fun flavor(): String = BuildConfig.FLAVOR

    override fun gameType(): String = "cocos"

    override fun group(): String = BuildConfig.PROJECT_GROUP

    override fun containA(): Boolean = BuildConfig.CONTAIN_A

    override fun isDebug(): Boolean = BuildConfig.DEBUG


    override fun marketChannelUi(): String {
        return BuildConfig.MARKET_CHANNEL_UI
    }

    override fun showGuestLoginButton(): Boolean {
        // Checked left to right with short-circuiting: a debug build always shows the button.
        // Otherwise FlavorUtils.isShenHeApp() decides, and last GroupUtils.isG5() together with
        // FlavorUtils.isClipApp().
        return BaseApp.isDebug || FlavorUtils.isShenHeApp() || (GroupUtils.isG5() && FlavorUtils.isClipApp())
    }

    override fun getAppShellConfig(): JSONObject = ShellConfig.shellInfo()

    override fun getJsPrams(): JSONObject = MParams.with().putDefault().getParams()
}
