/*
 * Answers two questions: whether the active network reports internet capability, and which
 * environment a server name belongs to, matched as a case-insensitive substring.
 */
package com.brivofen.evoucher.change.domain.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The environment checks read the server name stored under server_address_key, e.g. "ORO-PROD",
 * "DEVELOPMENT" or "TRAINING".
 */
object NetworkUtils {

    fun isInternetAvailable(ctx: Context): Boolean {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // When the active network reports no capabilities, the check falls back to the older
        // NetworkInfo connection state.
        if (capabilities != null) return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isProdEnvironment(server: String?): Boolean = server?.contains("PROD", ignoreCase = true) == true

    fun isDevEnvironment(server: String?): Boolean = server?.contains("DEV", ignoreCase = true) == true

    /**
     * "TRAINING" counts as UAT, and "ORO-PROD" passes only the prod check. A name containing
     * several markers passes each matching check, and null passes none.
     */
    fun isUatEnvironment(server: String?): Boolean =
        server != null && (server.contains("UAT", ignoreCase = true) || server.contains("TRAINING", ignoreCase = true))
}
