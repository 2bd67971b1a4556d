/*
 * Names the two channels a payment can go through.
 */
package com.brivofen.evoucher.change.domain.enums

enum class PaymentChannel {
    USSD, BILLER
}
