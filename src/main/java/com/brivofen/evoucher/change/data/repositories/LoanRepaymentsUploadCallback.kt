/*
 * A stateless object that can be passed as an (Int, Int, LoanRepaymentsEntity, Boolean, String?)
 * -> Unit function; invoking it does nothing.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.LoanRepaymentsEntity

object LoanRepaymentsUploadCallback : (Int, Int, LoanRepaymentsEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryOrder: Int,
        totalSize: Int,
        repaymentsEntity: LoanRepaymentsEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {

    }

}
