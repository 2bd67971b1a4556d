package com.brivofen.evoucher.change.domain.models

import android.graphics.drawable.Drawable

/**
 * An installed app as the home screen lists it: its package, label and launcher icon.
 */
data class AppInfo(
    val packageName: String,
    val appName: String,
    val appIcon: Drawable
)
