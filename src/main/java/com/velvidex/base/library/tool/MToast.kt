/*
 * Shows short toasts from the Application context: plain text, text only when debug is on, or a
 * custom view.
 */
package com.velvidex.base.library.tool

import android.view.View
import android.widget.Toast
import com.velvidex.base.business.base.BaseApp

object MToast {
    fun show(msg: String) {
        Toast.makeText(BaseApp.app, msg, Toast.LENGTH_SHORT).show()
    }

    /** Shown only in debug. */
    fun showDebug(msg: String) {
        // This is the flag that App copies from the app info at start.
        if (BaseApp.isDebug()) {
            show(msg)
        }
    }

    fun showView(view: View) {
        val toast = Toast(BaseApp.app)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
