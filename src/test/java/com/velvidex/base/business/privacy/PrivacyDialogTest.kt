/*
 * Robolectric tests of PrivacyDialog and PrivacyDialogConfirm shown over an AboutActivity. Each
 * dialog's listener appends its boolean result to results, so the list records the reports in
 * order. Agree and close report true. Disagree finishes the activity unless
 * BaseApp.appInfo.showPrivacyConfirm() is true, in which case it reports false. The linked titles
 * in the text open the matching MUrlGet URLs.
 */
package com.velvidex.base.business.privacy

import android.view.View
import android.widget.TextView
import com.velvidex.app.AppInfoImpl
import com.velvidex.b.base.AboutActivity
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.url.MUrlGet
import com.velvidex.startedUrl
import com.velvidex.tapLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    /**
     * JUnit creates a new test instance per method, so each test gets its own activity and an
     * empty results list.
     */
    private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    private val results = mutableListOf<Boolean>()

    /**
     * The listener is set before show(), and the dialog is returned so tests can find and tap its
     * views.
     */
    private fun privacyDialog() = PrivacyDialog(activity).setListener { results += it }.also { it.show() }

    private fun confirmDialog() = PrivacyDialogConfirm(activity).setListener { results += it }.also { it.show() }

    @Test
    fun privacyDialogNamesTheAppAndAgreeAndCloseReportTrue() {
        val dialog = privacyDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_privacy_content).text.contains("幸福茶园"))
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        // Agree also dismisses the dialog.
        assertFalse(dialog.isShowing)
        privacyDialog().findViewById<View>(R.id.privacy_close).performClick()
        // One true from the first dialog's agree and one from a second dialog's close.
        assertEquals(listOf(true, true), results)
    }

    @Test
    fun privacyDisagreeFinishesTheActivityWithoutTheConfirmStep() {
        privacyDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(activity.isFinishing)
        // On the default path no listener report is made at all.
        assertEquals(emptyList<Boolean>(), results)
    }

    @Test
    fun privacyDisagreeReportsFalseWithTheConfirmStep() {
        // Replaces the global appInfo by delegating everything to AppInfoImpl except
        // showPrivacyConfirm.
        BaseApp.appInfo = object : IAppInfo by AppInfoImpl() {
            override fun showPrivacyConfirm() = true
        }
        privacyDialog().findViewById<View>(R.id.tv_disagree).performClick()
        // With the confirm step on, disagree leaves the activity open and reports false instead.
        assertFalse(activity.isFinishing)
        assertEquals(listOf(false), results)
    }

    @Test
    fun privacyThirdShareLinkOpensTheBrowser() {
        // Taps the span over that title text; the link should start a browser intent for the
        // third-party share URL.
        tapLink(privacyDialog().findViewById(R.id.tv_privacy_hint), "《三方共享清单》")
        assertEquals(MUrlGet.thirdShareUrl(), startedUrl(activity))
    }

    @Test
    fun confirmAgreeReportsTrueDisagreeFalseAndItsLinkOpensTheBrowser() {
        val dialog = confirmDialog()
        tapLink(dialog.findViewById(R.id.tv_privacy_confirm_content), "《隐私政策》")
        assertEquals(MUrlGet.userPrivacyUrl(), startedUrl(activity))
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        // A second confirm dialog's disagree reports false and, unlike the first dialog, does not
        // finish the activity.
        confirmDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertEquals(listOf(true, false), results)
        assertFalse(activity.isFinishing)
    }
}
