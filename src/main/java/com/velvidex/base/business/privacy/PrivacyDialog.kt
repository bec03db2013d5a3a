/*
 * Shows a non-cancelable privacy consent dialog over the given activity and reports the user's
 * choice through the registered MCallBackResult. onCreate inflates the layout, sizes the window,
 * wires the agree, close and disagree buttons, and fills the body text with the app name. It then
 * builds the hint text, whose user agreement, privacy policy and sharing-list phrases open
 * BrowserActivity when tapped. setListener should be called before the dialog is shown; without a
 * listener the buttons still dismiss the dialog but report nothing.
 */
package com.velvidex.base.business.privacy

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.browser.BrowserActivity
import com.velvidex.base.business.url.MUrlGet
import com.velvidex.base.library.callback.MCallBackResult
import com.velvidex.base.library.tool.DoubleClick
import com.velvidex.base.library.tool.log.MLog

/**
 * 隐私弹框
 */
class PrivacyDialog(private var activity: Activity) : Dialog(activity) {

    private val tag = "PrivacyDialog"
    /**
     * Null until setListener is called; the handlers use a safe call, so a missing listener just
     * skips the report.
     */
    private var listener: MCallBackResult<Boolean>? = null
    /**
     * Returns this so the call can be chained onto construction before show().
     */
    fun setListener(listener: MCallBackResult<Boolean>): PrivacyDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_privacy_dialog)
        // With cancel disabled, back presses and outside touches do not close the dialog, so every
        // close goes through one of the button handlers below.
        setCancelable(false)

        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setGravity(Gravity.CENTER)
            // The transparent window background leaves only the layout's own drawing visible
            // around the full-width content.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = findViewById<Button>(R.id.tv_disagree)

        tvAgree.setOnClickListener {
            // Dismissing before the callback means the dialog is already gone when the listener
            // reacts, for example by showing another dialog.
            dismiss()
            listener?.onResult(true)
        }
        // The close button counts as consent and reports true, the same as agree.
        findViewById<Button>(R.id.privacy_close).setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }

        tvDisagree.setOnClickListener {
            dismiss()
            // When the app info asks for a confirmation step, the refusal goes to the listener as
            // false; otherwise the listener is not called and the host activity is finished
            // directly.
            if (BaseApp.appInfo.showPrivacyConfirm()) {
                listener?.onResult(false)
            } else {
                activity.finish()
            }
        }

        val tvContent = findViewById<TextView>(R.id.tv_privacy_content)
        tvContent.text =
            context.getString(R.string.privacy_content, BaseApp.appInfo.appName())


        val tvHint = findViewById<TextView>(R.id.tv_privacy_hint)
        // LinkMovementMethod is required for ClickableSpan.onClick to fire on taps inside this
        // TextView.
        tvHint.movementMethod = LinkMovementMethod.getInstance()
        val content = context.getString(R.string.privacy_hint)
        val spannableString = initContentClick(content)
        tvHint.text = spannableString
    }

    private fun initContentClick(content: String): SpannableString {
        // Each marker must appear in the privacy_hint string; if indexOf returns -1, the span
        // range starts at -1 and setSpan throws. Only the first occurrence of each marker is made
        // clickable.
        var markerIndex =
            content.indexOf("《用户协议》", startIndex = 0, ignoreCase = false)
        val spannableString = SpannableString(content)

        //用户协议的点击事件
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                // Taps for which DoubleClick.doubleClick() returns true are dropped, so the
                // browser opens only for taps it lets through.
                if (!DoubleClick.doubleClick()) {
                    MLog.d(tag, "点击用户协议: ${MUrlGet.userAgreementUrl()}")
                    BrowserActivity.start(activity, MUrlGet.userAgreementUrl())
                }
            }

            // Replaces the default link look without calling super: custom color, fake bold, no
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.color_privacy)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, markerIndex, markerIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //隐私政策的点击事件
        markerIndex =
            content.indexOf("《隐私政策》", startIndex = 0, ignoreCase = false)
        // The span covers markerIndex to markerIndex + 6, the six characters of 《隐私政策》 including
        // both brackets; for example, a marker found at 10 yields the range 10 to 16.
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                if (!DoubleClick.doubleClick()) {
                    MLog.d(tag, "点击隐私政策: ${MUrlGet.userPrivacyUrl()}")
                    BrowserActivity.start(activity, MUrlGet.userPrivacyUrl())
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.color_privacy)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, markerIndex, markerIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //三方共享清单的的点击事件
        markerIndex =
            content.indexOf("《三方共享清单》", startIndex = 0, ignoreCase = false)
        // 《三方共享清单》 is eight characters long, hence the + 8 end offset for this span.
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                if (!DoubleClick.doubleClick()) {
                    MLog.d(tag, "点击三方共享清单: ${MUrlGet.thirdShareUrl()}")
                    BrowserActivity.start(activity, MUrlGet.thirdShareUrl())
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.color_privacy)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, markerIndex, markerIndex + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }

}
