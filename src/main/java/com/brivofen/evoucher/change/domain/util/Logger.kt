package com.brivofen.evoucher.change.domain.util

import android.util.Log

/**
 * Forwards error, debug and warning messages to android.util.Log; a null message is logged as
 * "null".
 */
object Logger {

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun w(tag: String, msg: String?) {
        Log.w(tag, msg.toString())
    }
}
