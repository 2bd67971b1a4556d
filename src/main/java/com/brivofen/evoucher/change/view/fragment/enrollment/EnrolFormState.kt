package com.brivofen.evoucher.change.view.fragment.enrollment

/**
 * Data validation state of the enrol form.
 */
data class EnrolFormState(
    val nameError: Int? = null,
    val fatherNameError: Int? = null,
    val grandFatherFNameError: Int? = null,
    val genderError: Int? = null,
    val phoneError: Int? = null,
    val kebeleError: Int? = null,
    val isDataValid: Boolean = false
)
