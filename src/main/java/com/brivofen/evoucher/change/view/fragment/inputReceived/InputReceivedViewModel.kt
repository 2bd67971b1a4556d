/*
 * Exposes priced commodities, the received-input rows, a save outcome and a card result as
 * LiveData for the input-received screen. On construction it starts collecting priced commodities
 * from InputRepository on the IO dispatcher. addFirstItems seeds the rows from the first
 * commodity, so it depends on that flow having emitted. saveReceivedInput persists the rows, posts
 * the outcome and then may write balances.
 */
package com.brivofen.evoucher.change.view.fragment.inputReceived

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.InputReceived
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.data.repositories.InputBalancesRepository
import com.brivofen.evoucher.change.data.repositories.InputRepository
import com.brivofen.evoucher.change.domain.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputReceivedViewModel
@Inject
constructor(
  private val inputRepository: InputRepository,
  private val inputBalancesRepository: InputBalancesRepository,
) : ViewModel() {

  private val _commodity = MutableLiveData<List<CommodityInfo>>()
  val commodity: LiveData<List<CommodityInfo>> = _commodity

  private val _inputReceived = MutableLiveData<List<InputReceived>>()
  val inputReceived: LiveData<List<InputReceived>> = _inputReceived

  private val _saveReceivedInput = MutableLiveData<Boolean>()
  val saveReceivedInput: LiveData<Boolean> = _saveReceivedInput

  private val _cardResult = MutableLiveData<CardResult>()
  val cardResult: LiveData<CardResult> = _cardResult

  init {
    // Started at construction so commodity can hold values before the screen asks for the first
    // row.
    getAllHasPrice()
  }

  /** Update card result */
  fun updateCardResult(cardResult: CardResult) {
    _cardResult.postValue(cardResult)
  }

  private fun getAllHasPrice() {
    viewModelScope.launch(Dispatchers.IO) {
      val menuResult = inputRepository.getAllHasPrice
      // Each emission replaces the commodity list; collection lasts until the flow ends or
      // viewModelScope is cancelled.
      menuResult.collect { _commodity.postValue(it) }
    }
  }

  fun addFirstItems() {
    // With no commodity value yet, or an empty list, firstItem is null and one row with all-null
    // fields is posted.
    val firstItem = commodity.value?.firstOrNull()

    _inputReceived.postValue(
      arrayListOf(
        InputReceived(
          firstItem?.id,
          firstItem?.name,
          firstItem?.measurementUnit?.displayLabel ?: firstItem?.measurementUnit?.key,
        )
      )
    )
  }

  fun addItems(items: List<InputReceived>) {
    _inputReceived.postValue(items)
  }

  suspend fun fetchTodayOpeningBalance(commodityId: Int): Double {
    return inputBalancesRepository.getTodayOpeningBalance(commodityId).let { inputBalance ->
      if (inputBalance != null && inputBalance > 0.0) inputBalance else 0.0
    }
  }

  fun saveReceivedInput(items: List<InputReceived>) {
    viewModelScope.launch(Dispatchers.IO) {
      val saveReceived = inputRepository.saveReceivedInput(items)
      // postValue is used because this runs on an IO thread, not the main thread.
      _saveReceivedInput.postValue(saveReceived)
      Logger.e("InputReceivedViewModel", "Received : $items")
      // Balances are written only when the save returned true, after that result is posted.
      if (saveReceived == true) inputBalancesRepository.saveInputBalances(items)
    }
  }
}
