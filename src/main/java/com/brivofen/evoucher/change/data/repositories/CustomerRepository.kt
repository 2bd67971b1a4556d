/*
 * Lists the officer's customers as a Flow from the customer DAO, filtered by a search string. The
 * officer ID is read from SharedPreferences once, at construction.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CustomerRepository @Inject constructor(
    private val customerDao: CustomerDao,
    sharePref: SharedPreferences
) {
    private var officerId: Int = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
    /**
     * The default empty search is passed to the DAO unchanged.
     */
    fun getAllCustomer(search: String = ""): Flow<List<CustomerInfo>> {
        return customerDao.getAll(officerId, search)
    }
}
