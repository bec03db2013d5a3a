// Stand-in for the ad SDK, which no registry serves: it loads no real ads, it only lets the app's
// ad code run. Only the members that the app calls are here.
package com.coohua.adsdkgroup

class AdSDK private constructor() {
    val sdkVersion = "stand-in"

    /** Whether init() took: it needs the two main platforms' app ids, and Kuaishou's when asked. */
    var isInit = false

    /** Videos shown today; at DAILY_CAP no more may be shown until the next day. */
    var todayShows = 0
    private var today = -1L

    fun init(ttAppId: String, gdtAppId: String, ksAppId: String, initKs: Boolean) {
        isInit = ttAppId.isNotBlank() && gdtAppId.isNotBlank() && (!initKs || ksAppId.isNotBlank())
    }

    fun isCanExposure(): Boolean {
        rollDay()
        return todayShows < DAILY_CAP
    }

    internal fun countShow() {
        rollDay()
        todayShows++
    }

    private fun rollDay() {
        val day = System.currentTimeMillis() / 86_400_000L
        if (day != today) {
            today = day
            todayShows = 0
        }
    }

    companion object {
        const val DAILY_CAP = 30
        private val sdk = AdSDK()

        fun instance(): AdSDK = sdk
    }
}
