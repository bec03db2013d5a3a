/*
 * Checks what App.onCreate leaves behind once Robolectric has started it: BaseApp holds both info
 * implementations, the open count is 1, debug is off and the ad SDK reports itself initialised.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.AdManager
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.MStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startHandsBaseAppTheInfosCountsTheOpenAndInitialisesTheAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(BaseApp.getAppInfo() is AppInfoImpl)
        assertTrue(BaseApp.adInfo is AdInfoImpl)
        // One launch adds 1 to the default of 0.
        assertEquals(1, MStore.getInt("key_open_app_times"))
        assertEquals(false, BaseApp.isDebug())
        assertTrue(AdManager.adSdkIsValid())
    }
}
