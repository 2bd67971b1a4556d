/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived from a caller-supplied
 * passphrase through PBKDF2 with HMAC-SHA1 and the constant salt and IV held in the fields. Both
 * encrypt and decrypt call generateKey first, so the same passphrase is needed in both directions,
 * and ciphertext travels as Base64 without line breaks. encrypt returns an empty string on any
 * failure, while decrypt logs the exception and rethrows it.
 */
package com.brivofen.evoucher.change.domain.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.spec.KeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AESEncryption {
    // Fixed initialization vector (IV) and salt used for key derivation
    private val initializationVector =
        "8119745113154120".toByteArray()
    private val salt = "exampleSalt".toByteArray()
    /**
     * Iteration count and key length go straight into PBEKeySpec; 128 bits yields a 16-byte key,
     * so the cipher runs as AES-128.
     */
    private val iterationCount =
        10
    private val keyLength = 128 // Key length in bits

    // Encryption function
    fun encrypt(dataToEncrypt: String, nfcKey: String): String {
        return try {
            val secretKeySpec = generateKey(nfcKey)
            // The IV string is 16 bytes, the AES block size, which cipher.init requires; decrypt
            // builds the same IV so the two calls round-trip.
            val ivParameterSpec = IvParameterSpec(initializationVector)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            // Kotlin's toByteArray encodes as UTF-8, matching the UTF-8 decoding in decrypt.
            val encryptedBytes = cipher.doFinal(dataToEncrypt.toByteArray())
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Decryption function
    fun decrypt(dataToDecrypt: String, nfcKey: String): String {
        return try {
            val secretKeySpec = generateKey(nfcKey)
            val ivParameterSpec = IvParameterSpec(initializationVector)
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            // The input must be Base64 as produced by encrypt; bad Base64 or a key from a
            // different passphrase makes decode or doFinal throw, and the catch rethrows it to the
            // caller.
            val decodedBytes = Base64.decode(dataToDecrypt, Base64.NO_WRAP)
            val decryptedBytes = cipher.doFinal(decodedBytes)
            String(decryptedBytes, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    // Method to generate a key from a password
    private fun generateKey(password: String): SecretKeySpec? {
        // Any failure returns null, and cipher.init then throws inside the caller's try, so
        // encrypt yields an empty string and decrypt rethrows.
        try {
            val keySpec: KeySpec = PBEKeySpec(
                password.toCharArray(),
                salt,
                iterationCount,
                keyLength
            )
            val secretKeyFactory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val keyBytes =
                secretKeyFactory.generateSecret(keySpec).encoded
            return SecretKeySpec(keyBytes, "AES")
        } catch (e: Exception) {
            return null
        }
    }
}
