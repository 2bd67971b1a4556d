/*
 * Application entry point that applies the stored locale, starts Firebase, installs a file-logging
 * crash handler and listens to a Firestore document that holds update data. The shared
 * LocaleManager in the companion is built in attachBaseContext, which runs before onCreate, so
 * onConfigurationChanged can rely on it. Update results go out over EventBus: CHECKING first as a
 * plain post, then a sticky DONE or ERROR, or else UpdateDialogActivity is launched with the
 * version data as extras.
 */
package com.brivofen.evoucher.change

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.brivofen.evoucher.change.data.model.UpdateInfo
import com.brivofen.evoucher.change.data.util.FileLogger
import com.brivofen.evoucher.change.domain.enums.AppUpdateStatus
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.activity.update.UpdateDialogActivity
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    companion object {
        /**
         * Set in attachBaseContext; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var localeManager: LocaleManager
    }

    /**
     * Field-injected by Hilt inside super.onCreate(), so it must not be read before that call;
     * here only the update listener reads it.
     */
    @Inject
    lateinit var sharedPref: SharedPreferences

    override fun attachBaseContext(base: Context?) {
        localeManager = LocaleManager(base)
        // The stored language is applied before super so the application's resources come from the
        // localized context; a null base throws here.
        super.attachBaseContext(localeManager.setLocale(base!!))
    }

    override fun onCreate() {
        super.onCreate()
        initLibrary()
        // Firebase is initialized in initLibrary before checkUpdate asks for the Firestore
        // instance.
        checkUpdate()
        // setup crash handler logger
        try {
            FileLogger.installGlobalExceptionHandler(applicationContext)
        } catch (e: Exception) {
            Logger.e("Application", "Exception : " + e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The returned context is dropped; the lasting effect is the Locale.setDefault call inside
        // LocaleManager.updateResources.
        localeManager.setLocale(this)
    }

    private fun initLibrary() {
        // A non-sticky post reaches only subscribers registered at this moment, unlike the sticky
        // results posted later.
        EventBus.getDefault().post(AppUpdateStatus.CHECKING)
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().sendUnsentReports()
    }

    private fun checkUpdate() {
        /**
         *  Check for forced update
         *  Load firestore collection
         *  lastForcedVersionCode
         *  apkUrl
         *  latestVersionCode
         *  latestVersionName
         */
        FirebaseFirestore.getInstance()
                .collection("applicationProperties")
                .document("updateInfo")
                .addSnapshotListener { snapshot, e ->
                    when {
                        e != null -> { // Error
                            EventBus.getDefault().postSticky(AppUpdateStatus.ERROR)
                            Log.e("error", e.message.toString())
                            return@addSnapshotListener
                        }
                        snapshot != null && snapshot.exists() -> {
                            try {
                                val updateInfo = snapshot.toObject(UpdateInfo::class.java)
                                val lastIgnoredVersionCode = sharedPref.getInt("lastIgnoredVersion", 0)

                                if (updateInfo != null) {
                                    // Dialog when latestVersionCode exceeds 40 and either
                                    // lastForcedVersionCode exceeds 40 or the ignored code is
                                    // below the latest; e.g. latest 42, forced 30, ignored 42
                                    // gives DONE, while ignored 41 opens the dialog.
                                    if (updateInfo.latestVersionCode > 40 &&
                                            (40 < updateInfo.lastForcedVersionCode ||
                                                    lastIgnoredVersionCode < updateInfo.latestVersionCode)) {

                                        val intent = Intent(this@BaseApplication, UpdateDialogActivity::class.java)
                                        // Starting an activity from the application context needs
                                        // NEW_TASK.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.putExtra("lastForcedVersionCode", updateInfo.lastForcedVersionCode)
                                        intent.putExtra("thisVersionCode", 40)
                                        intent.putExtra("apkUrl", updateInfo.apkUrl)
                                        intent.putExtra("latestVersionCode", updateInfo.latestVersionCode)
                                        intent.putExtra("latestVersionName", updateInfo.latestVersionName)
                                        startActivity(intent)
                                    } else {
                                        EventBus.getDefault().postSticky(AppUpdateStatus.DONE)
                                    }
                                } else {
                                    // toObject returned null, which is reported the same way as a
                                    // failed read.
                                    EventBus.getDefault().postSticky(AppUpdateStatus.ERROR)
                                }
                            } catch (e: Exception) {
                                Log.e("Error", e.message.toString())
                                EventBus.getDefault().postSticky(AppUpdateStatus.ERROR)
                            }
                        }
                        else -> {
                            EventBus.getDefault().postSticky(AppUpdateStatus.ERROR)
                        }
                    }
                }
    }
}
