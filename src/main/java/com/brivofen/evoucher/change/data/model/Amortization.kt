/*
 * Gson model of one credit transaction's amortization for a customer, with its detail rows. Each
 * field is bound to a JSON key through SerializedName and is nullable, so a key missing from the
 * JSON is left as null.
 */
package com.brivofen.evoucher.change.data.model

import com.google.gson.annotations.SerializedName

data class Amortization(
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("creditTransactionDate") val creditTransactionDate: Long?,
    @SerializedName("initialPrincipal") val initialPrincipal: Double?,
    @SerializedName("amortization") val amortization: Double?,
    @SerializedName("creditTransactionId") val creditTransactionId: Int?,
    @SerializedName("creditTransactionUUID") val creditTransactionUUID: String?,
    @SerializedName("customerUuid") val customerUuid: String?,
    @SerializedName("customerFullName") val customerFullName: String?,
    @SerializedName("amortizationDetails") val amortizationDetails: List<AmortizationDetail>?,
)
