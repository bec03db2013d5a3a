// Stand-in for the ad SDK's request config (see AdSDK.kt).
package com.coohua.adsdkgroup.config

class BaseAdRequestConfig private constructor(builder: Builder) {
    val requestPosId = builder.requestPosId
    val goldPosition = builder.goldPosition
    val adPage = builder.adPage
    val position = builder.position

    /** The id of the ad that filled this request, and the request's own id; set on load. */
    var adid = 0
    var hid = ""

    class Builder {
        internal var requestPosId = 0
        internal var goldPosition = false
        internal var adPage: String? = null
        internal var position = 0

        fun setRequestPosId(posId: Int) = apply { requestPosId = posId }

        fun setGoldPostion(gold: Boolean) = apply { goldPosition = gold }

        fun setAdPage(page: String?) = apply { adPage = page }

        fun setPosition(position: Int) = apply { this.position = position }

        fun build() = BaseAdRequestConfig(this)
    }
}
