package com.fenrino.datepicker.listener

/**
 * Told the index a WheelView settles on after the user moved it.
 */
interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
