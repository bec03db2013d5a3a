/*
 * Shows a second, non-cancelable privacy confirmation dialog and passes the user's agree or
 * disagree choice to the registered listener. onCreate inflates the confirm layout, sizes the
 * window and wires both buttons. It then builds the content text so that its user agreement and
 * privacy policy phrases open BrowserActivity when tapped. Disagreeing here always reports false
 * to the listener and never finishes the activity itself, and the layout wiring has no close
 * button or sharing-list link.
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
import com.velvidex.base.business.browser.BrowserActivity
import com.velvidex.base.business.url.MUrlGet
import com.velvidex.base.library.callback.MCallBackResult
import com.velvidex.base.library.tool.DoubleClick
import com.velvidex.base.library.tool.log.MLog

class PrivacyDialogConfirm(private val activity: Activity) : Dialog(activity) {

    private val tag = "PrivacyDialogConfirm"
    private var listener: MCallBackResult<Boolean>? = null
    /**
     * Returns this for chaining; if it is never called, button taps only dismiss the dialog.
     */
    fun setListener(listener: MCallBackResult<Boolean>): PrivacyDialogConfirm {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_privacy_dialog_confirm)
        // Cancel is disabled, so the two buttons are the only way to close the dialog.
        setCancelable(false)

        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = findViewById<Button>(R.id.tv_disagree)

        tvAgree.setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }

        tvDisagree.setOnClickListener {
            // Dismisses first, then reports false; what a refusal leads to is left entirely to the
            // listener.
            dismiss()
            listener?.onResult(false)
        }

        val tvHint = findViewById<TextView>(R.id.tv_privacy_confirm_content)
        // Needed so the ClickableSpans in the content receive taps.
        tvHint.movementMethod = LinkMovementMethod.getInstance()
        val content = context.getString(R.string.privacy_confirm_content)
        val spannableString = initContentClick(content)
        tvHint.text = spannableString
    }

    private fun initContentClick(content: String): SpannableString {
        // Both markers must be present in privacy_confirm_content, or a missing one gives -1 and
        // setSpan rejects the range. Each span ends at markerIndex + 6 because each bracketed
        // marker is six characters long.
        var markerIndex =
            content.indexOf("《用户协议》", startIndex = 0, ignoreCase = false)
        val spannableString = SpannableString(content)

        //用户协议的点击事件
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                // Taps for which DoubleClick.doubleClick() returns true are ignored.
                if (!DoubleClick.doubleClick()) {
                    MLog.d(tag, "点击用户协议: ${MUrlGet.userAgreementUrl()}")
                    BrowserActivity.start(activity, MUrlGet.userAgreementUrl())
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.color_privacy)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, markerIndex, markerIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //隐私政策的点击事件
        markerIndex =
            content.indexOf("《隐私政策》", startIndex = 0, ignoreCase = false)
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                if (!DoubleClick.doubleClick()) {
                    MLog.d(tag, "点击隐私政策: ${MUrlGet.userPrivacyUrl()}")
                    BrowserActivity.start(activity, MUrlGet.userPrivacyUrl())
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // The privacy policy link is drawn in color_EE1212, while the user agreement link
                // uses color_privacy.
                ds.color = context.getColor(R.color.color_EE1212)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, markerIndex, markerIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The returned string is only clickable because onCreate also sets LinkMovementMethod on
        // the TextView.
        return spannableString
    }

}
