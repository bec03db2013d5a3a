/*
 * Checks the About screen under Robolectric: its version, company and app-name texts; that tapping
 * an agreement link starts BrowserActivity with the matching MUrlGet URL; that a quick second tap
 * is dropped; that the back image finishes the screen; and that the shell configuration's company
 * name wins even when empty.
 */
package com.velvidex.b.base

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.velvidex.app.AppInfoImpl
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.browser.BrowserActivity
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.url.MUrlGet
import com.velvidex.startedUrl
import com.velvidex.tapLink
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private fun text(activity: AboutActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun aboutShowsTheAppAndItsLinksOpenTheBrowser() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("版本号：1.1.1", text(activity, R.id.about_app_version))
        assertEquals("Example Co., Ltd.", text(activity, R.id.about_company))
        assertEquals("幸福茶园", text(activity, R.id.about_app_name))

        val agreement = activity.findViewById<TextView>(R.id.agreement)
        tapLink(agreement, "《用户协议》")
        // nextStartedActivity removes the intent it returns, so the later startedUrl checks see
        // only new starts.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        // Starts the browser from the captured intent, so the URL travels through the same extra
        // as in the app.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        // BrowserActivity sets the WebView as its content view, so it is the content frame's only
        // child.
        val webView = browser.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(MUrlGet.userAgreementUrl(), shadowOf(webView).lastLoadedUrl)

        // A second tap in quick succession is dropped.
        tapLink(agreement, "《隐私政策》", quick = true)
        // With quick, tapLink skips its own doubleClick call and the one-second wait, so this tap
        // lands within 500 ms of the last one and starts nothing.
        assertNull(startedUrl(activity))
        // Without quick, tapLink calls doubleClick and then sleeps 1000 ms, so the link's own
        // check sees a 1000 ms gap, which is not under 500, and the browser starts.
        tapLink(agreement, "《隐私政策》")
        assertEquals(MUrlGet.userPrivacyUrl(), startedUrl(activity))

        activity.findViewById<android.view.View>(R.id.img_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shellConfigCompanyNameReplacesTheCompanyEvenWhenEmpty() {
        BaseApp.appInfo = object : IAppInfo by AppInfoImpl() {
            // Delegates everything else, so only the shell configuration changes; its empty
            // about_company_name must still replace the company text.
            override fun getAppShellConfig() = JSONObject().put("about_company_name", "")
        }
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("", text(activity, R.id.about_company))
    }
}
