@file:JvmName("DownPaymentEntityKt")

package com.brivofen.evoucher.change.data.local.entity

// First down payment whose status is 1 (active), or null if none.
val List<DownPaymentEntity>.activeDownPayment: DownPaymentEntity?
    get() = this.firstOrNull { it.status?.toInt() == 1 }

// Function form of activeDownPayment; its JVM name differs from the property's getter.
@JvmName("activeDownPaymentOf")
fun getActiveDownPayment(list: List<DownPaymentEntity>): DownPaymentEntity? = list.activeDownPayment
