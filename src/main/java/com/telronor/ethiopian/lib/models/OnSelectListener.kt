package com.telronor.ethiopian.lib.models

/**
 * Receives the day picked in CalenderPickerFragment, as the epoch millis of its start in the
 * default time zone.
 */
interface OnSelectListener {
    fun onDateSelect(dateInMs: Long)
}
