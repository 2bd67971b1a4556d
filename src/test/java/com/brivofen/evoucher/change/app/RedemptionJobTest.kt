/*
 * Runs the redemption flow end to end. voucherCard writes a customer card with a two-line voucher
 * to an in-memory tag, and readVoucher lets the redemption screen read it. checkout presses
 * continue, runs an optional approval step and waits for the checkout's two rows. The tests then
 * check the effects: today's stock drops, redemption_table gains rows, the card's voucher status
 * changes and the stub server receives the redemptions. They also cover a refused voucher, a line
 * above the stock, an agent's store approval, and a credit voucher that is read again after a
 * reset.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.model.CardCommodityEntitlement
import com.brivofen.evoucher.change.data.nfc.model.CardSaleVoucher
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.data.local.entity.OfficerEntity
import com.brivofen.evoucher.change.data.model.Role
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.md5
import com.brivofen.evoucher.change.view.fragment.redemption.dialog.StoreApprovalDialogFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionFragment
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutFragment
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel
import com.ralvelor.nfclib.ntag.InMemoryNTag216
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A voucher card is redeemed against today's stock; the card, the redemption rows, the stock and the server follow. */
@RunWith(RobolectricTestRunner::class)
class RedemptionJobTest : StockJobsSupport() {

    /** A customer card with a voucher of 4 Urea and 2 DAP (cash: payment option 1), written by the app's card writer. */
    private fun voucherCard(status: Short, paymentOption: Short = 1): InMemoryNTag216 {
        val tag = newTag()
        ReadCardService(nfcKey, tag).readCustomerBasicInfo()
        // One day in milliseconds; the voucher runs from yesterday to thirty days ahead, so it is
        // current whenever the test runs.
        val day = 86_400_000L
        // The entitlements ask for 4 of commodity 1 at 3800 and 2 of commodity 2 at 4200, the same
        // prices seedCommodities stores.
        val voucher = CardSaleVoucher("Tolosa Dinka Gurmu", System.currentTimeMillis() - day, System.currentTimeMillis() + 30 * day, status, paymentOption,
            listOf(CardCommodityEntitlement("ent-urea", 1, 4.0, 3800.0), CardCommodityEntitlement("ent-dap", 2, 2.0, 4200.0)))
        WriteToCardService(nfcKey, tag).writeCustomTag(
            CustomerCardContent(CardTagType.CUSTOMER, "c0ffee00-0000-4000-8000-000000000001", "voucher-1", "credit-1", voucher))
        return tag
    }


    /** The redemption screen reads the card; continue leads an MPC officer straight to the checkout. */
    private fun readVoucher(tag: InMemoryNTag216): Pair<HomeActivity, RedemptionFragment> {
        val home = home(R.id.nav_redeemed_commodity)
        val fragment = home.fragment as RedemptionFragment
        // Only a read service is passed, so reading the voucher writes nothing to the card.
        fragment.processNFC(ReadCardService(nfcKey, tag))
        return home to fragment
    }

    /** Continue, with the [approval] that the role needs, then the checkout's two rows. */
    private fun checkout(home: HomeActivity, fragment: RedemptionFragment, approval: () -> Unit = {}): Pair<RedemptionCheckoutFragment, RecyclerView> {
        val viewModel = ViewModelProvider(fragment)[RedemptionViewModel::class.java]
        // Continue is pressed only once both voucher lines are in the view model's card details.
        waitUntil { viewModel.cardDetails.value?.redemptionInput?.size == 2 }
        fragment.requireView().findViewById<View>(R.id.btn_continue).performClick()
        // The approval runs right after continue, while the redemption fragment is still shown; an
        // officer needs none, and an agent fills the store approval dialog here.
        approval()
        waitUntil { home.fragment is RedemptionCheckoutFragment && home.fragment?.view != null }
        val checkout = home.fragment as RedemptionCheckoutFragment
        val list = checkout.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { list.adapter?.itemCount == 2 }
        // Layout is repeated inside the wait until both rows exist as children, because the
        // callers use getChildAt on them.
        waitUntil { layOut(list); list.childCount == 2 }
        return checkout to list
    }

