/*
 * Robolectric tests of the home screen for each role. home signs in online, waits for the
 * first-login password screen, and then builds HomeActivity directly without changing the
 * password. The store officer gets the role header and a drawer without customers or sync, and
 * lands on the redemption report at the bottom of its back stack. The MFI agent keeps customers
 * and sync, and logout starts MainActivity and finishes home.
 */
package com.brivofen.evoucher.change.app

import android.widget.TextView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordFragment
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home shows who is signed in and the drawer of that role; logout returns to the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest : JobsASupport() {

    private fun home(username: String): HomeActivity {
        val activity = launch()
        signIn(activity, username, "pass1234", online = true)
        waitUntil { activity.fragment is ChangePasswordFragment }
        // HomeActivity is built separately from the login activity, so what it shows depends only
        // on the state the sign-in left behind.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun storeOfficerSeesHeaderAndStoreDrawer() {
        val activity = home("mpc.store")
        val navView = activity.findViewById<NavigationView>(R.id.nav_view)
        val header = navView.getHeaderView(0)
        waitUntil { header.findViewById<TextView>(R.id.header_agent_role_text).text.isNotEmpty() }
        // The header shows the role with spaces between its parts.
        assertEquals("ROLE MPC STORE", header.findViewById<TextView>(R.id.header_agent_role_text).text.toString())
        assertTrue(header.findViewById<TextView>(R.id.header_full_name_text).text.isNotEmpty())
        assertFalse(navView.menu.findItem(R.id.nav_customer).isVisible)
        assertFalse(navView.menu.findItem(R.id.nav_sync).isVisible)
        assertTrue(navView.menu.findItem(R.id.nav_logout).isVisible)
        // The store lands on its redemption report, with no customer screen to go back to.
        val nav = activity.findNavController(R.id.nav_host_fragment_content_home)
        // The store's start destination is reached by navigation, so this waits for it to settle.
        waitUntil { nav.currentDestination?.id == R.id.nav_redemption_report }
        // There is no previous entry, so back from the report leaves the app instead of reaching a
        // customer screen.
        assertEquals(null, nav.previousBackStackEntry)
    }

    @Test
    fun mfiAgentDrawerKeepsCustomersAndLogoutLeaves() {
        val activity = home("mfi.agent")
        val navView = activity.findViewById<NavigationView>(R.id.nav_view)
        waitUntil { navView.getHeaderView(0).findViewById<TextView>(R.id.header_agent_role_text).text.isNotEmpty() }
        assertTrue(navView.menu.findItem(R.id.nav_customer).isVisible)
        assertTrue(navView.menu.findItem(R.id.nav_sync).isVisible)
        // performIdentifierAction fires the logout item as a drawer tap would.
        navView.menu.performIdentifierAction(R.id.nav_logout, 0)
        // The shadow's nextStartedActivity shows the intent that was sent without running
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
