/*
 * Hilt module whose providers live for the whole application. It supplies the application object,
 * one Gson, one SharedPreferences instance and two error messages. Both messages share the
 * MessageHolder type, so callers select one with @Named("network") or @Named("unknown").
 */
package com.brivofen.evoucher.change.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brivofen.evoucher.change.BaseApplication
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.Action
import com.brivofen.evoucher.change.data.model.MessageHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideApplication(@ApplicationContext app : Context): BaseApplication {
        // The application context is the running Application object. This cast succeeds only when
        // that object is a BaseApplication; otherwise it throws ClassCastException.
        return app as BaseApplication
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    fun provideSharedPref(@ApplicationContext app: Context) : SharedPreferences {
        // Both URL interceptors read the server address from this same private preferences file.
        return app.getSharedPreferences("app_share_preference", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    @Named("network")
    fun provideNetworkError(): MessageHolder {
        // The network error carries a retry action, while the unknown error below carries none.
        return MessageHolder(
            R.string.connection_error_text,
            Action(
                text = R.string.try_again,
            )
         )
    }

    @Provides
    @Singleton
    @Named("unknown")
    fun provideUnknownError(): MessageHolder {
        return MessageHolder(R.string.unknown_error_text)
    }
}
