/*
 * Signs in offline as ADMIN, opens the app lock screen and toggles the lock on the settings app,
 * which is kept as a boolean in the app's shared preferences. With the lock on, a window-state
 * event from the settings package makes the accessibility service perform the home action. Tapping
 * the toggle again asks for a PIN, and the tests show the right PIN clearing the flag and a wrong
 * one keeping it.
 */
package com.brivofen.evoucher.change.app

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.domain.services.MyAccessibilityService
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminFragment
import com.brivofen.evoucher.change.view.fragment.appLock.AppLockFragment
import com.brivofen.evoucher.change.view.fragment.appLock.AppLockViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The admin locks the settings app; the accessibility service sends it home; the PIN unlocks it. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest : JobsASupport() {

    private fun appLock(): MainActivity {
        val activity = launch()
        signIn(activity, "ADMIN", "Admin@123", online = false)
        waitUntil { activity.fragment is AdminFragment && activity.fragment!!.view != null }
        activity.fragment!!.requireView().findViewById<Button>(R.id.buttonAppLock).performClick()
        waitUntil { activity.fragment is AppLockFragment && activity.fragment!!.view != null }
        return activity
    }

    private fun enterPin(activity: MainActivity, pin: String) {
        val fragment = activity.fragment!!
        // The tests turn the lock on first; with it on, this tap brings up the PIN dialog that is
        // waited for below.
        fragment.requireView().findViewById<TextView>(R.id.txtLockSettingsApp).performClick()
        waitUntil { fragment.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        val dialog = fragment.childFragmentManager.fragments.first { it is DialogFragment }.requireView()
        dialog.findViewById<TextInputLayout>(R.id.admin_password_input).editText!!.setText(pin)
        dialog.findViewById<Button>(R.id.btn_authenticate).performClick()
        // One idle pass of the main looper before the caller checks the outcome.
        waitUntil { true }
    }

    @Test
    fun lockedSettingsAppIsSentHomeUntilPinUnlocks() {
        val activity = appLock()
        activity.fragment!!.requireView().findViewById<TextView>(R.id.txtLockSettingsApp).performClick()
        // A default of false means the key must be present and true.
        assertTrue(prefs.getBoolean("is_settings_app_locked", false))

        val service = Robolectric.setupService(MyAccessibilityService::class.java)
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        event.packageName = "com.android.settings"
        service.onAccessibilityEvent(event)
        // The list must hold exactly one action, the home action, for this single event.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)

        enterPin(activity, "1234")
        // The default is true here, so a missing key fails just as a lock that is still on does.
        assertFalse(prefs.getBoolean("is_settings_app_locked", true))
    }

    @Test
    fun wrongPinKeepsTheLock() {
        val activity = appLock()
        activity.fragment!!.requireView().findViewById<TextView>(R.id.txtLockSettingsApp).performClick()
        enterPin(activity, "9999")
        val viewModel = ViewModelProvider(activity.fragment!!)[AppLockViewModel::class.java]
        // Compared with false, not just non-true, so a view model that never reported would fail.
        assertEquals(false, viewModel.isAuthenticated.value)
        assertTrue(prefs.getBoolean("is_settings_app_locked", false))
    }
}
