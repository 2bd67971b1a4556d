/*
 * Room row for the AMORTIZATIONS table that ties an organization's credit transaction to its
 * principal, amortization amount, customer and per-period details. It also holds the sync date and
 * sync flag, and a non-null environment profile that other queries use to filter rows. Every other
 * field is nullable, so callers must handle missing values.
 */
package com.brivofen.evoucher.change.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brivofen.evoucher.change.data.model.AmortizationDetail

/**
 * Several property names differ from their columns, for example initialPrincipal in
 * COLUMN_TOTAL_VALUE, so SQL must use the column constants. Room stores the amortizationDetails
 * list only through a registered TypeConverter.
 */
@Entity(tableName = AMORTIZATIONS)
data class AmortizationEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID, index = true)
    val id: Int? = null,

    @ColumnInfo(name = COLUMN_ORGANIZATION_ID)
    var organizationId: Int?,

    @ColumnInfo(name = COLUMN_PROCESSING_DATE_TIMESTAMP)
    var creditTransactionDate: Long?,

    @ColumnInfo(name = COLUMN_TOTAL_VALUE)
    var initialPrincipal: Double?,

    @ColumnInfo(name = COLUMN_AMORTIZATION)
    var amortization: Double?,

    @ColumnInfo(name = COLUMN_CREDIT_TRANSACTION_ID)
    var creditTransactionId: Int?,

    @ColumnInfo(name = COLUMN_CREDIT_TRANSACTION_UUID)
    var creditTransactionUUID: String?,

    @ColumnInfo(name = COLUMN_CUSTOMER_UUID)
    var customerUuid: String?,

    @ColumnInfo(name = COLUMN_CUSTOMER_FULL_NAME)
    var customerFullName: String?,

    @ColumnInfo(name = COLUMN_AMORTIZATION_DETAILS)
    var amortizationDetails: List<AmortizationDetail>?,

    @ColumnInfo(name = COLUMN_SYNC_DATE)
    var syncDate: Long?,

    @ColumnInfo(name = COLUMN_SYNC_STATUS)
    var syncStatus: Boolean?,

    @ColumnInfo(name = COLUMN_ENV_PROFILE)
    var envProfile: String

)
