/*
 * Holds the state for voiding a sale voucher, exposed as LiveData: commodity rows built from the
 * customer card content, a card result, the cashier's user name and an offline login result.
 * setCustomerCardContent must be called before getAllCardCommodityDetail, or an empty list is
 * posted. Repository calls run in viewModelScope, and results are published with postValue so they
 * can come from background threads.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.repositories.VoidVoucherRepository
import com.brivofen.evoucher.change.view.fragment.cashierApproval.OperationResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class VoidVoucherViewModel @Inject constructor(
    private val repository: VoidVoucherRepository
) : ViewModel() {


    /**
     * Plain field, not LiveData, so observers are not told when it changes;
     * getAllCardCommodityDetail reads it on an IO coroutine.
     */
    private var _customerCardContent: CustomerCardContent? = null


    fun getCustomerCardContent(): CustomerCardContent? {
        return _customerCardContent
    }

    fun setCustomerCardContent(customerCardContent: CustomerCardContent?) {
        this._customerCardContent = customerCardContent
    }

    //Frontend related
    private val _cardInput = MutableLiveData<List<InputCommodity>>()
    val cardInput: LiveData<List<InputCommodity>> = _cardInput

    private val _cardResult = MutableLiveData<CardResult>()
    val cardResult: LiveData<CardResult> = _cardResult

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> = _userName

    //Login related
    private val _loginResult = MutableLiveData<OperationResult>()
    val loginResult: LiveData<OperationResult> = _loginResult

    /**
     * Loads the cashier name once at creation, so userName fills without the view asking.
     */
    init {
        getCashierUserName()
    }

    fun getAllCardCommodityDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            val tempInputCommodity = mutableListOf<InputCommodity>()
            // Each entitlement is matched to a stored commodity by its id; entitlements whose
            // lookup returns null are skipped, so the list can be shorter than the entitlements.
            _customerCardContent?.saleVoucher?.commodityEntitlement?.run {
                for (it in this) {
                    val commodity = repository.getCommodity(it.commodityId)
                    commodity?.run {
                        tempInputCommodity.add(
                            InputCommodity(
                                commodityId = id,
                                type = name,
                                unit = StringBuilder().append(measurementUnit).toString(),
                                unitPrice = it.unitPrice,
                                discount = if (_customerCardContent?.saleVoucher?.paymentOption?.toInt() == 2) 20.0 else 0.0,
                                quantity = it.quantity

                            )
                        )
                    }

                }
            }
            // A copy of the list is posted, so observers never see the working list; postValue is
            // required because this runs off the main thread.
            _cardInput.postValue(tempInputCommodity.toList())
        }


    }

    fun setLoginResult(value: OperationResult?) {
        _loginResult.postValue(value)
    }


    /**
     * Fire-and-forget: no result or error is reported back to the view.
     */
    fun updateSaleVoucherToVoid(saleVoucherUuid: String) {
        viewModelScope.launch {
            repository.updateVoucherStatus(saleVoucherUuid)
        }
    }

    private fun getCashierUserName() {
        viewModelScope.launch {
            val cashierUserName = repository.getCashierUserName()
            _userName.postValue(cashierUserName)
        }
    }

    fun updateCardResult(cardResult: CardResult) {
        _cardResult.postValue(cardResult)
    }

    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            //Do offline cashier login
            val cashierLoginResult = repository.offlineCashierLogin(username, password)
            // A null repository result counts as failure and any non-null result as success; both
            // outcomes are posted to loginResult.
            if (cashierLoginResult == null) {
                setLoginResult(OperationResult(error = R.string.login_failed))
            } else {
                setLoginResult(OperationResult(success = R.string.cashier_login_success))
            }

        }
    }
}
