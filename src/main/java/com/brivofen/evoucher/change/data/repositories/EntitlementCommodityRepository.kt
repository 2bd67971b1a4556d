/*
 * Reads customers, voucher sales, down payments and interest rates from local DAOs, and writes
 * voucher status changes and card allocations. The organization id and an environment label are
 * taken from SharedPreferences once, when the instance is built. Later changes to those
 * preferences are not seen by an existing instance. Down payment and interest rate queries are
 * filtered by that organization id, and each new card allocation is tagged with the environment
 * label.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.local.entity.CardAllocationEntity
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.toCardAllocationEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EntitlementCommodityRepository @Inject constructor(
    private val customerDao: CustomerDao,
    private val voucherSaleDao: VoucherSaleDao,
    private val downPaymentDao: DownPaymentDao,
    private val interestRateDao: InterestRateDao,
    private val cardAllocationDao: CardAllocationDao,
    private val sharePref: SharedPreferences
) {
    /**
     * Holds -1 when no organization id is stored, and that value is passed unchanged to the DAO
     * queries.
     */
    private var organizationId = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
    /**
     * The default address is used both when the key is missing and when the stored value is null.
     */
    private val currentServerName = sharePref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/")
        ?: "http://203.0.113.10:8080/evoucher/api/v1/"

    /**
     * Checks run in order: prod, then dev, then UAT, and the first match wins. An address that
     * matches none of them is also labelled "UAT".
     */
    private var environmentType : String = if (NetworkUtils.isProdEnvironment(currentServerName))
        "PROD"
    else if (NetworkUtils.isDevEnvironment(currentServerName))
        "DEV"
    else if (NetworkUtils.isUatEnvironment(currentServerName))
        "UAT"
    else
        "UAT"

    fun getCustomer(uuid: String): Flow<CustomerInfo?> {
        return customerDao.get(uuid)
    }

    suspend fun getAllDownPayment(): List<DownPaymentEntity> {
        return downPaymentDao.getAll(organizationId)
    }

    suspend fun getInterestRate(): List<InterestRateInfo> {
        return interestRateDao.getAll(organizationId)
    }

    suspend fun getVoucherSale(voucherSaleUuid: String): VoucherSaleInfo? {
       return voucherSaleDao.get(voucherSaleUuid)
    }

    suspend fun updateVoucherStatus(voucherSaleUuid: String, status: Short): Boolean {
        // True only when at least one row was updated.
        return voucherSaleDao.update(voucherSaleUuid, status) > 0
    }

    /**
     * A null voucherSaleInfo returns false without an insert.
     */
    suspend fun saveCardAllocation(voucherSaleInfo: VoucherSaleInfo?, cardIdNumber: String?): Boolean{
        var cardAllocationEntity: CardAllocationEntity? = null

        if (voucherSaleInfo != null)
            // A null cardIdNumber is passed through to the mapping unchanged, together with the
            // environment label worked out at construction.
            cardAllocationEntity = voucherSaleInfo.toCardAllocationEntity(cardIdNumber, environmentType)

        // The elvis return leaves the method before any DAO call. An insert result of -1L counts
        // as failure, and any other row id counts as success.
        return cardAllocationDao.insert(cardAllocationEntity ?: return false) != -1L
    }
}
