/*
 * Holds the state behind the redemption checkout screen: it reads the redemption details handed in
 * through the saved state, builds one priced commodity row per requested item and publishes them
 * as LiveData. At creation it also builds the customer card content, which later supplies the sale
 * voucher and customer ids to the save calls. Saving runs on the IO dispatcher and reports back
 * through LiveData: a success flag for the sale voucher, or an error card result when stock is
 * short. On success it also uploads redemptions, but only if the auto-sync preference is on.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.RedemptionCommodity
import com.brivofen.evoucher.change.data.model.RedemptionDetails
import com.brivofen.evoucher.change.data.nfc.model.CardSaleVoucher
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.repositories.RedemptionRepository
import com.brivofen.evoucher.change.data.repositories.RedemptionRepository.RedemptionResult
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import com.brivofen.evoucher.change.domain.util.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedemptionCheckoutViewModel @Inject constructor(
    private val repository: RedemptionRepository,
    state: SavedStateHandle,
    private val sharedPref: SharedPreferences,
    private val syncRepository: SyncRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    companion object {
        const val TAG = "RedemViewModel"
    }

    /**
     * Set synchronously in init from the redemption details; both save overloads read its sale
     * voucher and customer ids, so replacing it changes what later saves are linked to.
     */
    var customerCardContent: CustomerCardContent? = null

    /**
     * Read once at construction; this declaration comes before the init block, so it is already
     * set when init runs. Null when the key is absent, which leads to an empty commodity list.
     */
    private val redemptionDetails: RedemptionDetails? = state["redemption_details"]

    private val _redemptionCommodity = MutableLiveData<List<RedemptionCommodity>>()
    val redemptionCommodity: LiveData<List<RedemptionCommodity>> get() = _redemptionCommodity

    private val _cardResult = MutableLiveData<CardResult>()
    val cardResult: LiveData<CardResult> get() = _cardResult

    /**
     * Posted true only after a successful save, once any auto-sync upload call has returned.
     */
    private val _isUpdateSaleVoucher = MutableLiveData<Boolean>()
    val isUpdateSaleVoucher: LiveData<Boolean> get() = _isUpdateSaleVoucher

    /**
     * Uses postValue, so it can be called from any thread; the value reaches observers later on
     * the main thread.
     */
    fun updateCardResult(cardResult: CardResult) {
        _cardResult.postValue(cardResult)
    }

    /**
     * Loading the commodities runs asynchronously, while the card content is built before
     * construction finishes.
     */
    init {
        getAndCheckRedemptionInputs()
        setCardContent()
    }

    /**
     * Every exit posts a list, even an empty one, so observers get a value whether or not details
     * or inputs are missing.
     */
    private fun getAndCheckRedemptionInputs() {
        val redemptionList = mutableListOf<RedemptionCommodity>()
        viewModelScope.launch(Dispatchers.IO) {
            val details = redemptionDetails ?: run {
                _redemptionCommodity.postValue(redemptionList)
                return@launch
            }
            val entries = details.redemptionInput ?: run {
                _redemptionCommodity.postValue(redemptionList)
                return@launch
            }
            // Entries are handled one by one in input order, each with its own balance lookup, so
            // the output list keeps the input order.
            for (entry in entries) {
                val balanceInfo = repository.getBalanceData(entry.commodityId)
                val jsonBalance = Gson().toJson(balanceInfo)
                Logger.e("Redemption", "Balance Info : $jsonBalance")
                Logger.e("Redemption", "Quantity : ${entry.quantity}")
                Logger.e("Redemption", "Store Available : ${balanceInfo?.endingBalance}")
                // Missing values become 0.0: an entry with a null quantity and no balance record
                // yields quantity, opening balance, ending balance and unit price all 0.0. Every
                // row takes the details' generation date as its redemption date.
                redemptionList.add(
                    RedemptionCommodity(
                        entry.uuid,
                        entry.commodityId,
                        entry.type,
                        entry.unit?.let { MeasurementUnit.getOrCreate(it) },
                        entry.quantity ?: 0.0,
                        entry.totalPrice,
                        balanceInfo?.openingBalance ?: 0.0,
                        balanceInfo?.endingBalance ?: 0.0,
                        balanceInfo?.unitPrice ?: 0.0,
                        redemptionDate = details.generationDate
                    )
                )
                Logger.e(TAG, "Total Price : ${entry.totalPrice}")
                Logger.e(TAG, "Unit Price : ${balanceInfo?.unitPrice}")
                Logger.e(TAG, "Quantity : ${entry.quantity}")
                // Logs the unit price implied by the entry, e.g. totalPrice 10.0 and quantity 2.0
                // log 5.0; it logs null when quantity is null.
                Logger.e(TAG, "Total Price / Quantity : ${entry.quantity?.let { entry.totalPrice / it }}")
            }
            _redemptionCommodity.postValue(redemptionList)
        }
    }

    /**
     * Every field comes from the redemption details, or null when they are absent. The voucher's
     * item list starts empty.
     */
    private fun setCardContent() {
        customerCardContent = CustomerCardContent(
            CardTagType.CUSTOMER,
            redemptionDetails?.customerUuid,
            redemptionDetails?.saleVoucherUuid,
            redemptionDetails?.creditBalanceUuid,
            CardSaleVoucher(
                redemptionDetails?.customerFullName,
                redemptionDetails?.generationDate,
                redemptionDetails?.expiryDate,
                redemptionDetails?.status,
                redemptionDetails?.paymentOption,
                mutableListOf()
            )
        )
    }

    /**
     * Only Success and InsufficientStock change LiveData here; any other result posts nothing.
     */
    fun saveRedemption(redemptionInputs: List<RedemptionCommodity>, status: Short?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.saveRedemption(
                redemptionInputs,
                customerCardContent?.saleVoucherUuid,
                customerCardContent?.customerUuid,
                status
            )
            if (result is RedemptionResult.Success) {
                // The preference defaults to false, so uploading happens only when AUTO_SYNC has
                // been stored as true.
                if (sharedPref.getBoolean("AUTO_SYNC", false))
                    syncRepository.uploadRedemption(appContext)
                _isUpdateSaleVoucher.postValue(true)
            } else if (result is RedemptionResult.InsufficientStock) {
                Logger.e(TAG, "Insufficient stock: commodity=${result.commodityName}, requested=${result.requested}, available=${result.available}")
                _cardResult.postValue(CardResult.Error(message = R.string.stock_insufficient))
            }
        }
    }

    /**
     * Same flow as the overload above, plus a callback run after a successful save.
     */
    fun saveRedemption(redemptionInputs: List<RedemptionCommodity>, status: Short?, action: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.saveRedemption(
                redemptionInputs,
                customerCardContent?.saleVoucherUuid,
                customerCardContent?.customerUuid,
                status
            )
            if (result is RedemptionResult.Success) {
                if (sharedPref.getBoolean("AUTO_SYNC", false))
                    syncRepository.uploadRedemption(appContext)
                _isUpdateSaleVoucher.postValue(true)
                // Runs on the IO dispatcher, after the success value is posted. It is never called
                // when the save fails.
                action()
            } else if (result is RedemptionResult.InsufficientStock) {
                Logger.e(TAG, "Insufficient stock: commodity=${result.commodityName}, requested=${result.requested}, available=${result.available}")
                _cardResult.postValue(CardResult.Error(message = R.string.stock_insufficient))
            }
        }
    }

    private fun getBalanceData(commodityId: Int) {
    }

    /**
     * Falls back to "TRAINING" both when the key is missing and when a null is stored.
     */
    fun getCurrentServer(): String =
        sharedPref.getString("server_address_key", "TRAINING")
            ?: "TRAINING"
}
