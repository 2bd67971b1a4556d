/*
 * Sells a cash voucher and a credit voucher to one customer and writes the cash one to a card. It
 * then opens that customer's voucher list, picks the voucher that is not on a card and taps the
 * card to write that voucher there instead.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.repositories.EntitlementCommodityRepository
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's vouchers; tapping one that is not redeemed rewrites it to the customer's card. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest : CardJobsSupport() {
    @Test
    fun listsVouchersAndRewritesOneToTheCard() {
        loginAndDownload("mfi.agent")
        val home = home()
        val cash = sell(home, customerA, credit = false)
        val credit = sell(home, customerA, credit = true)
        val vouchers: EntitlementCommodityRepository = repository(home, "entitlementCommodityRepository")
        val card = issue(home, cash, 3)

        var screen = home.navigate(R.id.voucherFragment, "customer_uuid" to customerA)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // childCount checks that both rows are laid out as views, not only counted by the adapter,
        // before they are read.
        waitUntil { frames(); list.adapter?.itemCount == 2 && list.childCount == 2 }
        val rows = (0 until 2).map { list.getChildAt(it) }
        assertEquals(listOf(app.getString(R.string.status_text, app.getString(R.string.voucher_issued)),
            app.getString(R.string.status_text, app.getString(R.string.voucher_not_issue))),
            rows.map { it.findViewById<android.widget.TextView>(R.id.status).text.toString() })
        rows[1].findViewById<View>(R.id.card).performClick()
        waitUntil { home.fragment is EntitlementCommodityFragment }
        screen = home.fragment!!
        waitUntil { screen.requireView().findViewById<View>(R.id.btn_write).visibility == View.VISIBLE }

        home.tap(card)
        waitUntil { runBlocking { vouchers.getVoucherSale(credit.uuid)?.status } == 3.toShort() }
        // The card now names the credit sale, so the write replaced the cash voucher on it.
        assertEquals(credit.uuid, readCard(card).saleVoucherUuid)
    }
}
