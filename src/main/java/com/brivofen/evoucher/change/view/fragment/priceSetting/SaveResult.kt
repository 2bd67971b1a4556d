/*
 * Save outcome as string resource ids: error on failure, success otherwise.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting

data class SaveResult(
    val error: Int? = null,
    val success: Int? = null,
    val commodityId: Int? = null
)
