/*
 * A stateless singleton that fits the (Int, Int, LoanBalancesEntity, Boolean, String?) -> Unit
 * function type; invoking it changes nothing and returns Unit.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity

object LoanBalancesUploadCallback : (Int, Int, LoanBalancesEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryOrder: Int,
        totalSize: Int,
        balancesEntity: LoanBalancesEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {

    }

}
