package com.fenrino.datepicker.listener

/**
 * Receives the range picked in DateRagePicker as Gregorian epoch millis, with the text shown for it.
 */
interface OnDateSelectedListener {
    fun onDateSelected(startDate: Long, endDate: Long, dateAsString: String)
}
