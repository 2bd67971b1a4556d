/*
 * A singleton function that takes two Ints, an InputEndingBalanceEntity, a Boolean and a nullable
 * String, and returns Unit without reading any argument.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.InputEndingBalanceEntity

object InputEndingBalanceUploadCallback : (Int, Int, InputEndingBalanceEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        balanceEntity: InputEndingBalanceEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {
    }
}
