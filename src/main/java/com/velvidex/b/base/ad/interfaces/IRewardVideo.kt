package com.velvidex.b.base.ad.interfaces

/** Pays a reward video that played through. */
interface IRewardVideo {
    fun videoComplete(ecpm: Int, adId: Int, sdkVersion: String, hid: String)
}
