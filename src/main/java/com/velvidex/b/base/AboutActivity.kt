/*
 * Shows an About screen with the app name, version and company name. It also turns the two
 * bracketed titles in the agreement string into clickable links, which open the user agreement and
 * privacy policy URLs in BrowserActivity. onCreate fills the views once through initView, and
 * initContentClick builds the styled SpannableString shown by the agreement TextView.
 */
package com.velvidex.b.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.velvidex.base.business.base.BaseActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.browser.BrowserActivity
import com.velvidex.base.business.url.MUrlGet
import com.velvidex.base.library.tool.DoubleClick

class AboutActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun setImmersionToolbar(): Toolbar? {
        return findViewById(R.id.immersion_toolbar)
    }

    companion object {
        /**
         * Starts the activity without extra flags, so callers should pass an Activity context;
         * Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView looks up views, so it runs after super.onCreate.
        initView()
    }

    private fun initView() {

        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }


        val appversion = "版本号：${ BaseApp.getAppInfo().appVersion()}"
        findViewById<TextView>(R.id.about_app_version).text = appversion
        findViewById<TextView>(R.id.about_company).text = BaseApp.getAppInfo().companyName()

        // If the shell config has an about_company_name entry, it replaces the companyName() text
        // set just above.
        if (BaseApp.getAppInfo().getAppShellConfig().has("about_company_name")) {
            findViewById<TextView>(R.id.about_company).text = BaseApp.getAppInfo().getAppShellConfig().optString("about_company_name")
        }
        findViewById<TextView>(R.id.about_app_name).text = BaseApp.getAppInfo().appName()
        val userAgreement = findViewById<TextView>(R.id.agreement)
        // LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpans.
        userAgreement.movementMethod = LinkMovementMethod.getInstance()
        val userAgreementContent = resources.getString(R.string.about_user_agreement)
        userAgreement.text = initContentClick(userAgreementContent)
    }

    private fun initContentClick(content: String): SpannableString {
        val text = SpannableString(content)
        val userAgreementWord = "《用户协议》"
        // The agreement string must contain this exact word; otherwise indexOf returns -1 and
        // setSpan gets an invalid range. Example: the word found at index 10 with length 6 gives a
        // span from 10 up to, but not including, 16.
        val index = content.indexOf(userAgreementWord)
        val userAgreementLength = userAgreementWord.length
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The browser opens only when DoubleClick.doubleClick() returns false for this
                // tap.
                if (!DoubleClick.doubleClick()) {
                    BrowserActivity.start(this@AboutActivity, MUrlGet.userAgreementUrl())
                }
            }

            // Replaces ClickableSpan's default link color and underline with the app color and
            // bold text.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.color_FFE400)
                ds.isFakeBoldText = true   // 设置字体为不实粗体
                ds.isUnderlineText = false // 设置字体没有下划线
            }
        }, index, index + userAgreementLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //隐私政策
        val privacyPolicyWord = "《隐私政策》"
        // The same rule applies as for the agreement word: the privacy word must appear in the
        // string for the span range to be valid.
        val index2 = content.indexOf(privacyPolicyWord)
        val privacyPolicyLength = privacyPolicyWord.length
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!DoubleClick.doubleClick()) {
                    BrowserActivity.start(this@AboutActivity, MUrlGet.userPrivacyUrl())
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.color_FFE400)
                ds.isFakeBoldText = true   // 设置字体为不实粗体
                ds.isUnderlineText = false // 设置字体没有下划线
            }
        }, index2, index2 + privacyPolicyLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return text
    }

}
