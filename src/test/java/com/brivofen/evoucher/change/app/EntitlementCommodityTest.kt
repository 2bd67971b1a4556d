/*
 * Robolectric tests of writing a saved voucher to an NFC card from the entitlement commodity
 * screen, using CardJobsSupport. Each test sells first, opens the screen with the customer and
 * sale uuids, waits for the write button, and taps a fresh card on the home activity. The first
 * test waits for the stored sale to reach status 1, then reads the card back and checks the tag
 * type, owner, sale, entitlement ids, status and loan total. The second writes customerA's sale to
 * a card and then offers the same card for customerB, expecting a refusal dialog. It also expects
 * customerB's sale to stay at status 0 and the card to still hold customerA's sale.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.repositories.EntitlementCommodityRepository
import com.brivofen.evoucher.change.domain.enums.CardTagType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved voucher is written to the customer's card, and the voucher takes the status the card got. */
@RunWith(RobolectricTestRunner::class)
class EntitlementCommodityTest : CardJobsSupport() {
    @Test
    fun writesVoucherToCustomerCard() {
        loginAndDownload("mfi.agentcashier")
        val home = home()
        val sale = sell(home, customerA, credit = true)
        val screen = home.navigate(R.id.entitlementCommodityFragment, "customer_uuid" to customerA, "voucher_sale_uuid" to sale.uuid)
        waitUntil { screen.requireView().findViewById<View>(R.id.btn_write).visibility == View.VISIBLE }

        // Each test takes a new card by number, so it starts with no customer data on it.
        val card = newCard(1)
        home.tap(card)
        val vouchers: EntitlementCommodityRepository = repository(home, "entitlementCommodityRepository")
        // The stored status goes from 0 to 1 once the write succeeds; it is a Short, hence
        // toShort().
        waitUntil { runBlocking { vouchers.getVoucherSale(sale.uuid)?.status } == 1.toShort() }

        val content = readCard(card)
        assertEquals(CardTagType.CUSTOMER, content.cardTagType)
        assertEquals(customerA, content.customerUuid)
        assertEquals(sale.uuid, content.saleVoucherUuid)
        assertEquals(listOf(1, 2), content.saleVoucher?.commodityEntitlement?.map { it.commodityId })
        assertEquals(1.toShort(), content.saleVoucher?.status)
        // For a credit sale, the card's loan total equals the sale's total payment.
        assertEquals(sale.getTotalPayment(), content.creditBalance?.totalLoanAmount)
    }

    @Test
    fun refusesCardOfAnotherCustomer() {
        loginAndDownload("mfi.agentcashier")
        val home = home()
        val saleA = sell(home, customerA, credit = false)
        val saleB = sell(home, customerB, credit = false)
        var screen = home.navigate(R.id.entitlementCommodityFragment, "customer_uuid" to customerA, "voucher_sale_uuid" to saleA.uuid)
        waitUntil { screen.requireView().findViewById<View>(R.id.btn_write).visibility == View.VISIBLE }
        val card = newCard(2)
        home.tap(card)
        val vouchers: EntitlementCommodityRepository = repository(home, "entitlementCommodityRepository")
        waitUntil { runBlocking { vouchers.getVoucherSale(saleA.uuid)?.status } == 1.toShort() }

        screen = home.navigate(R.id.entitlementCommodityFragment, "customer_uuid" to customerB, "voucher_sale_uuid" to saleB.uuid)
        waitUntil { screen.requireView().findViewById<View>(R.id.btn_write).visibility == View.VISIBLE }
        // The card already belongs to customerA, so tapping it for customerB's sale must be
        // refused.
        home.tap(card)
        waitUntil { dialogTexts(screen).contains(app.getString(R.string.nfc_contains_customer)) }
        // customerB's sale keeps status 0 because nothing was written for it.
        assertEquals(0.toShort(), runBlocking { vouchers.getVoucherSale(saleB.uuid)?.status })
        assertEquals(saleA.uuid, readCard(card).saleVoucherUuid)
    }
}
