package com.brivofen.evoucher.change.app

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragment
import com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditFragment
import com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentFragment
import com.brivofen.evoucher.change.view.fragment.input.InputFragment
import com.brivofen.evoucher.change.view.fragment.voucher.VoucherFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the agent's customer list, its search and each row's menu. */
@RunWith(RobolectricTestRunner::class)
class CustomerListTest : MfiSupport() {
    @Test
    fun listSearchAndRowMenu() {
        startHome("mfi.agent")
        waitUntil { current is CustomerFragment && view<RecyclerView>(R.id.recyclerview).childCount == 4 }
        println("Customer screen: " + texts().joinToString(" | "))

        home.findViewById<SearchView>(R.id.search_input).setQuery("almaz", false)
        val list = view<RecyclerView>(R.id.recyclerview)
        waitUntil { list.childCount == 1 }
        assertTrue(texts().contains("Almaz Bekele Tufa"))
        assertTrue(!texts().contains("Tolosa Dinka Gurmu"))

        val almaz = "c0ffee00-0000-4000-8000-000000000002"
        for ((item, screen) in listOf(R.id.input to InputFragment::class.java, R.id.edit_customer to EnrollmentFragment::class.java,
                R.id.voucher to VoucherFragment::class.java, R.id.credit_repayment to CustomerCreditFragment::class.java)) {
            waitUntil { current is CustomerFragment && view<RecyclerView>(R.id.recyclerview).childCount >= 1 }
            menu(rowView(view(R.id.recyclerview), 0), item)
            waitUntil { screen.isInstance(current) }
            assertEquals(almaz, current!!.requireArguments().getString("customer_uuid"))
            nav.popBackStack()
        }
    }
}
