package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.local.entity.RedemptionResponse
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.DeviceStatus
import com.brivofen.evoucher.change.data.model.Voucher
import com.brivofen.evoucher.change.data.model.crop.CropBean
import com.brivofen.evoucher.change.data.model.response.AuthResponse
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.Authentication
import com.brivofen.evoucher.change.data.remote.service.RedemptionService
import com.brivofen.evoucher.change.data.remote.service.SettingService
import com.brivofen.evoucher.change.data.remote.service.VoucherService
import com.brivofen.evoucher.change.data.repositories.crop.CropRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toRedemptionEntity
import com.brivofen.evoucher.change.domain.util.toVoucherSaleEntity

// Syncs vouchers, redemptions, crops and device status with the server and
// delegates the agent authentication contract.
class SyncRepository(
    private val authApi: Authentication,
    private val voucherApi: VoucherService,
    private val settingApi: SettingService,
    private val redemptionApi: RedemptionService,
    private val voucherSaleDao: VoucherSaleDao,
    private val commodityDao: CommodityDao,
    private val redemptionDao: RedemptionDao,
            private val agentAuthentication: AgentAuthentication,
    private val cropRepository: CropRepository
) : AgentAuthentication {

    /**
     * These four values are stamped onto every voucher and redemption row saved here, and
     * officerId and roleName go into the uploaded device status. They start as 0 and empty
     * strings.
     */
    private var officerId: Int = 0
    private var organizationId: Int = 0
    private var roleName: String = ""
    private var environmentType: String = ""

    suspend fun downloadPastMonthVouchers():
            NetworkResponse<List<Voucher>, ErrorResponse> {
        Logger.e("SyncRepository", "Commodities : ${commodityDao.commodities()} " )
        // Commodities are read once, before mapping, so every voucher in this batch is converted
        // against the same list.
        val commodity = commodityDao.commodities()
        val result = voucherApi.getPassMonthVouchers()
        when(result) {
            is NetworkResponse.Success -> {
                // An empty response writes nothing, so rows already stored locally stay as they
                // are.
                if(result.body.isNotEmpty()) {
                    // Unlike redemptions, a failing write here is not caught. It propagates out of
                    // this call instead of returning the result.
                    voucherSaleDao.insertOrUpdate(
                        result.body.map { it.toVoucherSaleEntity(
                            organizationId,
                            commodity,
                            environmentType) }
                    )
                }
            }
            else -> {

            }
        }

        // The network result is returned unchanged on every path, so callers check success or
        // failure on it, not on the local write.
        return result
    }

    suspend fun downloadPastMonthRedemptions(): NetworkResponse<List<RedemptionResponse>, ErrorResponse> {
        val redemptionResponse =  redemptionApi.pastMonthRedemptions()
        Logger.e("SyncRepository", "Redemption response : $redemptionResponse" )
        when(redemptionResponse) {
            is NetworkResponse.Success -> {
                if (redemptionResponse.body.isNotEmpty()) {
                     // A failed local insert is logged and swallowed. The caller still receives
                     // the network Success, so it cannot tell that nothing was stored.
                     try {
                         redemptionDao.insert(
                             redemptionResponse.body.map {
                                 it.toRedemptionEntity(
                                     organizationId,
                                     environmentType
                                 )
                             }
                         )
                     }catch (e: Exception) {
                         Logger.e("SyncRepository", "Exception : $e")
                     }
                }
            }
            else -> {

            }
        }
        return redemptionResponse
    }

    suspend fun downloadCrops(): NetworkResponse<List<CropBean>, ErrorResponse> {
        val result =  settingApi.cropFetch()
        when(result) {
            is NetworkResponse.Success -> {
                // An empty crop list skips the save, so previously stored crops are not replaced
                // by nothing.
                if (result.body.isNotEmpty()) {
                    cropRepository.save(result.body)
                }
            }
            else -> {

            }
        }

        return result
    }

    suspend fun uploadDeviceStatus(
        appVersion: String?,
        serialNumber: String?,
        imei: String?,
        lastLoginTime: String?
    ): NetworkResponse<List<ApiMessage>, ErrorResponse> {
        val deviceStatus =  DeviceStatus(
            appVersion,
            serialNumber,
            imei,
            officerId,
            roleName,
            lastLoginTime,
        )
        // The endpoint takes a list, so this single status is sent as a one-element list.
        val result =  authApi.uploadDeviceStatus(listOf(deviceStatus))
        when(result) {
            is NetworkResponse.Success -> {
                if (result.body.isNotEmpty()) {
                }
            }
            else -> {

            }
        }

        return result
    }

    /**
     * Every AgentAuthentication member below only forwards to the injected agentAuthentication and
     * adds no behaviour of its own.
     */
    override suspend fun authentication(
        username: String,
        password: String,
        auto: Boolean
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return agentAuthentication.authentication(username, password, auto)
    }

    override suspend fun cashierAuthentication(
        username: String,
        password: String
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return agentAuthentication.cashierAuthentication(username, password)
    }

    override suspend fun getCashierInfo(): OfficerEntity {
        return agentAuthentication.getCashierInfo()
    }

    override suspend fun getCashierUserName(): String {
        return agentAuthentication.getCashierUserName()
    }

    override suspend fun getStoreUserName(): String {
        return agentAuthentication.getStoreUserName()
    }

    override suspend fun hasBasicOfflineSetting(): Boolean {
        return agentAuthentication.hasBasicOfflineSetting()
    }

    override suspend fun isFirstLogin(userId: Int): Boolean {
        return agentAuthentication.isFirstLogin(userId)
    }

    override suspend fun offlineCashierLogin(username: String, password: String): OfficerEntity {
        return agentAuthentication.offlineCashierLogin(username, password)
    }

    override suspend fun offlineStoreLogin(username: String, password: String): OfficerEntity {
        return agentAuthentication.offlineStoreLogin(username, password)
    }

    override fun saveSession(
        officerId: Int,
        organizationId: Int,
        userId: Int,
        roleName: String,
        token: String,
        tokenExpiry: Long?,
        nfcKey: String
    ): Boolean {
        return agentAuthentication.saveSession(
            officerId,
            organizationId,
            userId,
            roleName,
            token,
            tokenExpiry,
            nfcKey
        )
    }


    companion object {
    }
}
