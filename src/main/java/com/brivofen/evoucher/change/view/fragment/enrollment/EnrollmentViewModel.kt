/*
 * Backs the customer enrolment form: when a customer id comes from the navigation arguments it
 * loads that customer for editing, and otherwise it creates a new one. The form calls
 * enrolDataChanged on each edit to get a single field error or a valid state, then calls saveFrom.
 * saveFrom stores the record, optionally uploads it when auto sync is on, and reports the outcome
 * through saveResult.
 */
package com.brivofen.evoucher.change.view.fragment.enrollment

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import com.brivofen.evoucher.change.data.repositories.EnrollmentRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class EnrollmentViewModel @Inject constructor(
    private val repository: EnrollmentRepository,
    state: SavedStateHandle,
    private val sharedPref: SharedPreferences,
    private val syncRepository: SyncRepository,
    @ApplicationContext private val appContext: Context,
) :
    ViewModel() {

    // get customer id from nav args
    private val customerId = state.get<String>("customer_uuid")

    // for editing
    private val _customer = MutableLiveData<CustomerInfo>()
    /**
     * Filled by loadCustomer from the repository flow; it stays empty when no customer id was
     * passed.
     */
    var customer: LiveData<CustomerInfo> = _customer

    // form state
    private val _enrolFormState = MutableLiveData<EnrolFormState>()
    val enrolFormState: LiveData<EnrolFormState> = _enrolFormState

    // save result: error or success message
    private val _saveResult = MutableLiveData<EnrolResult>()
    val saveResult: LiveData<EnrolResult> = _saveResult

    // get the customer from database
    init {
        loadCustomer()
    }
    private fun loadCustomer() {
        // Runs on the IO dispatcher, so results must go through postValue rather than setting
        // value directly.
        viewModelScope.launch(Dispatchers.IO) {
            // A null id ends the coroutine without loading, which is the new-customer case;
            // otherwise every emission from the flow replaces the current customer.
            repository.getCustomer(customerId ?: return@launch).collect { _customer.postValue(it) }
        }
    }

    /**
     * save data from user input
     */
    fun saveFrom(
        name: String, fName: String, gfName: String, gender: String,
        kebele: String, phone: String, imageUri: Uri
    ) {
        viewModelScope.launch {
            // A missing id means a new record with a fresh random UUID, while an existing id
            // overwrites that customer; both store the three name parts joined with single spaces,
            // e.g. "Abebe Kebede Tesfaye".
            val result = when (customerId) {
                null -> {
                    // add new
                    repository.saveNewCustomer(
                        UUID.randomUUID().toString(),
                        "$name $fName $gfName",
                        gender,
                        kebele,
                        phone,
                        imageUri.toString()
                    )
                }
                else -> {
                    // edit
                    repository.saveEditCustomer(
                        customerId,
                        "$name $fName $gfName",
                        gender,
                        kebele,
                        phone,
                        imageUri.toString()
                    )
                }
            }
            // On a false result only the error is posted, and no upload is attempted.
            if (!result) {
                _saveResult.postValue(EnrolResult(error = R.string.save_failed))
                return@launch
            }
            // if auto sync is on upload new customer if available
            if(sharedPref.getBoolean("AUTO_SYNC", false)) {
                syncRepository.uploadCustomer(appContext)
            }

            // Posted only after any upload call has returned, so the success message waits for the
            // sync step.
            _saveResult.postValue(EnrolResult(success = R.string.save_successful))
        }
    }

    /**
     * callback when the form data changes
     */
    fun enrolDataChanged(
        name: String?,
        fName: String?,
        gfName: String?,
        gender: String?,
        kebele: String?,
        phone: String?
    ) {
        // check each field
        if (name.isNullOrBlank())
            // Checks stop at the first failing field, in the order name, father, grandfather,
            // gender, kebele, phone, so only one error shows at a time; value is set directly, so
            // this must be called on the main thread.
            _enrolFormState.value =
                EnrolFormState(nameError = R.string.is_required)
        else if (fName.isNullOrBlank())
            _enrolFormState.value =
                EnrolFormState(fatherNameError = R.string.is_required)
        else if (gfName.isNullOrBlank())
            _enrolFormState.value =
                EnrolFormState(grandFatherFNameError = R.string.is_required)
        else if (gender.isNullOrBlank())
            _enrolFormState.value =
                EnrolFormState(genderError = R.string.is_required)
        else if (kebele.isNullOrBlank())
            _enrolFormState.value =
                EnrolFormState(kebeleError = R.string.is_required)
        else if (!isPhoneNumberValid(phone))
            _enrolFormState.value =
                EnrolFormState(phoneError = R.string.is_valid)
        else
            _enrolFormState.value = EnrolFormState(isDataValid = true)
    }

    /** validate phone number using regex **/
    private fun isPhoneNumberValid(phone: String?): Boolean {
        // A blank phone counts as valid, so the field is optional.
        return if (phone.isNullOrBlank()) true
        else {
            val pattern = Regex("((^0[97][0-9]{8}$)|(^\\+[251]{1,4}[97][0-9]{8}$))")
            // "+251" is put in front of the input, so "912345678" becomes "+251912345678" and
            // matches the second alternative: "251", then 9, then eight digits.
            pattern.matches("+251$phone")
        }
    }
}
