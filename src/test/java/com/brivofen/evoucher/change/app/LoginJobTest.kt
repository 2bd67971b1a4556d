/*
 * Exercises login through the launcher screen and through the login view model against the test
 * server. A first online login stores an auth row and a token and leads to the password change.
 * Later offline logins work with the server closed, while a wrong password keeps the user on the
 * login screen. Two tests raise the phone-date warning sheet: one moves the stored server time
 * back, the other advances the running clock.
 */
package com.brivofen.evoucher.change.app

import androidx.lifecycle.ViewModelProvider
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.LoginRepository
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminFragment
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordFragment
import com.brivofen.evoucher.change.view.fragment.login.LoginFragment
import com.brivofen.evoucher.change.view.fragment.login.LoginViewModel
import com.brivofen.evoucher.change.view.fragment.login.dialog.PhoneDateMismatchBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The agent login, online first, offline afterwards, the admin's login and the harmless mistakes it checks. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest : JobsASupport() {

    @Test
    fun firstOnlineLoginGoesToChangePasswordThenOfflineLoginWorksWithoutServer() {
        val activity = launch()
        signIn(activity, "mfi.agent", "pass1234", online = true)
        waitUntil { activity.fragment is ChangePasswordFragment }
        // A successful online login leaves exactly one row in auth_table and a non-empty token.
        assertEquals(1, count("auth_table"))
        assertTrue(prefs.getString("AUTH_TOKEN", "")!!.isNotEmpty())

        // With the server closed, the offline login below can only succeed from the auth row
        // stored above.
        server.close()
        val again = launch()
        signIn(again, "mfi.agent", "pass1234", online = false)
        // The offline login still leads to the password change, since the password was never
        // changed.
        waitUntil { again.fragment is ChangePasswordFragment }
    }

    @Test
    fun adminLoginOpensAdminPanel() {
        val activity = launch()
        // The admin signs in offline; launch has already waited for the admin row to be seeded.
        signIn(activity, "ADMIN", "Admin@123", online = false)
        waitUntil { activity.fragment is AdminFragment }
    }

    /** Issue 5 and 6: the view model as its fragment gets it carries the login repository; online login through it. */
    @Test
    fun loginRepositoryOnlineAgainstServer() {
        val fragment = launch().fragment as LoginFragment
        val viewModel = ViewModelProvider(fragment)[LoginViewModel::class.java]
        // The repository is a private field, read by reflection, so renaming the field breaks this
        // test.
        val field = LoginViewModel::class.java.getDeclaredField("loginRepository").apply { isAccessible = true }
        val repository = field.get(viewModel) as LoginRepository

        val right = runBlocking { repository.authentication("mpc.store", "pass1234", false) }
        // Right and wrong credentials both come back as Success responses; only the body's status
        // differs, 1 for right and 0 for wrong.
        assertEquals(1, (right as NetworkResponse.Success).body.status)
        assertTrue(runBlocking { repository.agentIsExist("mpc.store") })
        // The token the server returns is the one kept in preferences.
        assertEquals(right.body.token, prefs.getString("AUTH_TOKEN", null))

        val wrong = runBlocking { repository.authentication("mpc.store", "wrong99", false) }
        assertEquals(0, (wrong as NetworkResponse.Success).body.status)
        viewModel.login("mfi.cashier", "wrong99", true)
        waitUntil { viewModel.loginResult.value != null }
        assertEquals(R.string.login_failed, viewModel.loginResult.value!!.error!!.message)
        // A failed online login must not leave a stored agent behind.
        assertFalse(runBlocking { repository.agentIsExist("mfi.cashier") })
    }

    @Test
    fun wrongPasswordOfflineGivesLoginFailedAndStays() {
        val activity = launch()
        signIn(activity, "mfi.agent", "pass1234", online = true)
        waitUntil { activity.fragment is ChangePasswordFragment }
        val again = launch()
        signIn(again, "mfi.agent", "wrong99", online = false)
        val viewModel = ViewModelProvider(again.fragment!!)[LoginViewModel::class.java]
        waitUntil { viewModel.loginResult.value?.error != null }
        assertEquals(R.string.login_failed, viewModel.loginResult.value!!.error!!.message)
        // After the failure the screen stays on login.
        assertTrue(again.fragment is LoginFragment)
    }

    @Test
    fun phoneDateAwayFromServerDateWarnsOnOfflineLogin() {
        val activity = launch()
        signIn(activity, "mfi.agent", "pass1234", online = true)
        waitUntil { activity.fragment is ChangePasswordFragment }
        val now = System.currentTimeMillis()
        // The stored server time is set three days before the phone's current time, so the offline
        // login sees the phone date three days ahead of it.
        prefs.edit().putLong("LAST_SERVER_TIME_AT_LOGIN", now - 3 * 86_400_000L).commit()
        val again = launch()
        signIn(again, "mfi.agent", "pass1234", online = false)
        waitUntil {
            again.fragment!!.childFragmentManager.findFragmentByTag("phone_date_mismatch_bottom_sheet") is PhoneDateMismatchBottomSheet
        }
    }

    /** Three days pass on the phone's running clock while its date is set back to the day of the online login. */
    @Test
    fun phoneDateSetBackAfterOnlineLoginWarnsOnOfflineLogin() {
        val activity = launch()
        signIn(activity, "mfi.agent", "pass1234", online = true)
        waitUntil { activity.fragment is ChangePasswordFragment }
        // Advances Robolectric's system clock by three days before the second launch.
        ShadowSystemClock.advanceBy(Duration.ofDays(3))
        val again = launch()
        signIn(again, "mfi.agent", "pass1234", online = false)
        waitUntil {
            again.fragment!!.childFragmentManager.findFragmentByTag("phone_date_mismatch_bottom_sheet") is PhoneDateMismatchBottomSheet
        }
    }
}
