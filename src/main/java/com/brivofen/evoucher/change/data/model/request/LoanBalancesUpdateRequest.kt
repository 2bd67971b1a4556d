/*
 * Holds LoanBalancesUpdate items in a dedicated ArrayList subclass; every override returns the
 * superclass result unchanged, so equality decides lookups and removals.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanBalancesUpdate

import java.util.ArrayList

class LoanBalancesUpdateRequest : ArrayList<LoanBalancesUpdate>(){
    override fun lastIndexOf(element: LoanBalancesUpdate): Int{
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first equal element and returns true, or leaves the list untouched and returns
     * false.
     */
    override fun remove(element: LoanBalancesUpdate): Boolean{
        return super.remove(element)
    }

    override fun removeAt(index: Int): LoanBalancesUpdate{
        return super.removeAt(index)
    }

    override fun contains(element: LoanBalancesUpdate): Boolean{
        return super.contains(element)
    }

    override fun indexOf(element: LoanBalancesUpdate): Int{
        return super.indexOf(element)
    }

}
