/*
 * Signs in as mpc.agent, opens About from Home, and checks that the formatted version string is
 * among the visible texts and that tapping the site link starts a view intent for the vendor's
 * address.
 */
package com.brivofen.evoucher.change.app

import android.content.Intent
import android.view.View
import com.brivofen.evoucher.change.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About shows the app's version, and its link opens the vendor's site. */
@RunWith(RobolectricTestRunner::class)
class AboutTest : MaintenanceSupport() {
    @Test
    fun showsVersionAndOpensTheLink() {
        login("mpc.agent")
        val home = startHome()
        val about = home.open(R.id.nav_about).requireView()
        assertTrue(visibleTexts(about).contains(app.getString(R.string.version, "2.4.3")))

        about.findViewById<View>(R.id.website_url_tv).performClick()
        // nextStartedActivity returns the intent the activity handed to startActivity, without
        // launching anything.
        val browse = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://www.vendor.example/", browse.dataString)
    }
}
