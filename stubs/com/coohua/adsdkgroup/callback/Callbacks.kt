// Stand-in for the ad SDK's callbacks (see AdSDK.kt).
package com.coohua.adsdkgroup.callback

import android.view.View

abstract class AdCallBack<T> {
    abstract fun onAdLoad(ad: T)

    abstract fun onAdFail(fail: String)
}

interface RewardVideoAdListener {
    fun onAdShow()
    fun onAdClick(view: View?)
    fun onAdClose()
    fun onVideoComplete()
    fun onSkipped()
    fun onReward()
    fun onDownloadStart()
    fun onDownloadFinished()
    fun onInstalled()
    fun onExtraReward()
    fun onDownLoading(progress: Long, total: Long)
}

interface SplashAdListener {
    fun onAdClicked()
    fun onAdShow()
    fun onAdSkip()
    fun onError(s: String)
    fun onAdTimeOver()
}
