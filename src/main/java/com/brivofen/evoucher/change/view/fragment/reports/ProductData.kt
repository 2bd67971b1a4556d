/*
 * Pairs a name with its total quantity for one year and month.
 */
package com.brivofen.evoucher.change.view.fragment.reports

data class ProductData(val name: String, val year: Int, val month: Int, val totalQuantity: Float)
