// Stand-in for the ad SDK's loaded splash (see AdSDK.kt): it renders a plain ad view and a skip
// label into the container, and reports time-over after TIME_OVER_MS.
package com.coohua.adsdkgroup.model.splash

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.coohua.adsdkgroup.callback.SplashAdListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig

class CAdSplashData<T>(val config: BaseAdRequestConfig) {
    val adType = 0
    private var listener: SplashAdListener? = null
    private var ended = false

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun renderSplash(activity: Activity?, container: ViewGroup?) {
        if (activity == null || container == null) {
            listener?.onError("no container")
            return
        }
        val ad = label(activity, "广告", Color.rgb(0x3F, 0x51, 0xB5))
        ad.setOnClickListener { listener?.onAdClicked() }
        val skip = label(activity, "跳过", Color.DKGRAY)
        skip.setOnClickListener { end { listener?.onAdSkip() } }
        container.addView(ad, FrameLayout.LayoutParams(-1, -1))
        container.addView(skip, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        listener?.onAdShow()
        Handler(Looper.getMainLooper()).postDelayed({ end { listener?.onAdTimeOver() } }, TIME_OVER_MS)
    }

    private fun label(activity: Activity, text: String, color: Int) = TextView(activity).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(color)
        setPadding(24, 24, 24, 24)
    }

    private fun end(report: () -> Unit) {
        if (!ended) {
            ended = true
            report()
        }
    }

    companion object {
        const val TIME_OVER_MS = 5_000L
    }
}
