/*
 * Customer profile record; uuid, phoneNumber and kebeleId can be reassigned after construction,
 * and only the last two may be null.
 */
package com.brivofen.evoucher.change.data.model.access

import com.brivofen.evoucher.change.domain.enums.Gender

data class CustomerInfo (
    var uuid: String,
    val  fullName: String,
    val gender: Gender,
    val profileImage: String = "",
    val enrollmentDate: Long,
    var phoneNumber: String?,
    var kebeleId: String?
)
