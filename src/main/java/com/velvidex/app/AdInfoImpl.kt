package com.velvidex.app

import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.library.tool.MStore

/**
 * Decides whether to show the hot-start splash ad when the app returns from the background, and
 * supplies fixed ad SDK ids and ad position numbers.
 */
class AdInfoImpl : IAdInfo {
    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        val timeOver = appInBackgroundDuration > AppCache.Group.data.hotTime

        val openAppTimes: Int = MStore.getInt("key_open_app_times")

        val openTimePass = openAppTimes > AppCache.Group.data.isShowAd

        //不在上锁页
        val notInAppLockPage: Boolean = !BaseApp.getAppInfo().isLockTwo()

        val sdkIsValid: Boolean = AdManager.adSdkIsValid()

        // All four checks must pass. Both numeric checks are strict, so a duration equal to
        // hotTime, or an open count equal to isShowAd, shows no ad.
        if (openTimePass && timeOver && notInAppLockPage && sdkIsValid) {
            SplashHotActivity.start(BaseApp.getTopActivity())
        }
    }
    override fun ttAppId(): String = "YOUR_TT_APP_ID"
    override fun gdtAppId(): String = "YOUR_GDT_APP_ID"
    override fun ksAppId(): String = "YOUR_KS_APP_ID"

    override fun initKsAdSdk(): Boolean {
        return false
    }

    override fun adPosFullscreen(): Int = 0
    override fun adPosInsertScreen(): Int = 1006010
    override fun adPosFixedPosition(): Int = 1006008
    override fun adPosStaticImage(): Int = 1006007
    override fun adPosBanner(): Int = 1006011
    override fun adPosRewardVideo(): Int = 1006009
    override fun adPosSplash(): Int = 1006006
}
