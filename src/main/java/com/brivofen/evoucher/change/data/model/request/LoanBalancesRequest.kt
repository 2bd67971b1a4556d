/*
 * Names a list of LoanBalances as an ArrayList subclass; the overrides only forward to ArrayList,
 * leaving storage, growth and iteration to the superclass.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanBalances

import java.util.ArrayList

class LoanBalancesRequest : ArrayList<LoanBalances>(){
    override fun lastIndexOf(element: LoanBalances): Int{
        return super.lastIndexOf(element)
    }

    override fun remove(element: LoanBalances): Boolean{
        return super.remove(element)
    }

    /**
     * Shifts later elements left by one, so removing index 0 from three items leaves the other two
     * at 0 and 1.
     */
    override fun removeAt(index: Int): LoanBalances{
        return super.removeAt(index)
    }

    override fun contains(element: LoanBalances): Boolean{
        return super.contains(element)
    }

    override fun indexOf(element: LoanBalances): Int{
        return super.indexOf(element)
    }

}
