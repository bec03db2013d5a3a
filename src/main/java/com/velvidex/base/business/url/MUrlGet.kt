package com.velvidex.base.business.url

import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp

/**
 * The agreement pages' URLs: the h5_base_url setting, the page, and the app's identity.
 */
object MUrlGet {
    fun userAgreementUrl(): String = page("user_agreement")

    fun userPrivacyUrl(): String = page("user_privacy")

    fun thirdShareUrl(): String = page("third_share")

    private fun page(name: String): String {
        val info = BaseApp.getAppInfo()
        return BaseApp.app.getString(R.string.h5_base_url) + "/$name.html?product=${info.product()}" +
            "&appId=${info.appId()}&pkgId=${info.pkgId()}&channel=${info.channel()}"
    }
}
