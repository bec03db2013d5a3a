/*
 * Robolectric tests of the hot-start splash: after AboutActivity has been in the background longer
 * than data.hotTime, bringing it back starts SplashHotActivity, and that splash closes when its
 * skip view is tapped. The second test calls BaseApp.adInfo.showSplashHotActivityAd directly to
 * check the conditions that block the splash. Both tests change the global AppCache state, which
 * resetCache restores after each test.
 */
package com.velvidex.b.base.ad

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.velvidex.b.base.AboutActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashHotActivityTest {
    /**
     * A getter, so each read sees the Data object currently in AppCache; resetCache swaps in a new
     * one, and a stored val would keep the old one.
     */
    private val data get() = AppCache.Group.data

    @After
    fun resetCache() {
        AppCache.Group.data = AppCache.Group.Data()
        AppCache.Lock.lockTwo = false
    }

    /**
     * Robolectric removes the intent it returns, so each check sees only starts since the previous
     * one; it is null when nothing was started.
     */
    private fun startedActivity(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun comingBackAfterHotTimeOpensTheSplashWhichClosesOnSkip() {
        data.isShowAd = 0
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        about.pause().stop()
        // Moves the main looper clock hotTime + 1 ms ahead, so the time in the background is just
        // over the threshold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(data.hotTime + 1))
        // Coming back to the foreground is what triggers the check; the start is recorded on
        // AboutActivity's shadow.
        about.restart()
        val intent = shadowOf(about.get()).nextStartedActivity
        assertEquals(SplashHotActivity::class.java.name, intent.component!!.className)

        val splash = Robolectric.buildActivity(SplashHotActivity::class.java, intent).setup().get()
        // Runs queued main-thread work, such as the ad load reply, before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        val container = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Two children: the ad view, then the skip label at index 1.
        assertEquals(2, container.childCount)
        container.getChildAt(1).performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashNeedsMoreThanHotTimeMoreOpensThanIsShowAdAndNoLock() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val adInfo = BaseApp.adInfo
        data.isShowAd = 0
        // Exactly hotTime is not enough; the elapsed time must exceed it.
        adInfo.showSplashHotActivityAd(data.hotTime)
        assertNull(startedActivity(about))

        // The lock blocks the splash even past hotTime.
        AppCache.Lock.lockTwo = true
        adInfo.showSplashHotActivityAd(data.hotTime + 1)
        assertNull(startedActivity(about))
        AppCache.Lock.lockTwo = false

        // With isShowAd at 1 the splash still stays off.
        data.isShowAd = 1
        adInfo.showSplashHotActivityAd(data.hotTime + 1)
        assertNull(startedActivity(about))

        data.isShowAd = 0
        adInfo.showSplashHotActivityAd(data.hotTime + 1)
        assertEquals(SplashHotActivity::class.java.name, startedActivity(about))
    }
}
