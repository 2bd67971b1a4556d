/*
 * Singleton callback of shape (Int, Int, CustomerEntity, Boolean, String?) -> Unit; calling it has
 * no effect and keeps no state.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.CustomerEntity

object CustomerUploadCallback : (Int, Int, CustomerEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        customer: CustomerEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {
    }
}
