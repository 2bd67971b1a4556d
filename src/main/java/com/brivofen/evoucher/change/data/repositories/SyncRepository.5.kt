package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao
import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.model.CardAllocation
import com.brivofen.evoucher.change.data.model.Commodity
import com.brivofen.evoucher.change.data.model.PenaltyType
import com.brivofen.evoucher.change.data.model.ServiceChargeType
import com.brivofen.evoucher.change.data.model.Voucher
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.CardAllocationService
import com.brivofen.evoucher.change.data.remote.service.CommodityService
import com.brivofen.evoucher.change.data.remote.service.LoanService
import com.brivofen.evoucher.change.data.remote.service.VoucherService
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toCardAllocationEntity
import com.brivofen.evoucher.change.domain.util.toCommodityEntity
import com.brivofen.evoucher.change.domain.util.toCommodityPriceEntity
import com.brivofen.evoucher.change.domain.util.toPenaltyTypeEntity
import com.brivofen.evoucher.change.domain.util.toServiceChargeTypeEntity
import com.brivofen.evoucher.change.domain.util.toVoucherSaleEntity

// Holds the suspending routines that download penalty types, service charge
// types, vouchers, card allocations and commodities and store them in the
// local database.
class SyncRepository(
   private val loanApi: LoanService,
   private val voucherApi: VoucherService,
   private val cardAllocationApi: CardAllocationService,
   private val commodityApi: CommodityService,
   private val voucherSaleDao: VoucherSaleDao,
   private val cardAllocationDao: CardAllocationDao,
   private val commodityDao: CommodityDao,
   private val penaltyTypeDao: PenaltyTypeDao,
   private val serviceChargeTypeDao: ServiceChargeTypeDao
) :
   AgentAuthentication {

   /**
    * Every download reads these fields when it runs, so the values held at that moment are the
    * ones sent to the services and stamped on the stored rows.
    */
   private var officerId: Int = 0
   private var organizationId: Int = 0
   private var environmentType: String = ""

   /**
    * Whatever the outcome, the response is returned unchanged. Rows are written only for a Success
    * with a non-empty body, so on a failure the stored penalty types stay as they were.
    */
   suspend fun downloadPenaltyTypes(): NetworkResponse<List<PenaltyType>, ErrorResponse> =
      loanApi.getPenaltyTypes(organizationId).also {
      Logger.e("SyncRepository", "Response Type : $it")
      if (it is NetworkResponse.Success) {
         val responseMessage = it.body
         // An empty body skips the DAO call, leaving the existing rows in place.
         if (responseMessage.isNotEmpty()) {
            val list = responseMessage.map { item -> item.toPenaltyTypeEntity() }
            penaltyTypeDao.insertOrUpdate(list)
         }
      }
   }

   suspend fun downloadServiceChargeTypes(): NetworkResponse<List<ServiceChargeType>, ErrorResponse> =
      loanApi.getServiceChargeTypes(organizationId).also {
      Logger.e("SyncRepository", "Response Type : $it")
      if (it is NetworkResponse.Success) {
         val responseMessage = it.body
         if (responseMessage.isNotEmpty()) {
            val list = responseMessage.map { item -> item.toServiceChargeTypeEntity() }
            serviceChargeTypeDao.insertOrUpdate(list)
         }
      }
   }

   // The second parameter of getVoucher keeps its default value.
   suspend fun downloadVoucher(): NetworkResponse<List<Voucher>, ErrorResponse> =
      voucherApi.getVoucher(officerId, status = "").also {
         if (it is NetworkResponse.Success) {
            val responseMessage = it.body
            if (responseMessage.isNotEmpty()) {
               // Each voucher is tagged with the current organizationId and environmentType, which
               // the response itself does not carry.
               val list = responseMessage.map { item ->
                  item.toVoucherSaleEntity(organizationId, environmentType)
               }
               voucherSaleDao.insertOrUpdate(list)
            }
         }
      }

   suspend fun getCardAllocation(): NetworkResponse<List<CardAllocation>, ErrorResponse> =
      cardAllocationApi.getCardAllocation(officerId).also {
         if (it is NetworkResponse.Success) {
            val responseMessage = it.body
            if (responseMessage.isNotEmpty()) {
               val list = responseMessage.map { item ->
                  item.toCardAllocationEntity(environmentType)
               }.toTypedArray()
               // This DAO method takes varargs, so the mapped list is turned into an array and
               // spread.
               cardAllocationDao.insertOrUpdate(*list)
            }
         }
      }

   suspend fun downloadCommodity(): NetworkResponse<List<Commodity>, ErrorResponse> =
      commodityApi.getCommodityList().also {
         if (it is NetworkResponse.Success) {
            val responseMessage = it.body
            if (responseMessage.isNotEmpty()) {
               val list = responseMessage.map { item ->
                  item.toCommodityEntity()
               }
               commodityDao.insertOrUpdate(list)

               // insert commodity prices
               val priceList = responseMessage.map { item ->
                  item.toCommodityPriceEntity(organizationId, environmentType)
               }
               commodityDao.insertPrice(priceList)
            }
         }
      }
}
