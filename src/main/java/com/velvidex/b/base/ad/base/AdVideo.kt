/*
 * Loads and shows a rewarded video ad behind a chain of guards, and pays out only after the SDK
 * reports a reward. load() checks the daily exposure limit, a request already in flight, SDK
 * readiness, a debug shortcut and a 3-second gap since the last payout, then doLoad() builds the
 * request and calls SdkAdLoader.loadVideo. The companion fields lastRequestMills, onVideo and
 * lastCompleteMills are shared by every instance, so the throttling spans all AdVideo objects.
 * When the ad loads, an optional coloured toast is shown, and for renderType 1 the ad is shown
 * with a listener where onReward sets shouldReward and onAdClose pays out through IRewardVideo.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.callback.AdCallBack
import com.coohua.adsdkgroup.callback.RewardVideoAdListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.coohua.adsdkgroup.utils.Call
import com.coohua.adsdkgroup.utils.DCall
import com.velvidex.b.base.R
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.b.base.tool.SpanUtils
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStatNew
import kotlin.random.Random

class AdVideo {
    private var mActivity: Activity? = null
    private var successCall: DCall<CAdVideoData<*>>? = null
    private var errorCall: DCall<String>? = null
    private var mPage: String? = null
    private var mAdPosition: Int = 0
    private var exposureCall: DCall<Boolean>? = null

    private var iRewardVideo: IRewardVideo? = null
    /**
     * Each item's content is appended as a span in its own colour, with a line break before it
     * when newline is set.
     */
    private var mToast: TipList? = null
    private var mPosId = 0

    /**
     * 收到onVideoComplete回调不代表可以发放奖励，以onReward回调为准，所以这里要加这个标记
     */
    @Volatile
    private var shouldReward = false

    fun load(): AdVideo? {
        if (!AdSDK.instance().isCanExposure()) {
            MToast.show("今日观看视频数已达上限，请明日再来~")
            return this
        }

        // onVideo marks a request in flight. Within timeOut ms of the last request the call is
        // refused; after that the flag is treated as stale and cleared. Example: with timeOut
        // 10000 and a request 4000 ms ago, the toast shows and nothing loads.
        if (onVideo) {
            if (System.currentTimeMillis() - lastRequestMills < timeOut) {
                MToast.show("广告加载中请稍后再试~")
                return this
            }

            onVideo = false
        }

        if (!AdManager.adSdkIsValid()) {
            MToast.showDebug("初始化未完成")
            return this
        }

        if (BaseApp.isDebug() && MStore.getBoolean("key_debug_ad_skip", false)) {
            var ecpm = MStore.getInt("key_debug_ad_skip_ecpm", 100)
            // A configured ecpm of -1 picks a random value from 0 to 99 instead.
            if (ecpm == -1) {
                ecpm = Random.nextInt(100)
            }
            iRewardVideo?.videoComplete(ecpm,0,AdSDK.instance().sdkVersion,"")

            return this
        }

        val timeS = System.currentTimeMillis() - lastCompleteMills
        // Integer division gives the seconds left: 1200 ms after a payout, 3 - 1 = 2 is shown; at
        // exactly 3000 ms it is still refused and shows 0. lastCompleteMills is 0 until the first
        // payout, so the guard is skipped before that.
        if (lastCompleteMills != 0L && timeS <= 3000L) {
            MToast.show("不能频繁观看视频，请于" + (3 - (timeS / 1000)) + "秒后重试")
            errorCall?.back("频繁观看视频")
            timeIllegalCall?.back()
            return this
        }

        return doLoad()
    }

    private fun doLoad(): AdVideo? {
        // Returning null here happens before onVideo is set, so a missing activity leaves the
        // shared throttle untouched.
        val activity = mActivity ?: return null

        val config = BaseAdRequestConfig.Builder()
            .setRequestPosId(mPosId)
            .setGoldPostion(false)
            .setAdPage(mPage)
            .setPosition(mAdPosition)
            .build()

        // Set before the request so a second load() while this one is pending hits the in-flight
        // guard.
        onVideo = true

        // startTimeStamp is per instance and used for the late-result check; lastRequestMills is
        // shared and drives the guard in load().
        startTimeStamp = System.currentTimeMillis()
        lastRequestMills = startTimeStamp

        MStatNew.hitAdLoadStatistics(1, 1, "AdVideo")
        SdkAdLoader.loadVideo(activity, config, object : AdCallBack<CAdVideoData<*>>() {
            override fun onAdLoad(cAdData: CAdVideoData<*>) {
                MStatNew.hitAdLoadStatistics(1, 2, cAdData.adType.toString())
                // An ad arriving more than timeOut ms after this request is dropped: the error
                // callback fires on the SDK's calling thread, the flag is cleared and the ad is
                // never shown.
                if (System.currentTimeMillis() - startTimeStamp > timeOut) {
                    errorCall?.back("加载超时")
                    MLog.e(TAG, "onAdLoad: 加载超时")
                    onVideo = false
                    return
                }
                if (successCall != null) {
                    // Posted to the activity's UI thread rather than run on the SDK's callback
                    // thread.
                    mActivity?.runOnUiThread {
                        successCall?.back(cAdData)
                    }
                }
                mToast?.let {
                    val inflate = LayoutInflater.from(mActivity!!).inflate(R.layout.custom_toast_view, null)
                    (inflate as? TextView)?.also { textView ->
                        val builder = SpanUtils.with(textView)
                        it.forEach { item ->
                            if (item.newline) {
                                builder.append("\n")
                            }
                            builder.append(item.content)
                                .setForegroundColor(Color.parseColor(item.color))
                        }
                        builder.create()

                        MToast.showView(textView)
                    }
                }

                // Only for renderType 1 does this class show the ad and attach the listener; for
                // other values onVideo stays true until a later load() finds it older than
                // timeOut.
                if (cAdData.renderType == 1) {
                    MStatNew.hitAdLoadStatistics(1, 3)
                    cAdData.showAd(mActivity)
                    cAdData.setRewardAdListener(object : RewardVideoAdListener {
                        override fun onAdShow() {
                            exposureCall?.back(true)

                            MStatNew.hitAdLoadStatistics(1, 4, cAdData.adType.toString())
                            // Cleared on each show so only an onReward from this playback can
                            // enable payout.
                            shouldReward = false
                        }

                        override fun onAdClick(view: View?) {}

                        override fun onAdClose() {
                            onVideo = false

                            // Payout needs both a sink and a prior onReward; ecpm is truncated to
                            // an int. Recording lastCompleteMills starts the 3-second guard in
                            // load(). With shouldReward set but no sink, nothing happens.
                            if (iRewardVideo != null && shouldReward) {
                                iRewardVideo?.videoComplete(cAdData.ecpm.toDouble().toInt(), cAdData.config.adid, AdSDK.instance().sdkVersion, cAdData.config.hid)
                                lastCompleteMills = System.currentTimeMillis()
                            }else if (!shouldReward) {
                                errorCall?.back("未完成播放")
                            }
                        }

                        override fun onVideoComplete() {
                            // When autoCloseAd is on, the top activity is finished unless its
                            // simple class name is AppActivity.
                            if (AppCache.Group.data.autoCloseAd) {
                                BaseApp.topActivity?.let {activity ->
                                    activity.takeIf { it::class.simpleName != "AppActivity" }?.finish()
                                }
                            }
                        }

                        override fun onSkipped() {
                            MLog.e(TAG, "==onSkipped")
                        }

                        override fun onReward() {
                            MLog.e(TAG, "==onReward")
                            // The only place that enables payout in onAdClose.
                            shouldReward = true
                        }

                        override fun onDownloadStart() {
                            MLog.e(TAG, "==onDownloadStart")
                        }

                        override fun onDownloadFinished() {
                            MLog.e(TAG, "==onDownloadFinished")
                        }

                        override fun onInstalled() {
                            MLog.e(TAG, "==onInstalled")
                        }

                        override fun onExtraReward() {
                            MLog.e(TAG, "==onExtraReward")
                        }

                        override fun onDownLoading(progress: Long, total: Long) {
                            MLog.e(TAG, "==onDownLoading")
                        }

                    })
                }
            }

            override fun onAdFail(fail: String) {
                MStatNew.hitAdLoadStatistics(1, 5, fail)
                if (errorCall != null) {
                    mActivity?.runOnUiThread {
                        errorCall?.back(fail)
                    }
                }

                // Cleared so the next load() is not blocked by the in-flight guard.
                onVideo = false
            }
        })

        return this
    }

    private var timeIllegalCall: Call? = null
    private var startTimeStamp: Long = 0

    fun successCall(successCall: DCall<CAdVideoData<*>>?): AdVideo {
        this.successCall = successCall
        return this
    }

    fun errorCall(errorCall: DCall<String>?): AdVideo {
        this.errorCall = errorCall
        return this
    }

    fun exposureCall(exposureCall: DCall<Boolean>?) : AdVideo {
        this.exposureCall = exposureCall
        return this
    }

    companion object {
        private const val TAG = "AdVideo"
        var lastRequestMills: Long = 0
        var onVideo = false
        var lastCompleteMills: Long = 0
        /**
         * Read from AppCache once, on first use, and kept for the life of the process; later
         * changes to videoTimeout are not seen.
         */
        val timeOut by lazy {
            AppCache.Group.data.videoTimeout
        }

        /**
         * Unlike AdSplash, the activity is held strongly; a null toast means no toast is shown on
         * load.
         */
        fun with(
            activity: Activity?, page: String?, adPosition: Int,
            posId: Int,
            iRewardVideo: IRewardVideo?,
            toast: TipList? = null
        ): AdVideo {
            val adVideo = AdVideo()
            adVideo.mActivity = activity
            adVideo.mPage = page
            adVideo.mAdPosition = adPosition
            adVideo.iRewardVideo = iRewardVideo
            adVideo.mToast = toast
            adVideo.mPosId = posId
            return adVideo
        }
    }
}
