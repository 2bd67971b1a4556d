/*
 * Commodity keyed by a required id. Unit price defaults to zero and updatedDate to null.
 */
package com.brivofen.evoucher.change.data.model.access

import com.brivofen.evoucher.change.domain.enums.MeasurementUnit

data class CommodityInfo(
    val id: Int,
    var measurementUnit: MeasurementUnit?,
    var name: String?,
    var unitPrice: Double? = 0.0,
    var updatedDate: Long? = null
)
