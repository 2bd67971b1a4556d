package com.brivofen.evoucher.change.app

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalFragment
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragment
import com.brivofen.evoucher.change.view.fragment.input.InputFragment
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel

/** The sale's first screens: a customer's Input menu entry and the input rows. */
abstract class SaleSupport : MfiSupport() {
    /** Urea 3800 and DAP 4200 a quintal, saved as the price setting screen's edit dialog saves them. */
    fun setPrices() {
        val prices = ViewModelProvider(home)[PriceSettingViewModel::class.java]
        for ((id, name, price) in listOf(Triple(1, "Urea", 3800.0), Triple(2, "DAP", 4200.0))) {
            prices.commodityId = id
            prices.savePrice(name, price, "quintal")
            waitUntil { prices.saveResult.value?.success != null }
            prices.reset()
        }
    }

    /** Opens the input screen of the customer at [position] of the list. */
    fun openInput(position: Int) {
        setPrices()
        waitUntil { current is CustomerFragment && view<RecyclerView>(R.id.recyclerview).childCount == 4 }
        menu(rowView(view(R.id.recyclerview), position), R.id.input)
        waitUntil { current is InputFragment && view<RecyclerView>(R.id.recyclerview).adapter!!.itemCount == 1 }
    }

    /** Fills input row [position]: quantity, land size and the first crop of the list. */
    fun fillRow(position: Int, quantity: String, landSize: String) {
        val row = rowView(view(R.id.recyclerview), position)
        if (quantity.isNotEmpty()) type(row, R.id.quantity_input, quantity)
        type(row, R.id.land_size_input, landSize)
        pick(row.findViewById(R.id.crop_type_autoComplete), 0)
    }

    /** Two inputs (the first two commodities), then Next to the approval screen. */
    fun twoInputs() {
        fillRow(0, "2", "1.5")
        home.findViewById<View>(R.id.btn_enrollment).performClick()
        waitUntil { view<RecyclerView>(R.id.recyclerview).adapter!!.itemCount == 2 }
        fillRow(1, "1", "0.5")
        click(current!!.requireView(), R.id.btn_next)
        waitUntil { current is CashierApprovalFragment }
    }
}
