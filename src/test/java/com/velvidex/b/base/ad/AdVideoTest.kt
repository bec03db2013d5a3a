/*
 * Exercises AdVideo's reward video flow: tips shown as one coloured toast and the payout after the
 * reward; refusals at the daily cap, before SDK init, while a request is pending and during the
 * cooldown; and the error path for a close without reward or a failed load. AdVideo keeps onVideo
 * and lastCompleteMills in shared statics and the SDK counts today's shows, so each test resets
 * them first.
 */
package com.velvidex.b.base.ad

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.velvidex.b.base.AboutActivity
import com.velvidex.b.base.ad.base.AdVideo
import com.velvidex.b.base.ad.base.TipList
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.base.business.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdVideoTest {
    private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    /**
     * Each payout is recorded as ecpm, adId, sdkVersion and hid, in that order.
     */
    private val paid = mutableListOf<List<Any>>()
    private val errors = mutableListOf<String>()
    private var loaded: CAdVideoData<*>? = null

    private val reward = object : IRewardVideo {
        override fun videoComplete(ecpm: Int, adId: Int, sdkVersion: String, hid: String) {
            paid += listOf(ecpm, adId, sdkVersion, hid)
        }
    }

    @Before
    fun resetSharedState() {
        AdVideo.onVideo = false
        AdVideo.lastCompleteMills = 0
        AdSDK.instance().todayShows = 0
    }

    private fun load(posId: Int = BaseApp.adInfo.adPosRewardVideo(), tips: TipList? = null) {
        AdVideo.with(activity, "test", 0, posId, reward, tips)
            .successCall { loaded = it }
            .errorCall { errors += it }
            .load()
    }

    /**
     * AdVideo's load results and toasts arrive through the main looper, so they take effect only
     * once it idles.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rewardVideoShowsTheTipsPlaysAndPaysAfterTheReward() {
        val tips = TipList()
        tips += TipList.Tip("看完视频", "#FF0000")
        tips += TipList.Tip("领金币", "#00AA00", newline = true)
        var exposed = false
        // successCall sets ecpm to "35", which reaches the payout as the Int 35.
        AdVideo.with(activity, "test", 0, BaseApp.adInfo.adPosRewardVideo(), reward, tips)
            .successCall { it.ecpm = "35" }
            .exposureCall { exposed = it }
            .load()
        idle()

        // The second tip's newline flag puts a line break between the pieces, and each piece gets
        // its own ForegroundColorSpan, so the toast holds two spans.
        val toast = ShadowToast.getLatestToast().view as TextView
        assertEquals("看完视频\n领金币", toast.text.toString())
        assertEquals(2, (toast.text as Spanned).getSpans(0, toast.text.length, ForegroundColorSpan::class.java).size)
        assertTrue(exposed)
        assertEquals(1, paid.size)
        // take(3) leaves hid out of the comparison.
        assertEquals(listOf(35, 1006009, AdSDK.instance().sdkVersion), paid[0].take(3))
        // After the payout, onVideo is cleared again and todayShows has risen by one.
        assertFalse(AdVideo.onVideo)
        assertEquals(1, AdSDK.instance().todayShows)
    }

    @Test
    fun loadRefusesAtTheCapWhilePendingBeforeInitAndInTheCooldown() {
        // At the daily cap, a load only shows the limit toast.
        AdSDK.instance().todayShows = AdSDK.DAILY_CAP
        load()
        idle()
        assertEquals("今日观看视频数已达上限，请明日再来~", ShadowToast.getTextOfLatestToast())
        AdSDK.instance().todayShows = 0

        // With the SDK not initialised, nothing loads and successCall is never called.
        AdSDK.instance().isInit = false
        load()
        idle()
        assertNull(loaded)
        AdSDK.instance().isInit = true

        // The second load comes while the first is still pending, so it is refused with a toast at
        // once; after idling, only the first pays.
        load()
        load()
        assertEquals("广告加载中请稍后再试~", ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(1, paid.size)

        // Right after a completed video the cooldown refuses the load, toasts a retry hint and
        // reports to errorCall; this is the only error the test collects.
        load()
        assertEquals("不能频繁观看视频，请于3秒后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("频繁观看视频"), errors)
    }

    @Test
    fun closeWithoutRewardAndFailedLoadReachErrorCall() {
        load()
        idle()
        // The listener that AdVideo set on the loaded data. Showing and then closing it without a
        // reward reports the unfinished-play error.
        val listener = loaded!!.listener!!
        listener.onAdShow()
        listener.onAdClose()
        assertEquals(listOf("未完成播放"), errors)

        // With the completion time cleared, a load at position 0 reaches the SDK and fails with no
        // fill. That failure is the second error, and onVideo ends cleared.
        AdVideo.lastCompleteMills = 0
        load(posId = 0)
        idle()
        assertEquals("no fill for position 0", errors[1])
        assertFalse(AdVideo.onVideo)
    }
}
