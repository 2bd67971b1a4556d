/*
 * Collects device identifiers for the running app: the Android ID always, and IMEI and hardware
 * serial only below Android 10 when the caller reports phone-state permission. buildIdentifiers
 * makes the version and permission decisions, and the private getters repeat the version check,
 * with the IMEI getter also checking the real permission itself. Failures in the getters become
 * null rather than exceptions.
 */
package com.brivofen.evoucher.change.domain.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat

object DeviceInfoUtils {

    /**
     * imei and serial are null whenever they could not be read; androidId is never null because
     * getAndroidId falls back to "NA".
     */
    data class DeviceIdentifiers(
        val imei: String?,
        val serial: String?,
        val androidId: String
    )

    fun buildIdentifiers(context: Context, hasPhoneStatePermission: Boolean): DeviceIdentifiers {
        val androidId = getAndroidId(context)

        // Android 10+ (29+): hardware identifiers are unavailable for normal apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return DeviceIdentifiers(
                imei = null,
                serial = null,
                androidId = androidId
            )
        }

        /**
         * This is the caller's flag; getImeiOrNull checks the granted permission again, so both
         * must hold for an IMEI to be read.
         */
        if (!hasPhoneStatePermission) {
            return DeviceIdentifiers(
                imei = null,
                serial = null,
                androidId = androidId
            )
        }

        return DeviceIdentifiers(
            imei = getImeiOrNull(context),
            serial = getSerialOrNull(),
            androidId = androidId
        )
    }

    @SuppressLint("MissingPermission")
    private fun getImeiOrNull(context: Context, slotIndex: Int = 0): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) return null

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return try {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tm.getImei(slotIndex)
            } else {
                tm.deviceId
            }
        } catch (_: SecurityException) {
            null
        } catch (_: Throwable) {
            null
        }
    }

    @SuppressLint("MissingPermission")
    private fun getSerialOrNull(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null

        return try {
            // From API 26 Build.getSerial needs phone-state permission and throws
            // SecurityException without it; older releases read the static Build.SERIAL field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Build.getSerial()
                } catch (_: SecurityException) {
                    null
                }
            } else {
                @Suppress("DEPRECATION")
                Build.SERIAL
            }
        } catch (_: Throwable) {
            null
        }
    }

    private fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "NA"
    }
}
