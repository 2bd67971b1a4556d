/*
 * Loads a transaction report for a millisecond range from the repository inside viewModelScope and
 * publishes it through LiveData for the report screen. Each finished call replaces the published
 * report, so with overlapping calls the one that finishes last wins.
 */
package com.brivofen.evoucher.change.view.fragment.transactionReport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.TransactionReport
import com.brivofen.evoucher.change.data.repositories.ReportRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class TransactionReportViewModel @Inject constructor(private val repository: ReportRepository) :
    ViewModel() {

    private val _transactionReport = MutableLiveData<TransactionReport>()
    val transactionReport: LiveData<TransactionReport> = _transactionReport

    fun getTransactionReport(from: Long, to: Long) {
        viewModelScope.launch {
            // extend the end date to 23:59:59 so the whole last day is included
            val transactions = repository.getTransactionReport(from, to + 86399000)
            // postValue may be called off the main thread; if several posts land before delivery,
            // observers receive only the last.
            _transactionReport.postValue(transactions)
        }
    }
}
