package com.brivofen.evoucher.change.app

import com.brivofen.evoucher.change.view.activity.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** When the stored token has expired, the app signs in again with the saved credentials on its next start. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : MaintenanceSupport() {
    private val token get() = prefs.getString("AUTH_TOKEN", "")!!

    @Test
    fun expiredTokenIsRenewedWithTheSavedCredentials() {
        server.setTokenTtlMillis(-60_000)
        login("mfi.agent")
        val expired = token
        assertEquals(511, officerCall(expired))

        server.setTokenTtlMillis(3_600_000)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { token != expired }
        assertEquals(200, officerCall(token))
    }

    @Test
    fun liveTokenIsKept() {
        login("mfi.agent")
        val live = token
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread.sleep(1_000)
        waitUntil { true }
        assertEquals(live, token)
    }

    /** The status the server answers a request carrying [token] as the app sends it. */
    private fun officerCall(token: String): Int {
        val connection = URL(server.baseUrl() + "authentication/officer?officerId=1").openConnection() as HttpURLConnection
        connection.setRequestProperty("HEADER", "1/$token")
        return connection.responseCode.also { connection.disconnect() }
    }
}
