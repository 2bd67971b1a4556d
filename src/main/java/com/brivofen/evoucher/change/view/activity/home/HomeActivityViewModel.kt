/*
 * Loads the agent's info and resource list for the home screen and exposes them as read-only
 * LiveData. Both loads start from init, each in its own coroutine on the IO dispatcher, so they
 * run concurrently and can finish in either order. Observers get each value only once it is
 * posted. The server name is not cached: each call reads it from SharedPreferences.
 */
package com.brivofen.evoucher.change.view.activity.home

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.access.AuthInfo
import com.brivofen.evoucher.change.data.repositories.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivityViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val sharedPref: SharedPreferences
): ViewModel() {

    private val _agentInfo: MutableLiveData<AuthInfo> = MutableLiveData()
    val agentInfo: LiveData<AuthInfo> get() = _agentInfo

    private val _agentResources: MutableLiveData<List<String>> = MutableLiveData()
    val agentResources: LiveData<List<String>> get() = _agentResources

    init {
        getAgentInfo()
        getResources()
    }

    private fun getAgentInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val info = homeRepository.getAgentInfo()
            // postValue is used because this coroutine runs off the main thread.
            _agentInfo.postValue(info)
        }
    }

    private fun getResources() {
        viewModelScope.launch(Dispatchers.IO) {
            val resources = homeRepository.resources()
            _agentResources.postValue(resources)
        }
    }

    /**
     * Returns "TRAINING" when the key has never been saved.
     */
    fun getCurrentServerName() = sharedPref.getString("server_address_key", "TRAINING") ?: "TRAINING"
}
