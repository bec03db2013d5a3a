/*
 * Hosts one splash ad in a frame of its own and finishes on a click, a dismissal or a failed load,
 * which returns the user to the activity below it.
 */
package com.velvidex.b.base.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.velvidex.b.base.ad.base.AdSplash
import com.velvidex.b.base.ad.interfaces.ISplashEvent
import com.velvidex.base.business.base.BaseApp

/**
 * The hot-start splash ad, opened over the top activity when the app comes back from the
 * background.
 */
class SplashHotActivity : Activity() {

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SplashHotActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        // The frame is the screen's only view, so the ad renders over an otherwise empty screen at
        // the ad info's splash position.
        AdSplash.with(this, "SplashHotActivity", 0, container, BaseApp.adInfo.adPosSplash(),
            object : ISplashEvent {
                override fun click() = finish()

                override fun dismiss() = finish()
            })
            .errorCall { finish() }
            .load()
    }
}
