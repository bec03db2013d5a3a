// Stand-in for the ad SDK's loaded reward video (see AdSDK.kt): once shown, it plays to its end
// through the listener set after showAd.
package com.coohua.adsdkgroup.model.video

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.callback.RewardVideoAdListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig

class CAdVideoData<T>(val config: BaseAdRequestConfig) {
    val adType = 0
    val renderType = 1
    var ecpm = "0"
    var listener: RewardVideoAdListener? = null

    fun setRewardAdListener(listener: RewardVideoAdListener) {
        this.listener = listener
    }

    fun showAd(activity: Activity?) {
        AdSDK.instance().countShow()
        Handler(Looper.getMainLooper()).post {
            listener?.run {
                onAdShow()
                onReward()
                onVideoComplete()
                onAdClose()
            }
        }
    }
}
