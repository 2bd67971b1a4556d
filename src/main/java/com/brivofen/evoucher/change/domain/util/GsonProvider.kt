package com.brivofen.evoucher.change.domain.util

import com.google.gson.Gson

/**
 * Holds one default-configured Gson instance for callers to share.
 */
object GsonProvider {
    val gson: Gson = Gson()
}
