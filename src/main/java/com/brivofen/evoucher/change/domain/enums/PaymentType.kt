/*
 * Tells whether payment is made in full or on credit.
 */
package com.brivofen.evoucher.change.domain.enums

enum class PaymentType {
    IN_FULL, ON_CREDIT
}