    @Test
    fun twoItemsAreRedeemedAgainstTodaysStock() {
        login("mpc.officer")
        // With auto sync on, the redemptions are sent to the stub server, which the last wait
        // checks.
        prefs.edit().putBoolean("AUTO_SYNC", true).commit()
        seedCommodities()
        seedStock(1, 10.0, daysAgo = 0)
        seedStock(2, 6.0, daysAgo = 0)
        val tag = voucherCard(status = 1)
        val (home, fragment) = readVoucher(tag)
        val (checkout, list) = checkout(home, fragment)
        // Both rows are ticked before the card is tapped for the write.
        for (i in 0..1) list.getChildAt(i).findViewById<CheckBox>(R.id.add_checkBox).performClick()

        checkout.processNFC(ReadCardService(nfcKey, tag), WriteToCardService(nfcKey, tag))
        val viewModel = ViewModelProvider(checkout)[RedemptionCheckoutViewModel::class.java]
        waitUntil { viewModel.cardResult.value is CardResult.Done }
        // Stock is 10 - 4 = 6 for commodity 1 and 6 - 2 = 4 for commodity 2: each voucher quantity
        // is taken off today's stock row.
        assertEquals(6.0, balanceOn(1)!!, 0.0)
        assertEquals(4.0, balanceOn(2)!!, 0.0)
        assertEquals(2, query("SELECT * FROM redemption_table WHERE voucher_uuid = ?", "voucher-1").size)
        // Reads the voucher back through the page count stored in the card's basic info; status 1
        // must now be 2.
        val card = ReadCardService(nfcKey, tag).let { it.readVoucherSale(it.readCustomerBasicInfo().noPageForVoucher!!) }!!
        assertEquals(2, card.status!!.toInt())
        waitUntil { server.rows("redemptions").size == 2 }
    }

    @Test
    fun aVoidedVoucherIsRejectedAndAQuantityAboveTheStockCannotBeChosen() {
        login("mpc.officer")
        seedCommodities()
        // The status 5 card is read to Done but yields no card details, so it cannot go on to the
        // checkout.
        val (_, voided) = readVoucher(voucherCard(status = 5))
        waitUntil { ViewModelProvider(voided)[RedemptionViewModel::class.java].cardResult.value is CardResult.Done }
        assertNull(ViewModelProvider(voided)[RedemptionViewModel::class.java].cardDetails.value)

        // Only 3 of commodity 1 is in stock against a voucher line of 4, so the first row's
        // checkbox is disabled.
        seedStock(1, 3.0, daysAgo = 0)
        seedStock(2, 6.0, daysAgo = 0)
        val tag = voucherCard(status = 1)
        val (home, fragment) = readVoucher(tag)
        val (checkout, list) = checkout(home, fragment)
        assertFalse(list.getChildAt(0).findViewById<CheckBox>(R.id.add_checkBox).isEnabled)
        // Tapping with nothing ticked must change nothing: the stock stays 3 and no redemption row
        // is written.
        checkout.processNFC(ReadCardService(nfcKey, tag), WriteToCardService(nfcKey, tag))
        waitUntil { true }
        assertEquals(3.0, balanceOn(1)!!, 0.0)
        assertEquals(0, query("SELECT * FROM redemption_table").size)
    }

    @Test
    fun anAgentsRedemptionPassesTheStoreApprovalToTheCheckout() {
        login("mpc.agent")
        seedCommodities()
        // Adds a local officer with the store role and the md5 of the password that the approval
        // dialog is given below.
        runBlocking { db.officerDao().insertOrUpdate(listOf(OfficerEntity(6, "Store", null, null, "mpc.store", "pass1234".md5(),
            listOf(Role(6, "ROLE_MPC_STORE")), null, null, null, 1, null, null, null, 1, null, null))) }
        val (home, fragment) = readVoucher(voucherCard(status = 1))
        // The test passes once checkout reaches the checkout screen and its two rows, which shows
        // the approval let the agent through.
        checkout(home, fragment) {
            waitUntil { fragment.childFragmentManager.fragments.any { it is StoreApprovalDialogFragment && it.view != null } }
            val dialog = fragment.childFragmentManager.fragments.first { it is StoreApprovalDialogFragment }.requireView()
            dialog.findViewById<TextInputLayout>(R.id.username_input).editText!!.setText("mpc.store")
            dialog.findViewById<TextInputLayout>(R.id.password_input).editText!!.setText("pass1234")
            dialog.findViewById<View>(R.id.btn_login).performClick()
        }
    }

    @Test
    fun aCreditVouchersLinesGetTheirDiscountAndTheCardReadsAgainAfterAReload() {
        login("mpc.officer")
        seedCommodities()
        // Payment option 2 gives the credit voucher of the test's name.
        val tag = voucherCard(status = 1, paymentOption = 2)
        val (home, fragment) = readVoucher(tag)
        val viewModel = ViewModelProvider(fragment)[RedemptionViewModel::class.java]
        waitUntil { viewModel.cardDetails.value?.redemptionInput?.size == 2 }
        // Each of the two lines gets a discount of 20.0.
        assertEquals(listOf(20.0, 20.0), viewModel.cardDetails.value!!.redemptionInput.map { it.discount })

        // btn_enrollment on the home screen clears the card details, after which the same tag must
        // read again into two lines.
        home.findViewById<View>(R.id.btn_enrollment).performClick()
        waitUntil { viewModel.cardDetails.value == null }
        fragment.processNFC(ReadCardService(nfcKey, tag))
        waitUntil { viewModel.cardDetails.value?.redemptionInput?.size == 2 }
    }
}
