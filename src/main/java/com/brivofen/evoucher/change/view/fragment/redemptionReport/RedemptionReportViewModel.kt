/*
 * Loads redemption report data for the screen. getRedemptionReport queries the repository in a
 * coroutine and posts the list to LiveData that the fragment observes. Each call starts its own
 * coroutine, so when calls overlap, the one that finishes last sets the value.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionReport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.CommoditySale
import com.brivofen.evoucher.change.data.repositories.ReportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RedemptionReportViewModel @Inject constructor(
    private val repository: ReportRepository
) : ViewModel() {

    private val _redemptionReport = MutableLiveData<List<CommoditySale>>()
    val redemptionReport: LiveData<List<CommoditySale>> = _redemptionReport

    fun getRedemptionReport(from: Long, to: Long) {
        // The coroutine runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Extend the end date to 23:59:59 of the selected day
            val data = repository.getRedemptionReport(from, to + 86399000)
            _redemptionReport.postValue(data)
        }
    }
}
