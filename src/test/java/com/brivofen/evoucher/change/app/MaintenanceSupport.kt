package com.brivofen.evoucher.change.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.AppDatabase
import com.brivofen.evoucher.change.data.repositories.AgentAuthentication
import com.brivofen.evoucher.change.data.repositories.LoginRepository
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.login.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Signing in and the home screen's navigation, for the maintenance jobs (update, logs, manual, about, device status, token). */
abstract class MaintenanceSupport : AppTestSupport() {
    private val singleton: Any get() = (app as GeneratedComponentManager<*>).generatedComponent()

    /** The AppDatabase the app's Hilt component holds. */
    val db: AppDatabase
        get() = singleton.javaClass.getDeclaredField("provideAppDatabaseProvider")
            .apply { isAccessible = true }.get(singleton).let { (it as Provider<*>).get() as AppDatabase }

    /** The launcher's login form, filled in and sent with "online" ticked, on a host whose network reaches the internet. */
    fun signInOnScreen(username: String, password: String = "pass1234"): MainActivity {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.fragment is LoginFragment }
        val view = activity.fragment!!.requireView()
        view.findViewById<TextInputLayout>(R.id.username_input).editText!!.setText(username)
        view.findViewById<TextInputLayout>(R.id.password_input).editText!!.setText(password)
        view.findViewById<CheckBox>(R.id.cbOnlineLogin).isChecked = true
        view.findViewById<Button>(R.id.btn_login).performClick()
        return activity
    }

    /** An online login through LoginRepository built from the component's own parts; it saves the session. */
    fun login(username: String) = runBlocking {
        val auth = singleton.javaClass.getDeclaredMethod("agentAuthentication")
            .apply { isAccessible = true }.invoke(singleton) as AgentAuthentication
        LoginRepository(db.authDao(), db.adminDao(), auth).authentication(username, "pass1234", false)
        assertTrue("login of $username", prefs.getString("AUTH_TOKEN", "").orEmpty().isNotEmpty())
    }

    fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** Navigates the home graph to [destination] and returns its fragment once its view is made. */
    fun HomeActivity.open(destination: Int, args: Bundle? = null): Fragment {
        findNavController(R.id.nav_host_fragment_content_home).navigate(destination, args)
        waitUntil { fragment?.view != null && currentDestination() == destination }
        return fragment!!
    }

    fun HomeActivity.currentDestination(): Int? = findNavController(R.id.nav_host_fragment_content_home).currentDestination?.id
}
