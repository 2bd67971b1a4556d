/*
 * Reads, creates and edits customer records through the customer DAO. A new customer is stamped
 * with the officer and organization IDs read from SharedPreferences at construction, an
 * environment tag derived from the stored server address, and one timestamp for both its
 * enrollment and update dates. An edit sends the changed fields to a DAO update keyed by UUID and
 * succeeds only when exactly one row changes.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.local.entity.CustomerEntity
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import com.brivofen.evoucher.change.domain.enums.Gender
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import kotlinx.coroutines.flow.Flow
import java.util.Date
import javax.inject.Inject

class EnrollmentRepository @Inject constructor(
    private val customerDao: CustomerDao,
    sharePref: SharedPreferences
) {
    private var officerId: Int = sharePref.getInt("AUTH_AUTH_OFFICER_ID", -1)
    private var organizationId: Int = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
    private val currentServerName: String = sharePref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/") ?: "http://203.0.113.10:8080/evoucher/api/v1/"

    // Environment is derived from the configured server address; anything else falls back to UAT
    private var environmentType: String = (if (NetworkUtils.isProdEnvironment(currentServerName))
        "PROD" else if (NetworkUtils.isDevEnvironment(currentServerName))
        "DEV" else if (NetworkUtils.isUatEnvironment(currentServerName))
        "UAT" else "UAT")
    fun getCustomer(uuid: String): Flow<CustomerInfo?> {
        return customerDao.get(uuid)
    }
    suspend fun saveNewCustomer(uuid: String, fullName: String, gender: String, kebeleId: String, phone: String, imageUri: String): Boolean {
        // One millisecond reading is used for both date fields, so they are equal on insert.
        val currentTime = Date().time
        // The gender text is uppercased and must then name a Gender constant, otherwise valueOf
        // throws IllegalArgumentException. For example, "male" is looked up as "MALE".
        val customerId = customerDao.insert(
            CustomerEntity(
                uuid = uuid,
                organizationId = organizationId,
                officerId = officerId,
                fullName = fullName,
                kebeleId = kebeleId,
                phoneNumber = phone,
                profileImage = imageUri,
                enrollmentDate = currentTime,
                updateDate = currentTime,
                updateStatus = true,
                gender = Gender.valueOf(gender.uppercase()),
                envProfile = environmentType
            )
        )
        // A returned row ID of -1 counts as failure, and any other value counts as success.
        return customerId != -1L
    }
    suspend fun saveEditCustomer(uuid: String, fullName: String, gender: String, kebeleId: String, phone: String, imageUri: String) : Boolean {
        // Here gender is passed as the raw string, not converted to Gender. The result is an
        // updated-row count, not an ID.
        val customerId = customerDao.update(uuid, fullName, gender, kebeleId, phone, imageUri)
        return customerId == 1
    }
}
