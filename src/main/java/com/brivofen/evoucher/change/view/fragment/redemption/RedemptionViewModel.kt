/*
 * A ViewModel for the redemption screen. It turns card content read over NFC into a
 * RedemptionDetails by looking up each entitlement's commodity. It checks entitlements against
 * locally stored redemptions, runs the offline cashier login, loads the store user name and
 * reports device status. Coroutines publish results through LiveData. customerCardContent keeps
 * the last card given to getCardDetail until reset clears it, and organizationId limits every
 * redemption query to one organization.
 */
package com.brivofen.evoucher.change.view.fragment.redemption

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.RedemptionDetails
import com.brivofen.evoucher.change.data.nfc.model.CardCommodityEntitlement
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.AgentAuthentication
import com.brivofen.evoucher.change.data.repositories.RedemptionRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.cashierApproval.OperationResult
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class RedemptionViewModel @Inject constructor(
    internal val repository: RedemptionRepository,
    private val syncRepository: SyncRepository,
    private val redemptionDao: RedemptionDao,
    private val sharedPref: SharedPreferences,
    private val agentAuthentication: AgentAuthentication
) : ViewModel() {

    /**
     * Read once at construction, so later preference changes are not seen. It is -1 when the key
     * was never stored, and that value still goes into the DAO query.
     */
    private var organizationId = sharedPref.getInt("AUTH_ORGANIZATION_ID", -1)

    /**
     * Holds null after reset, which observers can treat as no card loaded.
     */
    internal val _cardDetails = MutableLiveData<RedemptionDetails?>()
    val cardDetails: LiveData<RedemptionDetails?> = _cardDetails

    private val _cardResult = MutableLiveData<CardResult>()
    val cardResult: LiveData<CardResult> = _cardResult

    /**
     * Set synchronously in getCardDetail before the lookup coroutine starts, so it is available
     * before cardDetails is posted.
     */
    var customerCardContent: CustomerCardContent? = null

    private val _loginResult = MutableLiveData<OperationResult?>()
    val loginResult: LiveData<OperationResult?> = _loginResult

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> = _userName

    private val _uploadDeviceStatusResult = MutableLiveData<SyncResult>()
    val uploadDeviceStatusResult: LiveData<SyncResult> = _uploadDeviceStatusResult

    /**
     * Falls back to "NOT_ROLE" when no role name is stored.
     */
    var roleName: String = sharedPref.getString("AUTH_ROLE_NAME", null) ?: "NOT_ROLE"

    /**
     * Starts loading the user name as soon as the ViewModel is created, so observers of userName
     * need no explicit call.
     */
    init {
        getStoreUserName()
    }

    /**
     * postValue works from any thread, but if several posts land before the main thread runs,
     * observers receive only the last one.
     */
    fun updateCardResult(cardResult: CardResult) {
        _cardResult.postValue(cardResult)
    }

    fun getCardDetail(cardContent: CustomerCardContent) {
        customerCardContent = cardContent
        viewModelScope.launch(Dispatchers.IO) {
            val entitlementCommodity = mutableListOf<InputCommodity>()
            // If the voucher or its entitlement list is null, nothing is added and details are
            // still posted with an empty redemptionInput.
            cardContent.saleVoucher?.commodityEntitlement?.forEach {
                Logger.e(
                    "RedemptionViewModel", "Commodity Entitlement: $it"
                )
                val commodity = repository.getCommodity(it.commodityId)
                // Entitlements whose commodity is not found are skipped. For example, three
                // entitlements with one unknown commodity give two inputs.
                if (commodity != null) {
                    // Each kept entitlement must carry a commodityEntitlementUuid, because the
                    // non-null assertion throws inside the coroutine otherwise.
                    entitlementCommodity.add(
                        InputCommodity(
                            uuid = it.commodityEntitlementUuid!!,
                            commodityId = commodity.id,
                            type = commodity.name,
                            unit = commodity.measurementUnit.toString(),
                            unitPrice = it.unitPrice,
                            // Payment option 2 gets a 20% discount
                            discount = if(cardContent.saleVoucher?.paymentOption == 2.toShort()) 20.0 else 0.0,
                            quantity = it.quantity
                        )
                    )
                }
            }

            val redemptionDetails = RedemptionDetails(
                customerUuid = cardContent.customerUuid,
                saleVoucherUuid = cardContent.saleVoucherUuid,
                creditBalanceUuid = cardContent.creditBalanceUuid,
                customerFullName = cardContent.saleVoucher?.customerFullName,
                generationDate = cardContent.saleVoucher?.generationDate,
                expiryDate = cardContent.saleVoucher?.expiryDate,
                status = cardContent.saleVoucher?.status,
                paymentOption = cardContent.saleVoucher?.paymentOption,
                redemptionInput = entitlementCommodity
            )
            // Posted only after every lookup finishes, so observers get the complete list in one
            // update.
            _cardDetails.postValue(redemptionDetails)
        }
    }

    /**
     * Clears both the published details and the stored card content.
     */
    fun reset() {
        _cardDetails.postValue(null)
        customerCardContent = null
    }
    /**
     * Get entitlements that haven't been redeemed yet for this voucher
     */
    suspend fun getUnredeemedEntitlements(
        voucherUuid: String,
        allEntitlements: List<CardCommodityEntitlement>
    ): List<CardCommodityEntitlement> {
        // Returns only this organization's redemptions for the voucher.
        val redemptions = redemptionDao.getRedemptionsByVoucher(voucherUuid, organizationId)
        // A set makes the membership test cheap and merges repeated redemptions of the same
        // entitlement.
        val redeemedUuids = redemptions.map { it.commodityEntitlementUuid }.toSet()

        // For example, entitlements A, B and C with a stored redemption for B return A and C, in
        // their original order.
        return allEntitlements.filter { entitlement ->
            entitlement.commodityEntitlementUuid !in redeemedUuids
        }
    }

    /**
     * Check if entire voucher can be marked as fully redeemed
     */
    suspend fun isVoucherRedeemed(
        voucherUuid: String,
        currentEntitlements: List<CardCommodityEntitlement>
    ): Boolean {
        val unredeemed = getUnredeemedEntitlements(voucherUuid, currentEntitlements)
        // Also true when currentEntitlements is empty, since nothing remains to redeem.
        return unredeemed.isEmpty()
    }

    fun setLoginResult(value: OperationResult?) {
        _loginResult.postValue(value)
    }

    fun storeLogin(username: String, password: String) {

        viewModelScope.launch {
            val agent = agentAuthentication.offlineCashierLogin(username, password)

            // A null agent is treated as a failed login, and any other result as success.
            if (agent == null) {
                setLoginResult(OperationResult(error = R.string.login_failed))
            }else{
                setLoginResult(OperationResult(success = R.string.store_login_success))
            }
        }
    }

    private fun getStoreUserName() {
        viewModelScope.launch {
            _userName.postValue(agentAuthentication.getStoreUserName())
        }
    }

    fun getCurrentServer(): String {
        // Returns "TRAINING" when no server address has been stored.
        return sharedPref.getString("server_address_key", "TRAINING") ?: "TRAINING"
    }


    /**
     * Upload Device status details
     * */
    fun uploadDeviceStatus(appVersion: String, serialNumber: String, imei: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted first so the UI can show progress during the upload.
            _uploadDeviceStatusResult.postValue(SyncResult(loading = true))
            // Uses the current date and time when no last login time has been saved.
            val lastLoginTime = sharedPref.getString("last_login_time", KTimeUtil.getCurrentDateTime())?:KTimeUtil.getCurrentDateTime()
            val result = syncRepository.uploadDeviceStatus(appVersion, serialNumber, imei, lastLoginTime)
            Logger.e("SyncViewModel", "Device Status Upload Result >> $result")

            when (result) {
                is NetworkResponse.Success -> {
                }

                is NetworkResponse.DefaultApiError -> {
                }

                is NetworkResponse.NetworkError -> {
                }

                is NetworkResponse.Empty -> {
                }
                else -> {}
            }
            // Loading is switched off after every result type, and the result itself is only
            // logged.
            _uploadDeviceStatusResult.postValue(SyncResult(loading = false))
        }
    }
}
