/*
 * Drives the first download after login against the stub server. The first test waits for the
 * settings chain to enable Next and for the loan chain, rerunning the loan chain once if it
 * failed. It then taps the customer and input downloads and expects Next to start HomeActivity.
 * The second test points the server address at a closed stub so both chains fail, restores the
 * address and fires each error's retry. The third test expires the server's tokens before the
 * download screen opens and expects MainActivity to start again while the current one finishes.
 */
package com.brivofen.evoucher.change.app

import android.os.Looper
import android.widget.Button
import androidx.navigation.findNavController
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import stubserver.StubServer

/** The first download fills the database from the server for the role; Next opens Home; 511 returns to login. */
@RunWith(RobolectricTestRunner::class)
class SyncDownloadJobTest : JobsASupport() {

    /**
     * Searches only rows with a bound view holder for the title of syncType; first throws when
     * none matches.
     */
    private fun tap(activity: MainActivity, syncType: Int) {
        val list = activity.fragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val position = (0 until list.adapter!!.itemCount).first {
            list.findViewHolderForAdapterPosition(it) != null &&
                activity.getString(syncTitles.getValue(syncType)) in visibleTexts(list.findViewHolderForAdapterPosition(it)!!.itemView)
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.card).performClick()
    }

    /**
     * Only types 2 and 4 have titles, so tap accepts no other type.
     */
    private val syncTitles = mapOf(2 to R.string.download_customer_title, 4 to R.string.download_input_title)

    @Test
    fun mfiAgentDownloadFillsDatabaseThenNextOpensHome() {
        val activity = firstLoginAndChangePassword("mfi.agent")
        val next = activity.fragment!!.requireView().findViewById<Button>(R.id.btn_next)
        // The enabled Next button marks the settings chain's end, after which its tables are
        // checked.
        waitUntil(20_000) { next.isEnabled }
        assertTrue(count("officer_table") > 0)
        assertTrue(count("property_config_table") > 0)
        assertTrue(count("commission_rule_table") > 0)
        val sync = ViewModelProvider(activity.fragment!!)[SyncDownloadViewModel::class.java]
        val loanDone = { sync.loanSettingResult.value?.let { it.success != null || it.error != null } == true }
        waitUntil(20_000, loanDone)
        // The loan chain starts beside the settings chain that stores the officer it reads: when it came first, it is tapped again.
        val failed = sync.loanSettingResult.value!!
        if (failed.error != null) {
            sync.downloadAllLoanSetting()
            // Waits for a new result object, so the old error is not taken as the rerun's outcome.
            waitUntil(20_000) { sync.loanSettingResult.value !== failed && loanDone() }
        }
        assertEquals(null, sync.loanSettingResult.value!!.error)
        assertTrue(count("interest_rate_table") > 0)
        tap(activity, 2)
        tap(activity, 4)
        // Customer and commodity rows arrive from the two downloads tapped above.
        waitUntil(20_000) { count("customer_table") > 0 && count("commodity_table") > 0 }
        next.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Offline, the settings and loan chains fail side by side; the retry of each error reruns its own chain. */
    @Test
    fun eachChainFailedOfflineRetriesItself() {
        val activity = firstLoginAndChangePassword("mfi.agent")
        val sync = ViewModelProvider(activity.fragment!!)[SyncDownloadViewModel::class.java]
        val ended = { r: SyncResult? -> r != null && (r.success != null || r.error != null) }
        // Both chains must end before the address is swapped, so no run mixes the two addresses.
        waitUntil(20_000) { ended(sync.settingResult.value) && ended(sync.loanSettingResult.value) }
        val address = prefs.getString("server_address_ip", null)
        // use closes the stub once its base URL is read, so requests to that address fail.
        prefs.edit().putString("server_address_ip", StubServer(0).start().use { it.baseUrl() }).commit()
        // The earlier results are compared by identity, so the wait sees fresh errors rather than
        // these.
        val before = listOf(sync.settingResult.value, sync.loanSettingResult.value)
        sync.downloadAllSetting()
        val failed = listOf(sync.settingResult, sync.loanSettingResult)
        // The single downloadAllSetting call must rerun both chains, as both results turn to new
        // errors.
        waitUntil(20_000) { failed.zip(before).all { (now, old) -> now.value !== old && now.value?.error != null } }
        // The working address is restored before the retries, so each can succeed.
        prefs.edit().putString("server_address_ip", address).commit()
        val (settingError, loanError) = failed.map { it.value!!.error!! }
        // Each error's callback reruns its own chain, checked by waiting on that chain's result.
        settingError.action.clickCallback!!()
        waitUntil(20_000) { sync.settingResult.value?.success != null }
        loanError.action.clickCallback!!()
        waitUntil(20_000) { sync.loanSettingResult.value?.success != null }
    }

    @Test
    fun expiredTokenSendsBackToLogin() {
        val activity = launch()
        signIn(activity, "mpc.officer", "pass1234", online = true)
        waitUntil { activity.fragment is com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordFragment }
        // Tokens expire before the download screen opens, so its requests meet an expired token.
        server.expireTokens()
        activity.findNavController(R.id.nav_host_fragment_main)
            .navigate(R.id.action_changePasswordFragment_to_syncDownloadFragment)
        waitUntil(20_000) {
            // The main looper idles 200 ms each round, so the reply's handling can start the login
            // activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertTrue(activity.isFinishing)
    }
}
