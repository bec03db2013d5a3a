package com.velvidex.b.base.ad

import com.coohua.adsdkgroup.AdSDK
import com.velvidex.base.business.base.BaseApp

object AdManager {
    /** Initialises the ad SDK with the ad info's app ids. */
    fun init() {
        val adInfo = BaseApp.adInfo
        AdSDK.instance().init(adInfo.ttAppId(), adInfo.gdtAppId(), adInfo.ksAppId(), adInfo.initKsAdSdk())
    }

    fun adSdkIsValid(): Boolean = AdSDK.instance().isInit
}
