/*
 * Exposes a commission report and a commission rule to the UI through LiveData, and fetches each
 * from ReportRepository in a coroutine tied to this ViewModel's lifetime. Each fetch posts its
 * result when done, and the report can be reset to null between requests.
 */
package com.brivofen.evoucher.change.view.fragment.commissionViewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivofen.evoucher.change.data.model.CommissionResult
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.repositories.ReportRepository
import com.brivofen.evoucher.change.domain.util.Logger

import javax.inject.Inject

import kotlinx.coroutines.launch

class CommissionViewerViewModel @Inject constructor(
    private val repository: ReportRepository

) : ViewModel() {
    private val _commission = MutableLiveData<CommissionResult?>()
    val commission: MutableLiveData<CommissionResult?> = _commission

    /**
     * The end bound is widened by 86,399,000 ms: for example, a `to` of 0 (midnight) becomes
     * 86,399,000, which is 23:59:59 of that same day.
     */
    fun getCommissionReport(from: Long, to: Long) {
        viewModelScope.launch {
            // Extend the end day to its last second
            val data = repository.getCommissionReport(
                from, to + 86_400_000 - 1_000
            )

            // postValue delivers later, so a fetch that finishes after clearCommissionReport puts
            // its report back in place of the null.
            _commission.postValue(data)
        }
    }

    fun clearCommissionReport() {
        // Assigning value directly is synchronous and must happen on the main thread.
        _commission.value = null
    }


    private val _commissionRule = MutableLiveData<CommissionRule?>()
    val commissionRule: LiveData<CommissionRule?> = _commissionRule

    fun getCommissionRule() {
        viewModelScope.launch {
            Logger.e(TAG, "getCommissionRule called")
            val data = repository.getCommissionRule()
            _commissionRule.postValue(data)
        }
    }


    companion object {
        const val TAG = "CommissionViewerViewModel"
    }
}
