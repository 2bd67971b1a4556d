/*
 * Room DAO for the VOUCHER table that records voucher sales, reads them for reports or per
 * customer, and updates sale status and sync flags by uuid. Its sum queries total payments for one
 * selling organization and environment profile over an inclusive timestamp window. Rows awaiting
 * upload are read with the filtered getAll and then flagged synced through updateAll.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivofen.evoucher.change.data.local.entity.*
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.access.CommodityReport
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface VoucherSaleDao {

    /**
     * FAIL makes a key clash throw instead of overwriting; the returned Long is the new row's
     * rowId.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    suspend fun insert(voucher: VoucherSaleEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vouchers: MutableList<VoucherSaleEntity>)

    /**
     * Only rows whose valid flag equals 1 are returned, each mapped into a CommodityReport.
     */
    @Query("SELECT * FROM " + VOUCHER + " WHERE " + COLUMN_VALID_VOUCHER + " = 1 ")
    suspend fun getAll(): MutableList<CommodityReport>

    @Query(
        "SELECT * FROM " + VOUCHER
                + " WHERE " + COLUMN_UUID + " = :uuid "
    )
    suspend fun get(uuid: String): VoucherSaleInfo?

    @Transaction
    @Query(
        "SELECT * FROM " + VOUCHER
                + " WHERE " + COLUMN_CUSTOMER_UUID + " = :customerUuid "
    )
    fun getAll(customerUuid: String): Flow<MutableList<VoucherSaleInfo>>

    @Query(
        "UPDATE " + VOUCHER
                + " SET " + COLUMN_STATUS + " = :status, "
                + COLUMN_SYNC_STATUS + " = :syncStatus "
                + " WHERE " + COLUMN_UUID + " = :uuid "
    )
    /**
     * Sets status and sync flag together. Because syncStatus defaults to false, a plain status
     * change marks the row for upload again. Returns the number of rows changed, 0 for an unknown
     * uuid.
     */
    suspend fun update(uuid: String, status: Short, syncStatus: Boolean = false): Int

    @Query(
        "UPDATE " + VOUCHER
                + " SET " + COLUMN_SYNC_STATUS + " = :syncStatus "
                + " WHERE " + COLUMN_UUID + " IN (:uuid) "
    )
    /**
     * Room binds each list element into the IN clause, and an empty list matches nothing. The
     * default of true marks these rows as uploaded, and the returned count says how many changed.
     */
    suspend fun updateAll(uuid: MutableList<String>, syncStatus: Boolean = true): Int

    @Query(
        "SELECT * FROM " + VOUCHER + " WHERE "
                + COLUMN_ORGANIZATION_ID + " = :organizationId "
                + " AND (" + COLUMN_SYNC_STATUS + " = 0 OR " + COLUMN_SYNC_STATUS + " IS NULL OR " + COLUMN_SYNC_STATUS + " = :syncStatus)"
                + " AND " + COLUMN_ENV_PROFILE + " = :envProfile"
    )
    /**
     * Picks rows whose sync flag is 0, NULL or equal to syncStatus. A null organizationId matches
     * no row, since SQL "= NULL" is never true.
     */
    suspend fun getAll(
        organizationId: Int?,
        syncStatus: Boolean = false,
        envProfile: String
    ): MutableList<VoucherSaleEntity>

    @Query(
        "SELECT SUM(" + COLUMN_VOUCHER_VALUE + ") " +
                "FROM " + VOUCHER + " " +
                "WHERE " + COLUMN_SOLD_BY_ID + " = :organizationId " +
                "AND (" + COLUMN_SALE_TIMESTAMP + " Between :from AND :to) " +
                "AND " + COLUMN_PAYMENT_MODE + " = :paymentMode " +
                "AND " + COLUMN_VALID_VOUCHER + " = 1 " +
                "AND " + COLUMN_STATUS + " IN (:status) " +
                "AND " + COLUMN_ENV_PROFILE + " = :envProfile"
    )
    /**
     * SQL SUM over zero rows yields NULL, hence the nullable Double. BETWEEN includes both ends:
     * with from=1000 and to=2000, sales stamped 1000 and 2000 both count. The defaults keep status
     * 0 or 5 and payment mode 1.
     */
    suspend fun getTotalPayment(
        organizationId: Int?,
        from: Long,
        to: Long, status: MutableList<Short> = arrayListOf(0, 5),
        paymentMode: Short = 1,
        envProfile: String
    ): Double?

    @Query(
        "SELECT SUM(total_down_payment) " +
                "FROM " + VOUCHER + " " +
                "WHERE " + COLUMN_SOLD_BY_ID + " = :organizationId " +
                "AND ((" + COLUMN_SALE_TIMESTAMP + " Between :from AND :to)" +
                "OR (" + COLUMN_SALE_TIMESTAMP + " Between :from AND :to))" +
                "AND " + COLUMN_PAYMENT_MODE + " = :paymentMode " +
                "AND " + COLUMN_VALID_VOUCHER + " = 1 " +
                "AND " + COLUMN_STATUS + " IN (:status) " +
                "AND " + COLUMN_ENV_PROFILE + " = :envProfile"
    )
    /**
     * Sums the total_down_payment column under the same filters, but payment mode defaults to 2.
     * It returns null when nothing matches.
     */
    suspend fun getTotalDownPayment(
        organizationId: Int?,
        from: Long,
        to: Long, status: MutableList<Short> = arrayListOf(0, 5),
        paymentMode: Short = 2,
        envProfile: String
    ): Double?

    @Query(
        "SELECT * FROM " + VOUCHER + " WHERE " +
                COLUMN_SALE_TIMESTAMP + " Between :from AND :to " +
                "AND " + COLUMN_SOLD_BY_ID + " = :organizationId " +
                "AND " + COLUMN_ENV_PROFILE + " = :envProfile " +
                "AND " + COLUMN_PAYMENT_MODE + " IN (:paymentMode) " +
                "AND " + COLUMN_STATUS + " IN (:status)"
    )
    /**
     * Returns the matching rows instead of a sum. By default it takes both payment modes 1 and 2.
     */
    suspend fun getAll(
        organizationId: Int?,
        from: Long,
        to: Long,
        paymentMode: MutableList<Short> = arrayListOf(1, 2),
        status: MutableList<Short> = arrayListOf(0, 5),
        envProfile: String,
    ): MutableList<CommodityReport>

}
