/*
 * Robolectric tests of the agent's customer screen through SaleSupport helpers such as startHome,
 * current, view, texts, menu and nav. The first test filters the four seeded rows by a search
 * query, then opens each row-menu entry in turn, checking that every destination gets the
 * customer's uuid and popping back between entries. The second sells two inputs, writes the sale
 * to a fresh in-memory card through the entitlement screen, and then hands that card to the list,
 * which narrows to the card's owner. The third writes a price card and expects the list to refuse
 * it in a dialog and keep its four rows.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import androidx.fragment.app.DialogFragment
import com.brivofen.evoucher.change.data.nfc.model.PriceCardContent
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragment
import com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditFragment
import com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentFragment
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityFragment
import com.brivofen.evoucher.change.view.fragment.input.InputFragment
import com.brivofen.evoucher.change.view.fragment.voucher.VoucherFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ralvelor.nfclib.ntag.InMemoryNTag216
import com.ralvelor.nfclib.utils.Utilities
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent's customer list, its search, each row's menu, and a customer's card tapped on the list. */
@RunWith(RobolectricTestRunner::class)
class CustomerListTest : SaleSupport() {
    @Test
    fun listSearchAndRowMenu() {
        startHome("mfi.agent")
        // mfi.agent's list shows four customers, and the later waits compare against this count.
        waitUntil { current is CustomerFragment && view<RecyclerView>(R.id.recyclerview).childCount == 4 }
        println("Customer screen: " + texts().joinToString(" | "))

        // With submit false the list filters on the text alone, and "almaz" leaves a single row.
        home.findViewById<SearchView>(R.id.search_input).setQuery("almaz", false)
        val list = view<RecyclerView>(R.id.recyclerview)
        waitUntil { list.childCount == 1 }
        assertTrue(texts().contains("Almaz Bekele Tufa"))
        assertTrue(!texts().contains("Tolosa Dinka Gurmu"))

        // This is the uuid of the Almaz Bekele Tufa row, the only row left after the search.
        val almaz = "c0ffee00-0000-4000-8000-000000000002"
        // Each pair maps a row-menu item to the fragment it must open. Row 0 must still be Almaz
        // on every pass, since the uuid is checked against it.
        for ((item, screen) in listOf(R.id.input to InputFragment::class.java, R.id.edit_customer to EnrollmentFragment::class.java,
                R.id.voucher to VoucherFragment::class.java, R.id.credit_repayment to CustomerCreditFragment::class.java)) {
            // After popBackStack the list is shown again, so this waits for the customer screen
            // and at least one row before the next menu is opened.
            waitUntil { current is CustomerFragment && view<RecyclerView>(R.id.recyclerview).childCount >= 1 }
            menu(rowView(view(R.id.recyclerview), 0), item)
            waitUntil { screen.isInstance(current) }
            assertEquals(almaz, current!!.requireArguments().getString("customer_uuid"))
            // Popping back returns to the customer list for the next menu item.
            nav.popBackStack()
        }
    }

    @Test
    fun cardTapShowsItsCustomer() {
        startHome("mfi.agentcashier")
        openInput(1)
        twoInputs()
        click(current!!.requireView(), R.id.btn_approve)
        waitUntil { current is EntitlementCommodityFragment && current!!.requireView().findViewById<View>(R.id.btn_write).visibility == View.VISIBLE }
        // The sale written to a new card (read once first, as the app does with a new card)
        val key = prefs.getString("NFC_KEY", "")!!
        // The key comes from prefs under NFC_KEY, and the seven uid bytes only identify this card.
        val card = InMemoryNTag216(byteArrayOf(4, 1, 2, 3, 4, 5, 6)).also { ReadCardService(key, it).readCustomerBasicInfo() }
        (current as EntitlementCommodityFragment).processNFC(ReadCardService(key, card), WriteToCardService(key, card), Utilities.dumpBytes(card.uid))
        // Status "1" on the only sale row shows the write finished; dbRows gives column values as
        // strings.
        waitUntil { dbRows("SELECT status FROM voucher_sale_table").single()["status"] == "1" }

        // With inclusive false the customer screen itself stays on top.
        nav.popBackStack(R.id.nav_customer, false)
        waitUntil { current is CustomerFragment && view<RecyclerView>(R.id.recyclerview).childCount == 4 }
        (current as CustomerFragment).processNFC(ReadCardService(key, card))
        // The customer data on the card narrows the list to one row.
        waitUntil { view<RecyclerView>(R.id.recyclerview).childCount == 1 }
        assertTrue(texts().contains("Almaz Bekele Tufa"))
    }

    @Test
    fun aPriceCardTappedOnTheListIsRefused() {
        startHome("mfi.agent")
        waitUntil { current is CustomerFragment && view<RecyclerView>(R.id.recyclerview).childCount == 4 }
        val key = prefs.getString("NFC_KEY", "")!!
        val card = InMemoryNTag216(byteArrayOf(4, 1, 2, 3, 4, 5, 7)).also { ReadCardService(key, it).readCustomerBasicInfo() }
        // writePriceShare returns true here, so the card now carries the PRICE tag type.
        assertTrue(WriteToCardService(key, card).writePriceShare(PriceCardContent(CardTagType.PRICE)))
        (current as CustomerFragment).processNFC(ReadCardService(key, card))
        // This collects the visible texts of every DialogFragment in the child fragment manager.
        // It is a lambda so that each waitUntil pass reads the dialogs again.
        val dialog = { current!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().flatMap { d -> d.view?.let { visibleTexts(it) } ?: emptyList() } }
        waitUntil { dialog().containsAll(listOf(app.getString(R.string.tag_error), app.getString(R.string.nfc_contains_price))) }
        // Four rows remain, so the refused card did not filter the list.
        assertEquals(4, view<RecyclerView>(R.id.recyclerview).childCount)
    }
}
