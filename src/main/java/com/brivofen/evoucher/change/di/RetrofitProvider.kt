/*
 * Supplies Retrofit on demand. Each get() reads "server_address_ip" at that moment and builds a
 * new instance over the injected client, so an address saved after startup is used from the next
 * call on.
 */
package com.brivofen.evoucher.change.di

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.brivofen.evoucher.change.data.remote.NetworkResponseAdapterFactory
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider
@Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val sharedPref: SharedPreferences,
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        val serverIp = sharedPref.getString(
            "server_address_ip",
            "http://203.0.113.10:8080/evoucher/api/v1/"
        )!!

        // Bodies are converted with a default Gson, not the shared GsonProvider.gson that
        // NetworkModule uses.
        return Retrofit.Builder().baseUrl(serverIp)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(okHttpClient)
            .build()
    }

}
