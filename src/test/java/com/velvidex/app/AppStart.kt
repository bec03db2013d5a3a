package com.velvidex.app

import android.widget.TextView
import com.velvidex.b.base.AboutActivity
import com.velvidex.b.base.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's example, left out of the default test run: Robolectric, the host here, boots App
 * from the manifest and opens the About screen, and this prints the texts that the screen shows.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        for (id in intArrayOf(R.id.about_app_name, R.id.about_app_version, R.id.about_company, R.id.agreement)) {
            println(about.findViewById<TextView>(id).text)
        }
    }
}
