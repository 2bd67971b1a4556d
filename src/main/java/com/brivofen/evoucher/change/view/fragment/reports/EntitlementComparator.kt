/*
 * Orders Entitlement items by year, then month, ascending.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.Entitlement

import java.util.Comparator

class EntitlementComparator : Comparator<Entitlement> {
    override fun compare(o1: Entitlement, o2: Entitlement): Int {
        // Packs year and month into one number: year 2023, month 4 gives 202304.
        val firstDate = o1.year * 100 + o1.month
        val secondDate = o2.year * 100 + o2.month
        return compareValues(firstDate, secondDate)
    }

}
