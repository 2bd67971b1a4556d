/*
 * Names the four payment providers the app tells apart.
 */
package com.brivofen.evoucher.change.domain.enums

enum class PaymentProvider {
    CBE, AWASH, TELE_BIRR, BOA
}
