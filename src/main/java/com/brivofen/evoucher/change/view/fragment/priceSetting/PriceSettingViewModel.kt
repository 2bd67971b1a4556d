/*
 * Backs a price-setting screen. On creation it starts loading every commodity from the repository
 * into a LiveData list. It then checks the name, unit and price fields and saves a new price for
 * the commodity chosen by commodityId. It also builds a PRICE card payload from commodities that
 * have a positive unit price, and stores price lists read from a card through the repository. Both
 * savePrice and updatePrice report through saveResult, and reset clears the form and save state so
 * the screen can start over.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.data.nfc.model.CardCommodityPrice
import com.brivofen.evoucher.change.data.nfc.model.PriceCardContent
import com.brivofen.evoucher.change.data.repositories.PriceSettingRepository
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.Logger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriceSettingViewModel @Inject constructor(private val repository: PriceSettingRepository) :
    ViewModel() {
    /**
     * Read by filterCommodity and savePrice, so set it before calling them; reset leaves it as it
     * is.
     */
    var commodityId: Int? = null
    private val _commodityList: MutableLiveData<List<CommodityInfo>> = MutableLiveData()
    var commodityList: LiveData<List<CommodityInfo>> = _commodityList
    private val _saveFormState = MutableLiveData<SaveFormState?>()
    val saveFormState: LiveData<SaveFormState?> = _saveFormState
    private val _saveResult = MutableLiveData<SaveResult?>()
    val saveResult: LiveData<SaveResult?> = _saveResult
    private val _commodity = MutableLiveData<CommodityInfo?>()

    private val _cardResult = MutableLiveData<CardResult?>()
    val cardResult: LiveData<CardResult?> = _cardResult

    init {
        getAllCommodity()
    }

    /**
     * Collects the repository flow on the IO dispatcher for the ViewModel's lifetime. postValue is
     * needed off the main thread, and each emission replaces the whole list.
     */
    private fun getAllCommodity() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAllCommodity.collect {
                _commodityList.postValue(it)
            }
        }
    }

    /**
     * Scans the loaded list and returns the last commodity whose id equals commodityId. It returns
     * null if the list has not arrived yet or nothing matches.
     */
    fun filterCommodity(): CommodityInfo? {
        var commodity: CommodityInfo? = null
        commodityList.value?.forEach {
            if (it.id == commodityId) {
                commodity = it
            }
        }
        return commodity
    }

    /**
     * Checks name, then unit, then price, and reports only the first blank field. For example, a
     * blank name and a blank price give just nameError. It uses setValue, so call it on the main
     * thread.
     */
    fun saveDataChanged(name: String?, price: String?, unit: String?) {
        if (name.isNullOrBlank()) {
            _saveFormState.value = SaveFormState(nameError = R.string.is_required)
        } else if (unit.isNullOrBlank()) {
            _saveFormState.value = SaveFormState(unitError = R.string.is_required)
        } else if (price.isNullOrBlank()) {
            _saveFormState.value = SaveFormState(priceError = R.string.is_required)
        } else {
            _saveFormState.value = SaveFormState(isDataValid = true)
        }
    }


    /**
     * The repository's boolean result picks the success or failure message.
     */
    fun savePrice(name: String, price: Double, unit: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.updateCommodityPrice(commodityId, name, price, unit)
            _saveResult.postValue(
                if (result) {
                    SaveResult(commodityId = null, success = R.string.save_successful)
                } else {
                    SaveResult(error = R.string.save_failed, success = null)
                }
            )
        }
    }

    /**
     * Assigns values directly, so call it on the main thread.
     */
    fun reset() {
        _saveFormState.value = null
        _commodity.value = null
        _saveResult.value = null
    }

    /**
     * Drops commodities whose unitPrice is null or not above zero, so prices 5.0, 0.0 and null
     * give one entry. If the list has not loaded, commodityPrice is null.
     */
    fun getSharePrice(): PriceCardContent {
        val list = commodityList.value?.filter { commodity ->
            (commodity.unitPrice ?: 0.0) > 0
        }?.map {
            CardCommodityPrice(it.id, it.unitPrice, null)
        }
        return PriceCardContent(CardTagType.PRICE, commodityPrice = list)
    }


    /**
     * Uses postValue, so it can be called from a background thread.
     */
    fun updateCardResult(cardResult: CardResult) {
        _cardResult.postValue(cardResult)
    }


    fun updatePrice(cardPriceInfo: List<CardCommodityPrice>) {
        viewModelScope.launch {
            Logger.e(TAG, "updatePrice: $cardPriceInfo")
            // An empty list reports empty_price_tag and skips the repository.
            if (cardPriceInfo.isEmpty()) {
                _saveResult.postValue(SaveResult(success = R.string.empty_price_tag))
            } else {
                val result = repository.saveUpdatePrice(cardPriceInfo)
                _saveResult.postValue(
                    if (result) {
                        SaveResult(commodityId = null, success = R.string.save_successful)
                    } else {
                        SaveResult(error = R.string.save_failed, success = null)
                    }
                )
            }
        }
    }

    companion object {
        const val TAG = "PriceSettingViewModel"
    }
}
