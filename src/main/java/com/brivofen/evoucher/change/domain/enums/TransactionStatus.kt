/*
 * The four outcomes a transaction can have, pending to timed out.
 */
package com.brivofen.evoucher.change.domain.enums

enum class TransactionStatus {
    PENDING, SUCCESSFUL, REJECTED, TIMEOUT
}
