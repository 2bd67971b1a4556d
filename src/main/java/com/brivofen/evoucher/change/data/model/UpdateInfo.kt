/*
 * Mutable app update details: latest and last forced version codes, download URL, description.
 */
package com.brivofen.evoucher.change.data.model

data class UpdateInfo(
    var latestVersionCode: Int = 0,
    var latestVersionName: String? = null,

    var lastForcedVersionCode: Int = 0,

    var apkUrl: String? = null,
    var description: String? = null
)
