/*
 * Form check result: holds one error resource, or isDataValid set to true.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting

data class SaveFormState(
    val nameError: Int? = null,
    val unitError: Int? = null,
    val priceError: Int? = null,
    val isDataValid: Boolean = false
)
