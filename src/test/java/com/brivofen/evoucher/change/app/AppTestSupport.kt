package com.brivofen.evoucher.change.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivofen.evoucher.change.BaseApplication
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf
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
