package com.brivofen.evoucher.change.data.nfc.service

import com.ralvelor.nfclib.ntag.INTag213215216

class CardAuthenticationService(private var nTag216: INTag213215216) {
    /**
     *  Method to program the password and then to enable Password Protection from the first user page
     */
    fun enablePasswordProtection(): Boolean {
        val PWD = "1234".toByteArray()
        val PACK = byteArrayOf(0x00, 0x00)
        nTag216.programPWDPack(PWD, PACK)
        nTag216.enablePasswordProtection(true, nTag216.firstUserpage)
        return false
    }

    private fun authenticatePassword(): Boolean {
        return try {
            val PWD = "1234".toByteArray()
            val PACK = byteArrayOf(0x00, 0x00)
            nTag216.authenticatePwd(PWD, PACK)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun disablePasswordProtection(): Boolean {
        // Authenticate Password once
        if (authenticatePassword()) {
            nTag216.enablePasswordProtection(false, nTag216.firstUserpage)
            // Turn off password protection for read access so content can be read without authentication
            nTag216.setPwdProtectionForReadWriteAccess(false)
        }
        return false
    }
}
