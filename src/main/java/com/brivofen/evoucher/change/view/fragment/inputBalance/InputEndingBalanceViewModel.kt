/*
 * Holds the state for the ending-balance input screen and exposes three read-only LiveData
 * streams, each backed by a private mutable copy. On creation it starts collecting the
 * repository's balance flow on the IO dispatcher. Store balances load only when
 * fetchBalancesForStore is called, and the card result is pushed in by the caller.
 */
package com.brivofen.evoucher.change.view.fragment.inputBalance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.InputBalance
import com.brivofen.evoucher.change.data.model.access.InputBalanceData
import com.brivofen.evoucher.change.data.model.access.InputBalanceInfo
import com.brivofen.evoucher.change.data.repositories.InputRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputEndingBalanceViewModel @Inject constructor(
    private val inputRepository: InputRepository,
    private val inputBalanceDao: InputBalanceDao
) : ViewModel() {

    private val _inputBalance: MutableLiveData<List<InputBalanceInfo>> = MutableLiveData()
    val inputBalance: LiveData<List<InputBalanceInfo>>
        get() = _inputBalance

    private val _cardResult = MutableLiveData<CardResult>()
    val cardResult: LiveData<CardResult>
        get() = _cardResult


    private val _storeBalances: MutableLiveData<List<InputBalanceData>> = MutableLiveData()
    val storeBalances: LiveData<List<InputBalanceData>>
        get() = _storeBalances


    init {
        getAllInputBalance()
    }


    fun updateCardResult(cardResult: CardResult) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last one.
        _cardResult.postValue(cardResult)
    }

    private fun getAllInputBalance() {
        // The collection lasts until viewModelScope is cancelled when the ViewModel is cleared,
        // and each emission replaces the previous list.
        viewModelScope.launch(Dispatchers.IO) {
            inputRepository.getAllInputBalance.collect {
                _inputBalance.postValue(it)
            }
        }
    }

    fun fetchBalancesForStore(targetDate: Long){
        // Each call starts its own coroutine, so with overlapping calls the one that finishes last
        // sets storeBalances, which may not be the latest date asked for.
        viewModelScope.launch(Dispatchers.IO) {
            val results = inputRepository.fetchAndEnsureBalancesForDate(targetDate)
            _storeBalances.postValue(results)
        }
    }

    fun updateInputs(inputs: InputBalance) {
        viewModelScope.launch {

        }
    }

}
