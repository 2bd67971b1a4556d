/*
 * Holds the input screen's state: the priced commodities from InputRepository, the customer id
 * from saved state, the entered commodity rows and crops loaded once at creation. addFirstItems
 * builds a starter row from the current value of commodity. Because asLiveData collects only while
 * commodity is observed, commodity must be observed and have emitted before addFirstItems is
 * called, or that row's commodity fields are null.
 */
package com.brivofen.evoucher.change.view.fragment.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.data.model.crop.CropBean
import com.brivofen.evoucher.change.data.repositories.InputRepository
import com.brivofen.evoucher.change.data.repositories.crop.CropRepository
import com.brivofen.evoucher.change.domain.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InputViewModel @Inject constructor(
    cropRepository: CropRepository,
    inputRepository: InputRepository,
    state: SavedStateHandle,
) : ViewModel() {

    val commodity: LiveData<List<CommodityInfo>> = inputRepository.getAllHasPrice
        .asLiveData()
    /**
     * Read once at construction, this is null when the key is absent; it does not throw the way
     * InputFragmentArgs does.
     */
    val customerId: String? = state["customer_uuid"]

    private val _inputCommodity = MutableLiveData<List<InputCommodity>>()
    val inputCommodity: LiveData<List<InputCommodity>> = _inputCommodity

    private val _crops = MutableLiveData<List<CropBean>>()
    val crops: LiveData<List<CropBean>> = _crops

    init {
        viewModelScope.launch {
            // Only the first emission of the crops flow is taken, so later changes to crops never
            // reach _crops.
            val crops = cropRepository
                .crops()
                .first()
            Logger.e("CROPS", crops.toString())
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            _crops.value = crops
        }

    }

    /**
     * Posts a list holding one row with a fresh random UUID, filled from the first priced
     * commodity; the unit falls back to measurementUnit.key when displayLabel is null.
     */
    fun addFirstItems() {
        _inputCommodity.postValue(
            arrayListOf(
                InputCommodity(
                    java.util.UUID.randomUUID().toString(),
                    this@InputViewModel.commodity.value?.firstOrNull()?.id,
                    this@InputViewModel.commodity.value?.firstOrNull()?.name,
                    this@InputViewModel.commodity.value?.firstOrNull()?.measurementUnit?.displayLabel
                        ?: this@InputViewModel.commodity.value?.firstOrNull()?.measurementUnit?.key,
                    this@InputViewModel.commodity.value?.firstOrNull()?.unitPrice)
            ),
        )
    }
    /**
     * Replaces all rows at once; because postValue is asynchronous, inputCommodity.value may still
     * be stale right after this call.
     */
    fun saveItems(items: List<InputCommodity>) {
        _inputCommodity.postValue(items)
    }

}
