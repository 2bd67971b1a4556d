/*
 * Room entity for a customer row, with nullable profile fields and Boolean sync and update flags
 * that start false.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brivofen.evoucher.change.domain.enums.Gender
import java.util.UUID

@Entity(tableName = "customer")
@Keep
data class CustomerEntity(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),
    val officerId: Int,
    var fullName: String?,
    val profileImage: String? = "",
    var gender: Gender?,
    var dateOfBirth: Long? = null,
    var enrollmentDate: Long?,
    var organizationId: Int?,
    var languageCode: String? = "en",
    var phoneNumber: String?,
    var kebele: String? = null,
    var kebeleId: String?,
    var gote: String? = null,
    var status: Short? = 1,
    var syncDate: Long? = null,
    var syncStatus: Boolean? = false,
    var updateDate: Long?,
    var updateStatus: Boolean? = false,
    var envProfile: String
)
