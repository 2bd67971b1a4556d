package com.brivofen.evoucher.change.domain.util

import android.text.Html
import android.util.Patterns
import android.widget.TextView

fun Number?.isNullZero(): Boolean = this == null || this.toDouble() == 0.0

// Text containing "@" must be a full email address; any other non-blank text passes.
fun isUserNameValid(username: String): Boolean =
    if (username.contains("@")) Patterns.EMAIL_ADDRESS.matcher(username).matches() else username.isNotBlank()

fun isPasswordValid(password: String): Boolean = password.length > 4

fun TextView.setHtmlText(html: String) {
    text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
