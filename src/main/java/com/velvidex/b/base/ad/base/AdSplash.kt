/*
 * Loads a splash ad and renders it into a container, forwarding the ad's ending events to an
 * ISplashEvent. The companion with() stores the activity (weakly), page, position, container, pos
 * id and event sink; the caller may then chain successCall and errorCall, and finally calls
 * load(). load() asks SdkAdLoader for a splash ad; on success it keeps the data, fires the success
 * callback, attaches a listener, and renders into the container if the activity still exists. A
 * failure goes only to the error callback.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.view.ViewGroup
import com.coohua.adsdkgroup.callback.AdCallBack
import com.coohua.adsdkgroup.callback.SplashAdListener
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.coohua.adsdkgroup.utils.DCall
import com.velvidex.b.base.ad.interfaces.ISplashEvent
import com.velvidex.base.library.tool.stat.MStatNew
import java.lang.ref.WeakReference

class AdSplash {
    /**
     * Held weakly so a pending SDK callback does not keep a finished activity alive; both load()
     * and the render step re-read it.
     */
    private var mActivity: WeakReference<Activity>? = null
    private var mPage: String? = null
    private var mAdPosition: Int = 0
    private var mViewGroup: ViewGroup? = null
    var iSplashEvent: ISplashEvent? = null

    private var successCall: DCall<CAdSplashData<*>>? = null
    private var errorCall: DCall<String>? = null
    private var mPosId: Int = 0
    private var mCadData: CAdSplashData<*>? = null

    fun load(): AdSplash? {

        // With the activity already gone, no request is made and no callback ever fires, yet this
        // is still returned, so the caller cannot tell from the result.
        if (mActivity?.get() == null) {
            return this
        }

        MStatNew.hitAdLoadStatistics(3, 1, "AdSplash")

        SdkAdLoader.loadSplash(
            mActivity?.get(),
            mPosId,
            false,
            mPage,
            mAdPosition,
            object : AdCallBack<CAdSplashData<*>>() {
                override fun onAdLoad(cAdSplashData: CAdSplashData<*>) {
                    MStatNew.hitAdLoadStatistics(3, 2, cAdSplashData.adType.toString())
                    mCadData = cAdSplashData

                    // The success callback runs before the listener is attached and before
                    // rendering, so it sees an ad that is not yet on screen.
                    successCall?.back(cAdSplashData)

                    // Skip, error and time-over all end in dismiss(), so the caller leaves the
                    // splash however the ad ends; a click is only reported.
                    cAdSplashData.setSplashAdListener(object : SplashAdListener {
                        override fun onAdClicked() {
                            MStatNew.hitAdLoadStep("onAdClicked")
                            iSplashEvent?.click()
                        }

                        override fun onAdShow() {
                            MStatNew.hitAdLoadStatistics(3, 4, cAdSplashData.adType.toString())
                        }

                        override fun onAdSkip() {
                            MStatNew.hitAdLoadStep("onAdSkip")
                            iSplashEvent?.dismiss()
                        }

                        override fun onError(s: String) {
                            MStatNew.hitAdLoadStep("onError $s")
                            iSplashEvent?.dismiss()
                        }

                        override fun onAdTimeOver() {
                            MStatNew.hitAdLoadStep("onAdTimeOver")
                            iSplashEvent?.dismiss()
                        }
                    })

                    // The activity may have been collected while the ad loaded; then the listener
                    // is attached but nothing is rendered, so no show or dismiss event follows.
                    if (mActivity?.get() != null) {
                        MStatNew.hitAdLoadStatistics(3, 3)
                        cAdSplashData.renderSplash(mActivity?.get(), mViewGroup)
                    }
                }

                override fun onAdFail(s: String) {
                    MStatNew.hitAdLoadStatistics(3, 5, s)
                    errorCall?.back(s)
                }
            })

        return this
    }

    /**
     * Callbacks are read when the SDK answers, so setting one after load() still works if the
     * answer has not arrived yet.
     */
    fun successCall(successCall: DCall<CAdSplashData<*>>?) : AdSplash {
        this.successCall = successCall
        return this
    }

    fun errorCall(errorCall: DCall<String>?) : AdSplash{
        this.errorCall = errorCall
        return this
    }

    companion object {
        fun with(activity: Activity, page: String?, adPosition: Int, viewGroup: ViewGroup?, posId: Int, iSplashEvent: ISplashEvent?): AdSplash {
            val adSplash = AdSplash()
            adSplash.mActivity = WeakReference(activity)
            adSplash.mPage = page
            adSplash.mAdPosition = adPosition
            adSplash.mViewGroup = viewGroup
            adSplash.mPosId = posId
            adSplash.iSplashEvent = iSplashEvent
            return adSplash
        }
    }
}
