/*
 * Room row holding the penalty type, percentage and amount repaid for a loan repayment, with the
 * same key, link and sync columns as the interest row.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Room names the table after the class, and penaltyType is stored as a Short column; each row
 * built without a uuid gets a random UUID string.
 */
@Entity
data class LoanPenaltyChargeEntity(

    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),

    @ColumnInfo
    val loanRepaymentsUuid: String,

    @ColumnInfo
    val customerUuid: String?,

    @ColumnInfo
    var organizationId: Int?,

    @ColumnInfo
    val loanTransactionUuid: String?,

    @ColumnInfo
    val penaltyType: Short?,

    @ColumnInfo
    val penaltyPercentage: Double?,

    @ColumnInfo
    val penaltyAmountRepaid: Double?,

    @ColumnInfo
    var createdDate: Long?,

    @ColumnInfo
    var syncDate: Long? = null,

    @ColumnInfo
    var syncStatus: Boolean? = false,

    @ColumnInfo
    var envProfile: String
)
