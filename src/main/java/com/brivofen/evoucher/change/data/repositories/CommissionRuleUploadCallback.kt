/*
 * A stateless singleton function that takes two Ints, a CommissionRuleEntity, a Boolean and a
 * nullable String; its invoke does nothing with them.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity

object CommissionRuleUploadCallback : (Int, Int, CommissionRuleEntity, Boolean, String?) -> Unit {
    override fun invoke(
        entryPosition: Int,
        totalData: Int,
        commissionRule: CommissionRuleEntity,
        isSuccess: Boolean,
        errorMsg: String?
    ) {
    }
}
