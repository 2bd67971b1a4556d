/*
 * Helpers for request credentials: an MD5 hex digest extension on String and a builder for an HTTP
 * Basic Authorization header value.
 */
package com.brivofen.evoucher.change.domain.util

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

fun String.md5() = try {
    val messageDigest = MessageDigest.getInstance("MD5")
        .run {
            update(toByteArray())
            digest()
        }
    val hexString = StringBuilder()
    for (byte in messageDigest) {
        // Two-digit hex per byte, left-padded with zero
        var hex = Integer.toHexString(byte.toInt() and 0xff)
        // toHexString drops leading zeros, so a byte 0x0a becomes "a" and is padded to "0a",
        // keeping the digest at 32 characters.
        while (hex.length < 2) hex = "0$hex"
        hexString.append(hex)
    }
    hexString.toString().lowercase(Locale.getDefault())
} catch (e: NoSuchAlgorithmException) {
    e.printStackTrace()
    ""
}

fun encodedCredential(username: String, encryptPassword: String): String {
    return "Basic ${Base64.encodeToString("$username:$encryptPassword".toByteArray(), Base64.NO_WRAP)}"
}
