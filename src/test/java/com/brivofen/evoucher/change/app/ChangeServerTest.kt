/*
 * Robolectric test that the admin's server choice is saved in preferences and also steers real
 * requests. The admin signs in offline, picks the second spinner entry and saves, which returns to
 * the login screen, and the saved key is read back. The app's own OkHttpClient, taken through
 * singleton, gets one more interceptor that records the outgoing URL and answers with an empty
 * 200. No network is used, and the recorded host and port show where the earlier interceptors sent
 * a request that was aimed at the fake server.
 */
package com.brivofen.evoucher.change.app

import android.widget.Button
import android.widget.Spinner
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminFragment
import com.brivofen.evoucher.change.view.fragment.login.LoginFragment
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The admin chooses a server; the setting it writes is the one HostSelectionInterceptor sends requests to. */
@RunWith(RobolectricTestRunner::class)
class ChangeServerTest : JobsASupport() {

    @Test
    fun chosenServerIsWhereRequestsGo() {
        val activity = launch()
        signIn(activity, "ADMIN", "Admin@123", online = false)
        waitUntil { activity.fragment is AdminFragment && activity.fragment!!.view != null }
        val view = activity.fragment!!.requireView()
        view.findViewById<Spinner>(R.id.dropdownAdminServerAddress).setSelection(1)
        // The condition is already true, so this call serves only for the settling waitUntil does
        // before Save is clicked.
        waitUntil { true }
        view.findViewById<Button>(R.id.buttonAdminSave).performClick()
        waitUntil { activity.fragment is LoginFragment }
        assertEquals("ORO-PROD", prefs.getString("server_address_key", null))

        // The app's own client, its last step answering instead of the network: where would the request go?
        var sentTo: okhttp3.HttpUrl? = null
        // newBuilder keeps the app client's interceptors and this lambda runs after them. It never
        // calls chain.proceed, so the request stops here with a built 200 response.
        val client = singleton<OkHttpClient>("provideOkHttpProvider").newBuilder().addInterceptor { chain ->
            sentTo = chain.request().url
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        // The request targets the fake server's base URL, so any other host or port seen by the
        // recorder came from a rewrite earlier in the chain.
        client.newCall(Request.Builder().url(server.baseUrl() + "authentication").build()).execute().close()
        // The host and port expected for the server saved under ORO-PROD.
        assertEquals("203.0.113.190", sentTo!!.host)
        assertEquals(8080, sentTo!!.port)
    }
}
