/*
 * Loads the sale commodity report for a time range in a coroutine and publishes it as LiveData
 * that the report screen observes.
 */
package com.brivofen.evoucher.change.view.fragment.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.repositories.ReportRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReportViewModel @Inject constructor(
    private val repository: ReportRepository
) : ViewModel() {

    private val _saleCommodityReport = MutableLiveData<List<InputCommodity>?>()
    val saleCommodityReport: LiveData<List<InputCommodity>?> = _saleCommodityReport

    fun getSaleCommodityReport(from: Long, to: Long) {

        viewModelScope.launch {
            // Adjust "to" to get till 11:59:59 PM of that day
            val adjustedTo = to + 86400000 - 1000  // Add 24 hours in milliseconds minus 1 second
            val result = repository.getIssuedVouchersReport(from, adjustedTo)
            // postValue delivers the result to observers on the main thread; the result may be
            // null, which the fragment ignores.
            _saleCommodityReport.postValue(result)
        }
    }
}
