/*
 * Groups an interest calculation's principal, rate and period as immutable doubles.
 */
package com.brivofen.evoucher.change.data.model

data class InterestCalcLogic (

    val principal: Double,

    val rate: Double,

    val period: Double,

)
