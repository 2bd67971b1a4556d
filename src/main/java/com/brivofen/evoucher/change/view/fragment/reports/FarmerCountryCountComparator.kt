/*
 * Sorts FarmerCountryCount records in ascending year-then-month order.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.FarmerCountryCount

import java.util.Comparator

class FarmerCountryCountComparator : Comparator<FarmerCountryCount> {
    override fun compare(o1: FarmerCountryCount, o2: FarmerCountryCount): Int {
        // Order holds while month stays below 100: 2022/12 gives 202212, which sorts below
        // 2023/1's 202301.
        val firstDate = o1.year * 100 + o1.month
        val secondDate = o2.year * 100 + o2.month
        return compareValues(firstDate, secondDate)
    }

}
