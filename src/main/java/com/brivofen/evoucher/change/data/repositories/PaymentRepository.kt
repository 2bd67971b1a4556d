/*
 * Records a Telebirr payment in the local transaction table and sends it to the payment service,
 * then exposes the calls that follow up on it. payWithTelebirr stores a PENDING row keyed by the
 * request uuid before the network call. Callers later pass that same uuid to
 * updateTransactionReferenceNo and updateTransactionStatus. getPaymentStatus and
 * getVoucherTransactionIfExists read remote and local state but change nothing.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.TransactionDao
import com.brivofen.evoucher.change.data.local.entity.TransactionEntity
import com.brivofen.evoucher.change.data.model.access.TransactionInfo
import com.brivofen.evoucher.change.data.model.payment.PaymentResult
import com.brivofen.evoucher.change.data.model.payment.TelebirrPaymentRequest
import com.brivofen.evoucher.change.data.model.payment.TelebirrPaymentResult
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.PaymentService
import com.brivofen.evoucher.change.domain.enums.PaymentChannel
import com.brivofen.evoucher.change.domain.enums.TransactionStatus
import javax.inject.Inject

class PaymentRepository @Inject constructor(
    private val paymentService: PaymentService,
    private val transactionDao: TransactionDao
) {
    suspend fun payWithTelebirr(paymentRequest: TelebirrPaymentRequest): NetworkResponse<TelebirrPaymentResult, ErrorResponse> {
        // phoneNumber and accountNumber both take the payer's phone number. referenceNo starts empty and status
        // PENDING until updateTransactionReferenceNo and updateTransactionStatus change them.
        val transactionEntity = TransactionEntity(
            uuid = paymentRequest.uuid, customerUuid = paymentRequest.customerUuid,
            voucherUuid = paymentRequest.voucherUuid, totalAmount = paymentRequest.totalAmount,
            downPayment = paymentRequest.downPayment, transactionDate = paymentRequest.transactionDate,
            phoneNumber = paymentRequest.phoneNumber, accountNumber = paymentRequest.phoneNumber, referenceNo = "",
            transactionStatus = TransactionStatus.PENDING,
            paymentProvider = paymentRequest.paymentProviderEnum, paymentChannel = paymentRequest.paymentChannelEnum,
            paymentType = paymentRequest.paymentTypeEnum
        )
        // The row is saved before the network call, so a failed or thrown request still leaves a
        // PENDING record behind.
        transactionDao.insertOrUpdate(listOf(transactionEntity))

        // Only USSD goes to the USSD endpoint; every other channel value uses the biller endpoint.
        return if (paymentRequest.paymentChannelEnum != PaymentChannel.USSD) {
            paymentService.payWithTelebirrBiller(paymentRequest)
        } else { paymentService.payWithTelebirrUssd(paymentRequest) }
    }

    /**
     * The service response is returned as is and no local row is updated, so callers must apply
     * the result through the update methods.
     */
    suspend fun getPaymentStatus(id: String): NetworkResponse<PaymentResult, ErrorResponse> =
        paymentService.getPaymentStatus(id)

    suspend fun updateTransactionReferenceNo(uuid: String, referenceNo: String) {
        transactionDao.updateReferenceNo(uuid, referenceNo)
    }

    suspend fun updateTransactionStatus(uuid: String, transactionStatus: TransactionStatus) {
        transactionDao.updateStatus(uuid, transactionStatus)
    }

    /**
     * A null result means no transaction is stored for the voucher.
     */
    suspend fun getVoucherTransactionIfExists(voucherUuid: String): TransactionInfo? =
        transactionDao.getVoucherTransactionIfExists(voucherUuid)
}
