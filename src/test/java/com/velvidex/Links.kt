package com.velvidex

import android.app.Activity
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.velvidex.base.library.tool.DoubleClick
import org.robolectric.Shadows.shadowOf

/**
 * Taps the link that starts at [word] in [view], as LinkMovementMethod would: a second after any
 * tap before, or at once when [quick].
 */
fun tapLink(view: TextView, word: String, quick: Boolean = false) {
    if (!quick) {
        DoubleClick.doubleClick()
        SystemClock.sleep(1000)
    }
    val text = view.text as Spanned
    val start = text.toString().indexOf(word)
    text.getSpans(start, start, ClickableSpan::class.java).single { text.getSpanStart(it) == start }.onClick(view)
}

/** The URL that the browser was last started with from [activity], or null when none was started. */
fun startedUrl(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.getStringExtra("url")
