/*
 * Names a list of Customer as its own ArrayList subclass, fixing the element type in the class;
 * every override simply calls ArrayList's version.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.Customer

import java.util.ArrayList

class CustomerRequest : ArrayList<Customer>(){
    override fun lastIndexOf(element: Customer): Int{
        return super.lastIndexOf(element)
    }

    /**
     * Drops only the first equal Customer, returning false if none matched.
     */
    override fun remove(element: Customer): Boolean{
        return super.remove(element)
    }

    override fun removeAt(index: Int): Customer{
        return super.removeAt(index)
    }

    override fun contains(element: Customer): Boolean{
        return super.contains(element)
    }

    override fun indexOf(element: Customer): Int{
        return super.indexOf(element)
    }

}
