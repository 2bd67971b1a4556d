/*
 * Serves voucher data for one customer from two sources: a local DAO flow of stored sale records,
 * and a remote service call that returns either a voucher list or an error response.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.model.Voucher
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.VoucherService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VoucherRepository @Inject constructor(
    private val voucherSaleDao: VoucherSaleDao,
    private val voucherService: VoucherService,
    private val sharedPref: SharedPreferences
) {
    /**
     * Read once when the repository is built, so a later change to the stored value is not seen
     * here; it is -1 when the key is absent.
     */
    private var officerId = sharedPref.getInt("AUTH_AUTH_OFFICER_ID", -1)


    fun getAllVoucher(customerUuid: String): Flow<List<VoucherSaleInfo>> {
        return voucherSaleDao.getAll(customerUuid)
    }

    suspend fun getVoucherByCustomer(customerUuid: String): NetworkResponse<List<Voucher>, ErrorResponse> {
        println("The officerId: $officerId The customerId: $customerUuid")
        return voucherService.getVoucher(officerId, 1, customerUuid)
    }
}
