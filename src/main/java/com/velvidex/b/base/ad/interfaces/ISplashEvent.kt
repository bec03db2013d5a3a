package com.velvidex.b.base.ad.interfaces

interface ISplashEvent {
    fun click()

    /** The splash ended: skipped, failed or over. */
    fun dismiss()
}
