/*
 * Backs the credit repayment screen: on creation it loads the selected loan balance and the
 * cashier's user name, and exposes these with the login, save and card results as LiveData for the
 * view to observe. The loan balance UUID comes from saved state under "loan_balance_uuid" unless a
 * caller passes another one to getLoanBalance. Most repository calls run on the IO dispatcher and
 * publish through postValue, so observers receive results on the main thread. saveRepayment needs
 * the loan balance to have been posted already; until then it reports credit_not_sync instead of
 * saving.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.cashierApproval.OperationResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CreditRepaymentViewModel @Inject constructor(
    private val repository: CreditRepaymentRepository,
    state: SavedStateHandle
) : ViewModel() {
    private val _loanBalance = MutableLiveData<LoanBalanceInfo>()
    val loanBalance: LiveData<LoanBalanceInfo> = _loanBalance

    private val _loanBalancesData = MutableLiveData<LoanBalancesEntity>()
    val loanBalancesData: LiveData<LoanBalancesEntity> = _loanBalancesData

    private val _loginResult = MutableLiveData<OperationResult>()
    val loginResult: LiveData<OperationResult> = _loginResult

    private val _userName = MutableLiveData<String?>()
    val userName: LiveData<String?> = _userName

    private val _saveResult = MutableLiveData<OperationResult>()
    val saveResult: LiveData<OperationResult> = _saveResult

    private val _cardResult = MutableLiveData<CardResult>()
    val cardResult: LiveData<CardResult> = _cardResult

    private val _loanBalanceTransactionUuid = MutableLiveData<String>()
    val loanBalanceTransactionUuid: LiveData<String> = _loanBalanceTransactionUuid

    /**
     * Read once at construction. getLoanBalance falls back to it when called without an argument,
     * and saveRepayment sends it as the loan transaction UUID, or an empty string when it is null.
     */
    var loanBalanceUuid: String? = state.get("loan_balance_uuid")

    init {
        getLoanBalance()
        getCashierUserName()
    }

    /**
     * Loads the loan balance transaction entity for the given loan into the LiveData.
     */

    private fun loadLoanBalanceTransactionUuid(loanUuid: String?) {
        // Runs in its own coroutine, so the entity may be posted after getLoanBalance has already
        // posted the balance info; a null UUID is queried as an empty string.
        viewModelScope.launch(Dispatchers.IO) {
            Logger.e(TAG, ": loanUuid : $loanUuid")
            val data = repository.getLoanBalancesData(loanUuid?:"")
            Logger.e(TAG, "loanBalancesData: $data")
            _loanBalancesData.postValue(data)
        }
    }


    fun updateCardResult(cardResult: CardResult) {
        _cardResult.postValue(cardResult)
    }

    fun getLoanBalance(loanUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val all = repository.getAllLoanBalance()
            // The lookup key is the argument, then loanBalanceUuid, then an empty string; for
            // example, the call from init has no argument, so it uses the saved-state value.
            val info =
                repository.getLoanBalanceInfoByLoanBalanceUuid(loanUuid ?: loanBalanceUuid ?: "")
            Logger.e(TAG, "loanBalanceInfo: $info")
            _loanBalance.postValue(info)
            loadLoanBalanceTransactionUuid(loanUuid ?: loanBalanceUuid)
            Logger.e(TAG, ": loanBalanceTransactionUuid : ${loanBalanceTransactionUuid.value}")
        }
    }

    private fun getCashierUserName() {
        // Uses viewModelScope's default main dispatcher, unlike the other loaders, and posts the
        // name even when it is null.
        viewModelScope.launch {
            val cashierName = repository.getCashierUserName()
            _userName.postValue(cashierName)
        }
    }

    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val logged = repository.offlineCashierLogin(username, password)
            // A null result from the offline login is reported as login_failed; any non-null
            // result counts as success.
            if (logged == null) {
                _loginResult.postValue(OperationResult(error = R.string.login_failed))
            } else {
                _loginResult.postValue(OperationResult(success = R.string.cashier_login_success))
            }
        }
    }

    fun saveRepayment(repaymentAmount: Double) {
        // Checked on the caller's thread before launching. The value exists only after
        // getLoanBalance's postValue has been delivered, so a call made before then yields
        // credit_not_sync.
        if (loanBalance.value == null) {
            _saveResult.postValue(OperationResult(R.string.credit_not_sync))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("CREDIT REPAYMENT VM", "saveRepayment: ${loanBalance.value}")
            val success = repository.saveCreditRepayment(
                loanBalance.value!!,
                repaymentAmount,
                loanTransactionUuid = loanBalanceUuid ?: "",
            )
            if (success) {
                _saveResult.postValue(OperationResult(success = R.string.save_successful))
            } else {
                _saveResult.postValue(OperationResult(R.string.unknown_error_text))
            }
        }
    }

    companion object {
        const val TAG = "CreditRepaymentViewModel"

    }
}
