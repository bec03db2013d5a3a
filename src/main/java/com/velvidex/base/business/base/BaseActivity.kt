package com.velvidex.base.business.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * Sets the screen's layout. A screen that gives an immersion toolbar draws under a transparent
 * status bar, and its toolbar sits below that bar.
 */
abstract class BaseActivity : Activity() {
    abstract fun setLayoutId(): Int

    open fun setImmersionToolbar(): Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        setImmersionToolbar()?.let { toolbar ->
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            toolbar.fitsSystemWindows = true
        }
    }
}
