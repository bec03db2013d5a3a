/*
 * Supplies the ad settings the base layer reads through IAdInfo. App ids, the KS SDK init switch
 * and ad position ids come straight from BuildConfig. showSplashHotActivityAd decides whether to
 * show the splash ad when the app returns from the background.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.library.tool.MStore

class AdInfoImpl : IAdInfo {
    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        // The comparison is strict: with hotTime 30 and a background duration of 30, timeOver is
        // false, while 31 makes it true.
        val timeOver = appInBackgroundDuration > AppCache.Group.data.hotTime

        val openAppTimes: Int = MStore.getInt("key_open_app_times")

        // The stored open count must exceed AppCache.Group.data.isShowAd, so with isShowAd 2 a
        // count of 3 is the first that passes.
        val openTimePass = openAppTimes > AppCache.Group.data.isShowAd

        //不在上锁页
        val notInAppLockPage: Boolean = !BaseApp.getAppInfo().isLockTwo()

        val sdkIsValid: Boolean = AdManager.adSdkIsValid()

        // All four checks must hold; if any one fails, nothing is shown.
        if (openTimePass && timeOver && notInAppLockPage && sdkIsValid) {
            SplashHotActivity.start(BaseApp.getTopActivity())
        }
    }
    override fun ttAppId(): String = BuildConfig.AD_TT_APPID
    override fun gdtAppId(): String = BuildConfig.AD_GDT_APPID
    override fun ksAppId(): String = BuildConfig.AD_KS_APPID

    override fun initKsAdSdk(): Boolean {
        return BuildConfig.INIT_KS_SDK
    }

    override fun adPosFullscreen(): Int = BuildConfig.AD_POS_FULLSCREEN
    override fun adPosInsertScreen(): Int = BuildConfig.AD_POS_INSERT_SCREEN
    override fun adPosFixedPosition(): Int = BuildConfig.AD_POS_FIXED_POSITION
    override fun adPosStaticImage(): Int = BuildConfig.AD_POS_STATIC_IMAGE
    override fun adPosBanner(): Int = BuildConfig.AD_POS_BANNER
    override fun adPosRewardVideo(): Int = BuildConfig.AD_POS_REWARD_VIDEO
    override fun adPosSplash(): Int = BuildConfig.AD_POS_SPLASH
}
