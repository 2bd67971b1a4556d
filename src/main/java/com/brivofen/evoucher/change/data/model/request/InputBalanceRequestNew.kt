/*
 * Names a list of InputBalanceRequest as an ArrayList subclass; the overrides add no logic, each
 * returning what ArrayList computes from element equality.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.balance.InputBalanceRequest

import java.util.ArrayList

class InputBalanceRequestNew : ArrayList<InputBalanceRequest>(){
    /**
     * Scans from the end, so with equal elements at 1 and 4 it returns 4, and -1 if none match.
     */
    override fun lastIndexOf(element: InputBalanceRequest): Int{
        return super.lastIndexOf(element)
    }

    override fun remove(element: InputBalanceRequest): Boolean{
        return super.remove(element)
    }

    override fun removeAt(index: Int): InputBalanceRequest{
        return super.removeAt(index)
    }

    override fun contains(element: InputBalanceRequest): Boolean{
        return super.contains(element)
    }

    override fun indexOf(element: InputBalanceRequest): Int{
        return super.indexOf(element)
    }

}
