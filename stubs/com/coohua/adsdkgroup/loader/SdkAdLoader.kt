// Stand-in for the ad SDK's loader (see AdSDK.kt): it answers on the main thread; a position id
// that is not positive gets no fill.
package com.coohua.adsdkgroup.loader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.coohua.adsdkgroup.callback.AdCallBack
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.coohua.adsdkgroup.model.video.CAdVideoData
import java.util.UUID

object SdkAdLoader {
    fun loadVideo(activity: Activity, config: BaseAdRequestConfig, callBack: AdCallBack<CAdVideoData<*>>) {
        load(config, callBack) { CAdVideoData<Any>(config) }
    }

    fun loadSplash(
        activity: Activity?, posId: Int, isGold: Boolean, page: String?, position: Int,
        callBack: AdCallBack<CAdSplashData<*>>
    ) {
        val config = BaseAdRequestConfig.Builder().setRequestPosId(posId).setGoldPostion(isGold)
            .setAdPage(page).setPosition(position).build()
        load(config, callBack) { CAdSplashData<Any>(config) }
    }

    private fun <T> load(config: BaseAdRequestConfig, callBack: AdCallBack<T>, ad: () -> T) {
        Handler(Looper.getMainLooper()).post {
            if (config.requestPosId <= 0) {
                callBack.onAdFail("no fill for position ${config.requestPosId}")
            } else {
                config.adid = config.requestPosId
                config.hid = UUID.randomUUID().toString()
                callBack.onAdLoad(ad())
            }
        }
    }
}
