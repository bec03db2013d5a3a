/*
 * Fills the screen with a WebView that runs JavaScript and loads the URL that start() put under
 * KEY_URL.
 */
package com.velvidex.base.business.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The in-app browser: loads the URL that it is started with.
 */
class BrowserActivity : Activity() {

    companion object {
        private const val KEY_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, BrowserActivity::class.java).putExtra(KEY_URL, url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps the links the user follows inside this WebView.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // With no URL extra, the empty string is loaded.
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }
}
