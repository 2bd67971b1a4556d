package com.brivofen.evoucher.change.domain.util

import java.util.Locale

object TextUtils {

    /**
     * Keeps the first character and lowers the rest: "UREA" gives "Urea".
     */
    fun convertRestToLower(text: String): String =
        if (text.isEmpty()) text else text.substring(0, 1) + text.substring(1).lowercase(Locale.getDefault())
}
