/*
 * Gives a list of CommissionRule a class of its own, whose type argument stays readable by
 * reflection; each override only calls ArrayList, so behaviour is unchanged.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.CommissionRule

import java.util.ArrayList

class CommissionRuleRequest : ArrayList<CommissionRule>(){
    override fun lastIndexOf(element: CommissionRule): Int{
        return super.lastIndexOf(element)
    }

    override fun remove(element: CommissionRule): Boolean{
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    override fun removeAt(index: Int): CommissionRule{
        return super.removeAt(index)
    }

    override fun contains(element: CommissionRule): Boolean{
        return super.contains(element)
    }

    override fun indexOf(element: CommissionRule): Int{
        return super.indexOf(element)
    }

}
