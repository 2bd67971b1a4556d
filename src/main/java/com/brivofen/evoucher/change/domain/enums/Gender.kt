/*
 * Gender as one of two constants, MALE or FEMALE.
 */
package com.brivofen.evoucher.change.domain.enums

enum class Gender {
    MALE, FEMALE
}
