/*
 * Robolectric test of a customer's credit list. There are three credit sales, two for customerA
 * and one for customerB, so the list opened for customerA must show exactly two rows, both UNPAID.
 * Tapping the first row's card opens CreditRepaymentFragment, which fills in the customer's name
 * and keeps approve off while no amount is entered.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's credits from the loan balances; a tap opens the repayment of that loan. */
@RunWith(RobolectricTestRunner::class)
class CustomerCreditTest : CardJobsSupport() {
    @Test
    fun listsCreditsAndOpensRepayment() {
        loginAndDownload("mfi.agentcashier")
        val home = home()
        sell(home, customerA, credit = true)
        sell(home, customerA, credit = true)
        sell(home, customerB, credit = true)
        val screen = home.navigate(R.id.customerCreditFragment, "customer_uuid" to customerA)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Both the adapter count and the laid-out children must be 2, because the rows are then
        // read with getChildAt.
        waitUntil { frames(); list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(listOf("UNPAID", "UNPAID"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.loan_name).text.toString() })

        list.getChildAt(0).findViewById<View>(R.id.card).performClick()
        // The wait holds until the repayment screen is current and its name field is filled.
        waitUntil { (home.fragment as? CreditRepaymentFragment)?.view?.findViewById<TextView>(R.id.name_text)?.text?.isNotBlank() == true }
        // This is the name the test expects for customerA's credit.
        assertEquals("Tolosa Dinka Gurmu", home.fragment!!.requireView().findViewById<TextView>(R.id.name_text).text.toString())
        assertFalse("Approve on an empty amount", home.fragment!!.requireView().findViewById<View>(R.id.btn_approve).isEnabled)
    }
}
