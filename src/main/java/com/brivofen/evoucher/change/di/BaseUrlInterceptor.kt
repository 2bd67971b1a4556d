/*
 * OkHttp interceptor that redirects each request to the server address stored in preferences. It
 * reads the address again on every call, so a changed setting takes effect on the next request.
 */
package com.brivofen.evoucher.change.di

import android.content.SharedPreferences
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor @Inject constructor(
    private val sharedPref: SharedPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = sharedPref.getString(
            "server_address_ip",
            "http://203.0.113.10:8080/evoucher/api/v1/"
        )
        val parsedUrl = url!!.toHttpUrlOrNull()
        // Only scheme, host and port are replaced. The request keeps its own path and query, so
        // any path in the stored value is ignored.
        val newUrl = if (parsedUrl != null) {
            originalRequest.url.newBuilder()
                .scheme(parsedUrl.scheme)
                .host(parsedUrl.host)
                .port(parsedUrl.port)
                .build()
        } else {
            // A stored value that does not parse as a full URL is used as a bare host over http.
            originalRequest.url.newBuilder()
                .scheme("http")
                .host(url)
                .build()
        }
        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()
        return chain.proceed(newRequest)
    }
}
