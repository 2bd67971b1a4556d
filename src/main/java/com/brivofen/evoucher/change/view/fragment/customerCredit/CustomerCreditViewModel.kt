/*
 * Shows a customer's credits and loans, keyed by the customer_uuid read from SavedStateHandle.
 * Credit balances stream from the credits repository as lifecycle-aware LiveData. The customer's
 * loans are fetched on the IO dispatcher at construction and posted to farmerLoans. loanBalance
 * stays empty until getLoanBalance is called for one loan. A missing customer_uuid reaches both
 * repositories as an empty string.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.model.access.CustomerCreditsInfo
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository
import com.brivofen.evoucher.change.data.repositories.CustomerCreditsRepository
import com.brivofen.evoucher.change.domain.util.Logger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerCreditViewModel @Inject constructor(
    repository: CustomerCreditsRepository,
    private val creditRepaymentRepository: CreditRepaymentRepository,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction, so later changes to the saved state are not seen.
     */
    private val customerUuid: String? = state.get("customer_uuid")



    /**
     * The repository Flow is collected only while this LiveData has active observers. A null
     * customerUuid is passed as an empty string.
     */
    val customerCredits: LiveData<List<CustomerCreditsInfo>> =
        repository.getAllCreditBalance(customerUuid ?: "").asLiveData()

    private val _loanBalance = MutableLiveData<LoanBalanceInfo>()
    val loanBalance: LiveData<LoanBalanceInfo> = _loanBalance

    private val _farmerLoans = MutableLiveData<List<LoanBalancesEntity>>()
    val farmerLoans: LiveData<List<LoanBalancesEntity>> = _farmerLoans

    fun loadFarmerLoans() {
        Logger.e(TAG,"Customer uuid: $customerUuid")
        // The work runs off the main thread, so results go out through postValue; if this is
        // called again, observers see the most recently posted list.
        viewModelScope.launch(Dispatchers.IO) {
            val loans = creditRepaymentRepository.getLoanBalanceByCustomerUuid(customerUuid?:"")
            Logger.e(TAG, "getFarmerLoans: ${Gson().toJson(loans)}")
            _farmerLoans.postValue(loans)
        }
    }

    /**
     * The default null loanUuid is passed to the repository as an empty string.
     */
    fun getLoanBalance(loanUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val loans = creditRepaymentRepository.getAllLoanBalance()
            val balance = creditRepaymentRepository.getLoanBalanceInfoByLoanBalanceUuid(loanUuid ?: "")
            _loanBalance.postValue(balance)
        }
    }

    /**
     * Runs after the property initializers above, so customerUuid is already set when
     * loadFarmerLoans reads it.
     */
    init {
        loadFarmerLoans()
    }

    companion object {
        const val TAG = "CustomerCreditViewModel"
    }
}
