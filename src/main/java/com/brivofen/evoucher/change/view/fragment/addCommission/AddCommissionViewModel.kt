/*
 * Records a new commission rule for the signed-in organization and exposes the stored rule for
 * display. The server address saved in SharedPreferences is read once at construction and mapped
 * to an environment label, and every rule created later is stamped with that label. addCommission
 * writes through the DAO and reports completion on addCommissionResult. getCommissionRule loads
 * the current rule from the report repository into commissionRule.
 */
package com.brivofen.evoucher.change.view.fragment.addCommission

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.repositories.ReportRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddCommissionViewModel @Inject constructor(
    private val sharedPref: SharedPreferences,
    private val commissionRuleDao: CommissionRuleDao,
    private val syncRepository: SyncRepository,
    private val reportRepository: ReportRepository
) : ViewModel() {
    private val currentServerName: String = sharedPref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/")
        ?: "http://203.0.113.10:8080/evoucher/api/v1/"
    /**
     * The checks run in order, so the production test wins if an address matches more than one. An
     * address that matches none is labelled "UAT". The label is fixed for the ViewModel's
     * lifetime, so a server change made after construction is not reflected.
     */
    private var environmentType: String = when {
        NetworkUtils.isProdEnvironment(currentServerName) -> "PROD"
        NetworkUtils.isDevEnvironment(currentServerName) -> "DEV"
        NetworkUtils.isUatEnvironment(currentServerName) -> "UAT"
        else -> "UAT"
    }

    private val _addCommissionResult = MutableLiveData<Boolean>(false)
    val addCommissionResult: LiveData<Boolean> = _addCommissionResult

    private val _commissionRule = MutableLiveData<CommissionRule>()
    val commissionRule: LiveData<CommissionRule> = _commissionRule


    /**
     * Runs on the main dispatcher, so both direct value assignments are safe here. The result
     * drops to false, then rises to true only after the DAO call returns. If that call throws, the
     * result stays false.
     */
    fun addCommission(type: Short, amount: Double, dateTo: Long?) {
        viewModelScope.launch {
            // Falls back to -1 when no organization id has been stored, and the rule is still
            // written under that id.
            val orgID = sharedPref.getInt("AUTH_ORGANIZATION_ID", -1)
            _addCommissionResult.value = false
            // Ensure dateFrom and createdDate are set to currentTime
            val currentTime = System.currentTimeMillis()
            // dateFrom and createdDate share one timestamp. A null dateTo is passed through
            // unchanged.
            val commissionRuleEntity = CommissionRuleEntity(
                amount = amount,
                status = 1,
                dateFrom = currentTime,
                createdDate = currentTime,
                dateTo = dateTo,
                commissionUnit = null,
                organizationId = orgID,
                dmlFlag = null,
                type = type,
                updatedDate = null,
                envProfile = environmentType
            )

            commissionRuleDao.replaceActiveRules(orgID, listOf(commissionRuleEntity))
            _addCommissionResult.value = true
        }
    }


    fun getCommissionRule() {
        viewModelScope.launch {
            Logger.e("CommissionViewerViewModel", "getCommissionRule called")
            // postValue delivers the repository result on the main thread, even if it arrives from
            // another thread.
            _commissionRule.postValue(reportRepository.getCommissionRule())
        }
    }

}
