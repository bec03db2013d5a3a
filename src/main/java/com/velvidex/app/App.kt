/*
 * Hands BaseApp its app and ad info, counts this launch in the store, copies the debug flag, then
 * initialises the ad SDK from the ad info it just set.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.AdManager
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.MStore

class App : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        appInfo = AppInfoImpl()
        adInfo = AdInfoImpl()
        MStore.putInt("key_open_app_times", MStore.getInt("key_open_app_times") + 1)
        isDebug = appInfo.isDebug()
        AdManager.init()
    }
}
