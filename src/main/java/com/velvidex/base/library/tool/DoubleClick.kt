package com.velvidex.base.library.tool

import android.os.SystemClock

object DoubleClick {
    private const val INTERVAL = 500L
    private var lastClick = -INTERVAL

    /** True when called again within INTERVAL ms of the call before, so that tap is dropped. */
    fun doubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val quick = now - lastClick < INTERVAL
        lastClick = now
        return quick
    }
}
