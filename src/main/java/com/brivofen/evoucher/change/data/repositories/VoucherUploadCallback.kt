/*
 * A singleton function that accepts two Ints, a VoucherSaleEntity, a Boolean and a nullable
 * String, and returns Unit without acting on them.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity

object VoucherUploadCallback : (Int, Int, VoucherSaleEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryOrder: Int,
        totalSize: Int,
        saleEntity: VoucherSaleEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {

    }

}
