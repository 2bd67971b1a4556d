package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao

import javax.inject.Inject

class VoidVoucherRepository @Inject constructor(
    private val commodityDao: CommodityDao,
    private val agentAuthentication: AgentAuthentication,
    private val voucherSaleDao: VoucherSaleDao
) : AgentAuthentication by agentAuthentication {

    suspend fun getCommodity(id: Int?) = commodityDao.getWithOutFlow(id)

    suspend fun updateVoucherStatus(saleVoucherUuid: String): Boolean {
        // status 5 marks the sale voucher as voided
        val updatedCount = voucherSaleDao.update(saleVoucherUuid, 5)
        // Succeeds only when at least one row was updated.
        return updatedCount > 0
    }
}
