/*
 * Compares RedemptionDetail entries by date, ascending by year and then month.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.RedemptionDetail

import java.util.Comparator

class RedemptionDetailComparator : Comparator<RedemptionDetail> {
    override fun compare(o1: RedemptionDetail, o2: RedemptionDetail): Int {
        // Combined key: year 2024, month 3 becomes 202403, so the year decides first and the month
        // breaks ties.
        val firstDate = o1.year * 100 + o1.month
        val secondDate = o2.year * 100 + o2.month
        return compareValues(firstDate, secondDate)
    }

}
