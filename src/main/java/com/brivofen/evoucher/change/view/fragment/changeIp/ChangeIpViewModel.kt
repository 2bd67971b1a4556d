/*
 * Maps a chosen server name to an API base URL and keeps both in SharedPreferences.
 * setServerAddress stores the name under "server_address_key" and the mapped URL under
 * "server_address_ip". getCurrentServerName reads the name back and falls back to "TRAINING".
 */
package com.brivofen.evoucher.change.view.fragment.changeIp

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ChangeIpViewModel @Inject constructor(private val sharedPref: SharedPreferences) : ViewModel() {

    fun setServerAddress(address: String) {
        sharedPref.edit().putString("server_address_key", address).apply()
        // Any name not listed, including unexpected dropdown text, reaches the else branch and
        // gets the same URL as "TRAINING".
        val serverAddress = when(address){
            "ORO-PROD" -> {
                "http://203.0.113.190:8080/evoucher/api/v1/"
            }
            "TIG-PROD" -> {
                "http://203.0.113.185:8080/evoucher/api/v1/"
            }
            "SW-PROD" -> {
                "http://203.0.113.20:8080/evoucher/api/v1/"
            }
            "AMH-PROD" -> {
                "http://203.0.113.182:8080/evoucher/api/v1/"
            }
            "SID-PROD" -> {
                "http://203.0.113.186:8080/evoucher/api/v1/"
            }
            "DEVELOPMENT" -> {
                "https://dev-server.example/evoucher/api/v1/"
            }
            "TRAINING" -> {
                "http://203.0.113.184:8080/evoucher/api/v1/"
            }
            else -> {"http://203.0.113.184:8080/evoucher/api/v1/"}
        }
        println("The Selected IP: $address and The Training Server: $serverAddress")
        sharedPref.edit().putString("server_address_ip", serverAddress).apply()
    }

    fun getCurrentServerName(): String {
        // The ?: handles getString's nullable return type; a missing key already yields the
        // "TRAINING" default.
        return sharedPref.getString("server_address_key", "TRAINING") ?: "TRAINING"
    }
}
