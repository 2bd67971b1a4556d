package com.brivofen.evoucher.change.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivofen.evoucher.change.BaseApplication
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import com.brivofen.evoucher.change.data.local.AppDatabase
import com.brivofen.evoucher.change.data.repositories.AgentAuthentication
import com.brivofen.evoucher.change.data.repositories.LoginRepository
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** The app as it starts from its manifest, with its server address setting pointed at the stub server on loopback. */
abstract class AppTestSupport {
    lateinit var server: StubServer
    val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    val prefs: SharedPreferences get() = app.getSharedPreferences("app_share_preference", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        server = StubServer(0).start()
        prefs.edit().putString("server_address_ip", server.baseUrl()).commit()
    }

    @After
    fun stopServer() = server.close()

    /** A singleton of the app's own Hilt component, by the name of its provider field. */
    @Suppress("UNCHECKED_CAST")
    fun <T> singleton(providerField: String): T {
        val component = (app as GeneratedComponentManager<*>).generatedComponent()!!
        val field = component.javaClass.getDeclaredField(providerField).apply { isAccessible = true }
        return (field.get(component) as Provider<T>).get()
    }

    /** The AppDatabase the app's Hilt component holds. */
    val db: AppDatabase get() = singleton("provideAppDatabaseProvider")

    /** The device is online: its active network has internet (NetworkUtils.isInternetAvailable). */
    fun setOnline() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** An online login through LoginRepository built from the component's own parts; it saves the session. */
    open fun login(username: String) {
        val component = (app as GeneratedComponentManager<*>).generatedComponent()!!
        val auth = component.javaClass.getDeclaredMethod("agentAuthentication")
            .apply { isAccessible = true }.invoke(component) as AgentAuthentication
        val response = runBlocking { LoginRepository(db.authDao(), db.adminDao(), auth).authentication(username, "pass1234", false) }
        assertTrue("login of $username: $response", prefs.getString("AUTH_TOKEN", "").orEmpty().isNotEmpty())
    }

    /** Home, once it has routed to the signed-in role's landing screen (it does so when the officer's row loads). */
    fun homeAtLanding(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val role = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<TextView>(R.id.header_agent_role_text)
        waitUntil { !role.text.isNullOrEmpty() && home.fragment?.view != null }
        return home
    }

    /** Runs the main looper until [condition] holds; the repositories work on background dispatchers. */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met in $timeoutMs ms")
    }

    companion object {
        /** The texts a person sees in a view tree, in drawing order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
