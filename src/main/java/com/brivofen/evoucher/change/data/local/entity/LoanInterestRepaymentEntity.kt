/*
 * Room row holding the interest percentage and amount repaid for a loan repayment, linked to it by
 * the required loanRepaymentsUuid.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Room names the table after the class, and a row built without a uuid gets a fresh random one;
 * syncDate starts null and syncStatus false.
 */
@Entity
data class LoanInterestRepaymentEntity(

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
    val interestPercentage: Double?,

    @ColumnInfo
    val interestAmountRepaid: Double?,

    @ColumnInfo
    var createdDate: Long?,

    @ColumnInfo
    var syncDate: Long? = null,

    @ColumnInfo
    var syncStatus: Boolean? = false,

    @ColumnInfo
    var envProfile: String
)
