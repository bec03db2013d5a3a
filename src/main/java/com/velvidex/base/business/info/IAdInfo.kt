package com.velvidex.base.business.info

/**
 * The app's ad SDK ids and ad positions, and its rule for the hot-start splash ad.
 */
interface IAdInfo {
    fun showSplashHotActivityAd(appInBackgroundDuration: Long)
    fun ttAppId(): String
    fun gdtAppId(): String
    fun ksAppId(): String
    fun initKsAdSdk(): Boolean
    fun adPosFullscreen(): Int
    fun adPosInsertScreen(): Int
    fun adPosFixedPosition(): Int
    fun adPosStaticImage(): Int
    fun adPosBanner(): Int
    fun adPosRewardVideo(): Int
    fun adPosSplash(): Int
}
