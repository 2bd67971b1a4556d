/*
 * A stateless object usable wherever an (Int, Int, InputBalanceEntity, Boolean, String?) -> Unit
 * function is expected; its invoke body is empty.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity

object InputBalanceUploadCallback : (Int, Int, InputBalanceEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        balanceEntity: InputBalanceEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {
    }
}
