/*
 * Records a start date picked from a month-year picker on the ReportsFragment and shows it
 * formatted in the from-year text view.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.domain.util.Logger

internal class StartDatePickedHandler(
    private val fragment: ReportsFragment
) : (date: String) -> Unit {

    override fun invoke(date: String) {
        Logger.e("MonthYearPicker", "Selected Date: $date")
        fragment.selectedStartDate = date
        fragment.binding.textFromYear.text = fragment.formatDate(fragment.selectedStartDate!!)
    }
}
