/*
 * Groups InputBalancesRequestData in a dedicated ArrayList subclass whose type argument remains
 * visible through reflection; each override delegates unchanged to ArrayList.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.InputBalancesRequestData

import java.util.ArrayList

class InputBalancesRequest : ArrayList<InputBalancesRequestData>(){
    override fun lastIndexOf(element: InputBalancesRequestData): Int{
        return super.lastIndexOf(element)
    }

    override fun remove(element: InputBalancesRequestData): Boolean{
        return super.remove(element)
    }

    override fun removeAt(index: Int): InputBalancesRequestData{
        return super.removeAt(index)
    }

    /**
     * Equivalent to indexOf(element) >= 0, so it shares that linear scan over every element.
     */
    override fun contains(element: InputBalancesRequestData): Boolean{
        return super.contains(element)
    }

    override fun indexOf(element: InputBalancesRequestData): Int{
        return super.indexOf(element)
    }

}
