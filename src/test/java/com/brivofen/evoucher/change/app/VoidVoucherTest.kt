/*
 * Uses the card helpers to sell, put a voucher onto a card and tap cards against the void screen.
 * The first test follows a full void, and the second checks that another customer's card is turned
 * away. Results are read both from the repository taken from the home activity and from the card's
 * stored contents, so the database and the card must agree.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.repositories.EntitlementCommodityRepository
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A card tap shows the voucher's entitlements; after a cashier's approval a second tap voids it, on the card and in the database. */
@RunWith(RobolectricTestRunner::class)
class VoidVoucherTest : CardJobsSupport() {
    @Test
    fun voidsTheVoucherOnTheCardAndInTheDatabase() {
        loginAndDownload("mfi.agent")
        val home = home()
        val sale = sell(home, customerA, credit = false)
        val card = issue(home, sale, 7)
        val screen = home.navigate(R.id.nav_voidVoucher)
        home.tap(card)
        val view = screen.requireView()
        // Two rows in the list show that the tapped card's voucher has loaded.
        waitUntil { view.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount == 2 }
        assertEquals(app.getString(R.string.full_name, "Tolosa Dinka Gurmu"), view.findViewById<TextView>(R.id.full_name_text).text.toString())

        view.findViewById<View>(R.id.btn_continue).performClick()
        cashierLogin(screen, "mfi.cashier", "pass1234")
        // The button's text changing to the write prompt shows the approval passed, and only after
        // that does the second tap write.
        waitUntil { view.findViewById<TextView>(R.id.btn_continue).text == app.getString(R.string.write_to_nfc_tag) }
        home.tap(card)
        val vouchers: EntitlementCommodityRepository = repository(home, "entitlementCommodityRepository")
        waitUntil { runBlocking { vouchers.getVoucherSale(sale.uuid)?.status } == 5.toShort() }
        // The card holds the same status value, 5, that the database reached.
        assertEquals(5.toShort(), readCard(card).saleVoucher?.status)
        // After the void the app moves to the customer screen, which gets a longer wait limit than
        // the other steps.
        waitUntil(5_000) { home.fragment is CustomerFragment }
    }

    @Test
    fun anotherCustomersCardIsNotVoided() {
        loginAndDownload("mfi.agentcashier")
        val home = home()
        val saleA = sell(home, customerA, credit = false)
        val saleB = sell(home, customerB, credit = false)
        val cardA = issue(home, saleA, 8)
        val cardB = issue(home, saleB, 9)
        val screen = home.navigate(R.id.nav_voidVoucher)
        home.tap(cardA)
        val view = screen.requireView()
        waitUntil { view.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount == 2 }
        view.findViewById<View>(R.id.btn_continue).performClick()
        // The second tap brings a card that belongs to the other customer.
        home.tap(cardB)
        waitUntil { dialogTexts(screen).contains(app.getString(R.string.nfc_contains_customer)) }
        val vouchers: EntitlementCommodityRepository = repository(home, "entitlementCommodityRepository")
        // Both sales keep status 1 in the database and on the cards, so neither was voided.
        assertEquals(listOf(1.toShort(), 1.toShort()), runBlocking { listOf(saleA, saleB).map { vouchers.getVoucherSale(it.uuid)?.status } })
        assertEquals(listOf(1.toShort(), 1.toShort()), listOf(cardA, cardB).map { readCard(it).saleVoucher?.status })
    }
}
