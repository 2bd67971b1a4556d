package com.brivofen.evoucher.change.app

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.login.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric

/** Signing in and the home screen's navigation, for the maintenance jobs (update, logs, manual, about, device status, token). */
abstract class MaintenanceSupport : AppTestSupport() {
    /** The launcher's login form, filled in and sent with "online" ticked, on a host whose network reaches the internet. */
    fun signInOnScreen(username: String, password: String = "pass1234"): MainActivity {
        setOnline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.fragment is LoginFragment }
        val view = activity.fragment!!.requireView()
        view.findViewById<TextInputLayout>(R.id.username_input).editText!!.setText(username)
        view.findViewById<TextInputLayout>(R.id.password_input).editText!!.setText(password)
        view.findViewById<CheckBox>(R.id.cbOnlineLogin).isChecked = true
        view.findViewById<Button>(R.id.btn_login).performClick()
        return activity
    }

    fun startHome(): HomeActivity = homeAtLanding()

    /** Navigates the home graph to [destination] and returns its fragment once its view is made. */
    fun HomeActivity.open(destination: Int, args: Bundle? = null): Fragment {
        findNavController(R.id.nav_host_fragment_content_home).navigate(destination, args)
        waitUntil { fragment?.view != null && currentDestination() == destination }
        return fragment!!
    }

    fun HomeActivity.currentDestination(): Int? = findNavController(R.id.nav_host_fragment_content_home).currentDestination?.id
}
