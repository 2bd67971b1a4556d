package com.brivofen.evoucher.change.view.fragment.enrollment

/**
 * Enrolment result : success or error message.
 */
data class EnrolResult(
    val error: Int? = null,
    val success: Int? = null
)
