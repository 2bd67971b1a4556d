/*
 * Reports one record's upload status as current of total, with an optional error.
 */
package com.brivofen.evoucher.change.data.model

data class UploadProgress<T>(
    val total: Int,
    val current: Int,
    val record: T,
    val status: Status,
    val error: String? = null
) {
    enum class Status {
        UPLOADING, SUCCESS, FAILURE
    }
}
