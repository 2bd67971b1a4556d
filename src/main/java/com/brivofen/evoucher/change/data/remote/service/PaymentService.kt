/*
 * Starts Telebirr payments through either a biller request or a USSD request, both taking a
 * TelebirrPaymentRequest and returning a TelebirrPaymentResult. A payment's status is checked by a
 * separate call.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.payment.PaymentResult
import com.brivofen.evoucher.change.data.model.payment.TelebirrPaymentRequest
import com.brivofen.evoucher.change.data.model.payment.TelebirrPaymentResult
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentService {
    @POST("payment/sendBillerRequest")
    suspend fun payWithTelebirrBiller(@Body paymentRequest: TelebirrPaymentRequest): NetworkResponse<TelebirrPaymentResult, ErrorResponse>
    /**
     * The payment id travels in a "uuid" request header, not in the path or query.
     */
    @GET("payment")
    suspend fun getPaymentStatus(@Header("uuid") id:String): NetworkResponse<PaymentResult, ErrorResponse>
    @POST("payment/sendUSSDRequest")
    suspend fun payWithTelebirrUssd(@Body paymentRequest: TelebirrPaymentRequest): NetworkResponse<TelebirrPaymentResult, ErrorResponse>
}
