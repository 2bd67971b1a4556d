/*
 * A stateless singleton of type (Int, Int, RedemptionEntity, Boolean, String?) -> Unit; its invoke
 * body is empty, so a call does nothing.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity

object RedemptionUploadCallback : (Int, Int, RedemptionEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryOrder: Int,
        totalSize: Int,
        redemptionEntity: RedemptionEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {}

}
