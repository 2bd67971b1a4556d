/*
 * Builds one shared HTTP stack for Dagger: a logging interceptor, an OkHttpClient, a Retrofit
 * built on that client, and one proxy for each remote service interface, all singleton-scoped. The
 * server base URL comes from the "server_address_ip" preference. It is read when the client is
 * built, passed to the host-selection interceptor, and read again for Retrofit's base URL. Because
 * every service proxy uses this client, the timeouts and interceptors set here apply to every API
 * call.
 */
package com.brivofen.evoucher.change.di

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.remote.NetworkResponseAdapterFactory
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.data.remote.service.CardAllocationService
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.data.remote.service.CustomerService
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.remote.service.PaymentService
import com.brivofen.evoucher.change.data.remote.service.RedemptionService
import com.brivofen.evoucher.change.data.remote.service.ReportService
import com.brivofen.evoucher.change.data.remote.service.SettingService
import com.brivofen.evoucher.change.data.remote.service.VoucherService
import com.brivofen.evoucher.change.domain.util.GsonProvider
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * BODY level logs the request and response lines, headers and full bodies of each call it is
     * attached to.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Dagger builds the client once, so the timeouts and interceptors set here stay fixed for the
     * life of the component.
     */
    @Provides
    @Singleton
    fun provideOkHttp(
        loggingInterceptor: HttpLoggingInterceptor,
        sharePref: SharedPreferences,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): OkHttpClient {
        // Reads may stall for up to 100 s, connects for 20 s and each write for 5 s. callTimeout
        // caps a whole call, including redirects and retries, at 100 minutes.
        val builder = OkHttpClient.Builder()
            .readTimeout(100, TimeUnit.SECONDS)
            .callTimeout(100, TimeUnit.MINUTES)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(hostSelectionInterceptor)

        val serverIp = sharePref.getString(
            "server_address_ip",
            "http://203.0.113.10:8080/evoucher/api/v1/"
        )!!

        // The host interceptor is registered before the header interceptor below. OkHttp runs
        // application interceptors in the order they were added, so it sees each request first.
        hostSelectionInterceptor.setHost(serverIp)

        // Every request carries the signed-in user as "<userId>/<token>"
        builder.addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .addHeader("User-Agent", "Mozilla/5.0")
                .addHeader("Accept", "*/*")
                .addHeader(
                    "HEADER",
                    "${sharePref.getInt("AUTH_USER_ID", -1)}/${
                        sharePref.getString(
                            "AUTH_TOKEN",
                            ""
                        )
                    }"
                )
                .build()

            // The preferences are read on every request, so a token saved at sign-in applies
            // without rebuilding the client. User 42 with token abc sends "42/abc"; with neither
            // value stored, the defaults give "-1/".
            chain.proceed(request)
        }

        return builder.build()

    }

    /**
     * The address is read only once, when the singleton is built. Retrofit rejects a base URL
     * whose path does not end in "/", so a stored address must keep its trailing slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, sharedPref: SharedPreferences): Retrofit {
        val serverIp = sharedPref.getString(
            "server_address_ip",
            "http://203.0.113.10:8080/evoucher/api/v1/"
        )!!

        // NetworkResponseAdapterFactory decides which return types the service methods can
        // declare, and bodies are converted with the shared GsonProvider.gson.
        return Retrofit.Builder()
            .baseUrl(serverIp)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Each retrofit.create returns a runtime proxy that turns its methods into HTTP calls through
     * the shared client. Singleton scope keeps one proxy per interface.
     */
    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): Authentication = retrofit.create(Authentication::class.java)

    @Provides
    @Singleton
    fun provideCustomerService(retrofit: Retrofit): CustomerService = retrofit.create(CustomerService::class.java)

    @Provides
    @Singleton
    fun provideCardAllocationService(retrofit: Retrofit): CardAllocationService = retrofit.create(CardAllocationService::class.java)

    @Provides
    @Singleton
    fun provideCommodityService(retrofit: Retrofit): CommodityService = retrofit.create(CommodityService::class.java)

    @Provides
    @Singleton
    fun provideLoanService(retrofit: Retrofit): LoanService = retrofit.create(LoanService::class.java)

    @Provides
    @Singleton
    fun provideSettingService(retrofit: Retrofit): SettingService = retrofit.create(SettingService::class.java)

    @Provides
    @Singleton
    fun provideVoucherService(retrofit: Retrofit): VoucherService = retrofit.create(VoucherService::class.java)

    @Provides
    @Singleton
    fun provideRedemptionService(retrofit: Retrofit): RedemptionService = retrofit.create(RedemptionService::class.java)

    @Provides
    @Singleton
    fun providesPaymentService(retrofit: Retrofit): PaymentService = retrofit.create(PaymentService::class.java)

    @Provides
    @Singleton
    fun providesReportService(retrofit: Retrofit): ReportService = retrofit.create(ReportService::class.java)
}
