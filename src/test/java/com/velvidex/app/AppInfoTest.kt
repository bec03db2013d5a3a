/*
 * Checks the app info under Robolectric: identity values, channel and JS parameters, the
 * customer-service id fallback, when the guest login button shows, and the version values taken
 * from debug keys in the store. Each test reads BaseApp's current app info, so a test can swap in
 * a delegating object; afterwards, resetCache restores the cache data and the debug flag.
 */
package com.velvidex.app

import android.content.Context
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInfoTest {
    private val info get() = BaseApp.getAppInfo()

    @After
    fun resetCache() {
        AppCache.Group.data = AppCache.Group.Data()
        BaseApp.isDebug = false
    }

    /**
     * Writes straight into the same "m_store" file that MStore reads; the callers use commit(), so
     * the value is there before the next assertion.
     */
    private fun store() = BaseApp.app.getSharedPreferences("m_store", Context.MODE_PRIVATE).edit()

    @Test
    fun appInfoGivesIdentityChannelShellConfigAndJsParams() {
        // deviceId and the JS parameters' oaid are both expected to give back this stored OAID.
        store().putString("key_oaid", "oaid-1").commit()
        assertEquals("official", info.channel())
        assertEquals("oaid-1", info.deviceId())
        assertEquals(info.androidId(), info.getJsPrams().getString("androidId"))
        assertEquals("1583", info.getJsPrams().getString("appId"))
        assertEquals("oaid-1", info.getJsPrams().getString("oaid"))
        assertEquals(0, info.getAppShellConfig().length())
        assertFalse(info.isLogin() || info.isLockOne() || info.isLockTwo())
    }

    @Test
    fun keFuIdFallsBackForABlankCustomerId() {
        assertEquals("100000000", info.keFuId())
        // A blank customer id counts as missing and falls back to 100000000, while "42" is used as
        // given.
        AppCache.Group.data.customerId = "   "
        assertEquals("100000000", info.keFuId())
        AppCache.Group.data.customerId = "42"
        assertEquals("42", info.keFuId())
    }

    private fun withFlavorAndGroup(flavor: String, group: String) {
        // Delegates every member to a fresh AppInfoImpl except flavor and group.
        BaseApp.appInfo = object : IAppInfo by AppInfoImpl() {
            override fun flavor() = flavor
            override fun group() = group
        }
    }

    @Test
    fun guestLoginButtonShowsInDebugShenHeOrG5Clip() {
        // Expected cases: debug alone shows the button, flavor shenhe in any group does, flavor
        // clip in group g5 does, and another flavor in g5 does not.
        assertFalse(info.showGuestLoginButton())
        BaseApp.isDebug = true
        assertTrue(info.showGuestLoginButton())
        BaseApp.isDebug = false
        withFlavorAndGroup("shenhe", "g1")
        assertTrue(info.showGuestLoginButton())
        withFlavorAndGroup("clip", "g5")
        assertTrue(info.showGuestLoginButton())
        withFlavorAndGroup("toufang", "g5")
        assertFalse(info.showGuestLoginButton())
    }

    @Test
    fun versionComesFromTheDebugKeysWithDefaults() {
        // Without the debug keys in the store, the defaults 1.1.1 and 111 are expected.
        assertEquals("1.1.1", info.appVersion())
        assertEquals(111, info.appVersionCode())
        store().putString("key_debug_app_version_name", "2.0.0").putInt("key_debug_app_version_code", 200).commit()
        assertEquals("2.0.0", info.appVersion())
        assertEquals(200, info.appVersionCode())
    }
}
