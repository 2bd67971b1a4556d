/*
 * Takes an end date from a month-year picker, stores it on the ReportsFragment and shows it
 * formatted in the to-year text view.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.domain.util.Logger

internal class EndDatePickedHandler(
    private val fragment: ReportsFragment
) : (date: String) -> Unit {
    override fun invoke(date: String) {
        Logger.e("MonthYearPicker", "Selected Date: $date")
        fragment.selectedEndDate = date
        fragment.binding.textToYear.text = fragment.formatDate(fragment.selectedEndDate!!)
    }
}
