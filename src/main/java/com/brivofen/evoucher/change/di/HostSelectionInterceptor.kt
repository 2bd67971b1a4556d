/*
 * OkHttp interceptor that, like BaseUrlInterceptor, rewrites each request's scheme, host and port
 * from the server address in shared preferences. It also records the parsed address in memory
 * through setHost. Unlike that interceptor, it sends the request unchanged when the stored value
 * cannot be parsed.
 */
package com.brivofen.evoucher.change.di

import android.content.SharedPreferences
import com.brivofen.evoucher.change.domain.util.Logger
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostSelectionInterceptor @Inject constructor(
    private val sharedPref: SharedPreferences,
) : Interceptor {
    @Volatile
    private var newBaseUrl: HttpUrl? = null

    /**
     * Stores null when the string is not a valid http or https URL.
     */
    fun setHost(hostUrl: String) {
        newBaseUrl = hostUrl.toHttpUrlOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req: Request = chain.request()

        val  referer = req.url
        val url = sharedPref.getString(
            "server_address_ip",
            "http://203.0.113.10:8080/evoucher/api/v1/"
        )
        val newUrl = url?.toHttpUrlOrNull()

        // Logged at error level on every request, including when the parsed value is null.
        Logger.e(TAG,"Updated Url : $newUrl")
        if (newUrl != null) {
            // Store in memory
            this.setHost(newUrl.toString())
            // Build a new request with the updated base URL
            val finalUrl = referer.newBuilder()
                .scheme(newUrl.scheme)
                .host(newUrl.host)
                .port(newUrl.port)
                .build()

            val newRequest = req.newBuilder()
                .url(finalUrl)
                .build()

            return chain.proceed(newRequest)
        }
        return chain.proceed(req)
    }
    companion object {
        /**
         * Kept to 23 characters, the length limit Android places on log tags in older releases.
         */
        const val TAG = "HostSelectionIntercepto"
    }
}
