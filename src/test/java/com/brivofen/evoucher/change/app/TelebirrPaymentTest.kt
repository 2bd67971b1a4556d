/*
 * Walks an agent's sale with mobile payment through the app's screens. toTelebirr builds a
 * two-input sale and passes the cashier's approval, and statusSheet opens the status sheet that
 * the tests read. The server's recorded vouchers and payments are compared with the local rows, so
 * both sides of the payment are checked.
 */
package com.brivofen.evoucher.change.app

import android.os.Looper
import android.view.View
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.cashierApproval.dialog.CashierApprovalLoginDialogFragment
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityFragment
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrFragment
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.dialog.PayWithTelebirrPaymentStatusDialogFragment
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An agent's sale paid with Telebirr: the payment stays pending until the provider marks it paid. */
@RunWith(RobolectricTestRunner::class)
class TelebirrPaymentTest : SaleSupport() {
    private val tolosa = "c0ffee00-0000-4000-8000-000000000001"

    /** Two inputs, Pay with Telebirr, the cashier's approval: the Telebirr screen. */
    private fun toTelebirr(): View {
        startHome("mfi.agent")
        openInput(0)
        twoInputs()
        click(current!!.requireView(), R.id.btn_pay_with_telebirr)
        // A dialog fragment is listed before its view is created, so the wait also needs a
        // non-null view before its fields can be typed into.
        waitUntil { current!!.childFragmentManager.fragments.any { it is CashierApprovalLoginDialogFragment && it.view != null } }
        // single() fails the test if more than one approval dialog is showing.
        val dialog = current!!.childFragmentManager.fragments.filterIsInstance<CashierApprovalLoginDialogFragment>().single().requireView()
        type(dialog, R.id.username_input, "mfi.cashier")
        type(dialog, R.id.password_input, "pass1234")
        click(dialog, R.id.btn_login)
        waitUntil { current is PayWithTelebirrFragment }
        return current!!.requireView()
    }

    private fun statusSheet(): View {
        click(current!!.requireView(), R.id.check_status)
        waitUntil { current!!.childFragmentManager.fragments.any { it is PayWithTelebirrPaymentStatusDialogFragment && it.view != null } }
        // last() takes the most recently added sheet, so a second call reads the fresh sheet and
        // not one opened earlier.
        return current!!.childFragmentManager.fragments.filterIsInstance<PayWithTelebirrPaymentStatusDialogFragment>().last().requireView()
    }

    @Test
    fun paymentPendingUntilPaid() {
        val screen = toTelebirr()
        screen.findViewById<android.widget.EditText>(R.id.number).setText("251912345678")
        click(screen, R.id.pay_button)
        // Idling three seconds of main-looper time lets delayed posts run before the status button
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { screen.findViewById<View>(R.id.check_status).isEnabled }

        val voucher = dbRows("SELECT * FROM voucher_sale_table WHERE customer_uuid = ?", tolosa).single()
        assertTrue("voucher uploaded", server.rows("vouchers").any { it.get("uuid").asString == voucher["uuid"] })
        val payment = server.rows("payments").single()
        assertEquals(voucher["uuid"], payment.get("voucherUuid").asString)
        // 11800 is the two inputs' total, 2 × 3800 + 1 × 4200, the same sum VoucherSaleTest
        // checks.
        assertEquals(11800.0, payment.get("totalAmount").asDouble, 0.001)

        var sheet = statusSheet()
        // The server's answer sets the text and hides the entitle button together.
        waitUntil {
            sheet.findViewById<android.widget.TextView>(R.id.payment_status_text).text == app.getString(R.string.payment_pending) &&
                sheet.findViewById<View>(R.id.entitle_button).visibility == View.GONE
        }
        click(sheet, R.id.dismiss_button)

        // Only the server is changed here, so the app can learn the new state only through the
        // next status check.
        assertTrue(server.markPaid(payment.get("uuid").asString))
        sheet = statusSheet()
        waitUntil { sheet.findViewById<android.widget.TextView>(R.id.payment_status_text).text == app.getString(R.string.payment_successful) }
        // The status check has also written the new state into the local transaction row.
        assertEquals("SUCCESSFUL", dbRows("SELECT transaction_status FROM transaction_table").single()["transaction_status"])
        click(sheet, R.id.entitle_button)
        waitUntil { current is EntitlementCommodityFragment }
        assertEquals(voucher["uuid"], current!!.requireArguments().getString("voucher_sale_uuid"))
    }

    @Test
    fun phoneNotOf251AndNineDigitsIsRefused() {
        val screen = toTelebirr()
        // The accepted form is 251 followed by nine digits starting with 9. Each of these numbers
        // breaks it: the first lacks 251, the second has 8 after it, and the third has only eight
        // digits after it.
        for (phone in listOf("0912345678", "251812345678", "25191234567")) {
            screen.findViewById<android.widget.EditText>(R.id.number).setText(phone)
            click(screen, R.id.pay_button)
            assertNotNull(phone, screen.findViewById<TextInputLayout>(R.id.number_input).error)
        }
        // After three seconds of idle time any upload would have run, so the empty server and
        // local tables show the sale stopped before anything was saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(server.rows("payments").isEmpty())
        assertTrue(dbRows("SELECT * FROM voucher_sale_table").isEmpty())
    }
}
