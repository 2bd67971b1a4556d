/*
 * Down payment record; the create factory rejects a zero creation date, while the public
 * constructor skips that check.
 */
package com.brivofen.evoucher.change.data.local.entity

data class DownPaymentEntity(
    val id: Int,
    var type: String?,
    var amount: Double?,
    var organizationId: Int?,
    var status: Short?,
    var creationDate: Long
) {
    companion object {
        fun create(
            id: Int,
            type: String?,
            amount: Double?,
            organizationId: Int?,
            status: Short?,
            creationDate: Long
        ): DownPaymentEntity {
            // require throws IllegalArgumentException on 0L; any other value, including a negative
            // one, passes.
            require(creationDate != 0L) { "creationDate must be explicitly provided and not 0" }
            return DownPaymentEntity(id, type, amount, organizationId, status, creationDate)
        }
    }
}
