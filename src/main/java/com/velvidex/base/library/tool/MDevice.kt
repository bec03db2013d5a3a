package com.velvidex.base.library.tool

import android.provider.Settings
import com.velvidex.base.business.base.BaseApp

object MDevice {
    fun getAndroidId(): String =
        Settings.Secure.getString(BaseApp.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The OAID that the store keeps; no device-identifier service runs here, so "" without one. */
    fun getOaid(): String = MStore.getString("key_oaid", "")
}
