/*
 * Wraps a list of CommodityPrice in a named ArrayList subclass; all five overrides forward to the
 * superclass, so matching still relies on CommodityPrice equality.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.CommodityPrice

import java.util.ArrayList

class CommodityPriceRequest : ArrayList<CommodityPrice>(){
    override fun lastIndexOf(element: CommodityPrice): Int{
        return super.lastIndexOf(element)
    }

    override fun remove(element: CommodityPrice): Boolean{
        return super.remove(element)
    }

    override fun removeAt(index: Int): CommodityPrice{
        return super.removeAt(index)
    }

    override fun contains(element: CommodityPrice): Boolean{
        return super.contains(element)
    }

    /**
     * Returns -1 when no element is equal, otherwise the first matching position.
     */
    override fun indexOf(element: CommodityPrice): Int{
        return super.indexOf(element)
    }

}
