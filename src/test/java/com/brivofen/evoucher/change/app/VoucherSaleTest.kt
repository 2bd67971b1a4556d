/*
 * Builds sales through the input screens with helpers from SaleSupport and reads the stored
 * voucher by raw SQL through dbRows, whose columns come back as strings. An agent needs a cashier
 * to log in through the approval dialog, while an agent-cashier approves alone. Two failing cases
 * show that an empty quantity or a wrong cashier password keeps the flow on its current screen
 * with nothing saved.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalFragment
import com.brivofen.evoucher.change.view.fragment.cashierApproval.dialog.CashierApprovalLoginDialogFragment
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityFragment
import com.brivofen.evoucher.change.view.fragment.input.InputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A cash sale (agent, approved by the cashier's login) and a credit sale (agent-cashier), two inputs each. */
@RunWith(RobolectricTestRunner::class)
class VoucherSaleTest : SaleSupport() {
    private val tolosa = "c0ffee00-0000-4000-8000-000000000001"

    private fun cashierDialog(): View {
        // The dialog is in the fragment list before its view exists, so the wait needs both
        // conditions.
        waitUntil { current!!.childFragmentManager.fragments.any { it is CashierApprovalLoginDialogFragment && it.view != null } }
        return current!!.childFragmentManager.fragments.filterIsInstance<CashierApprovalLoginDialogFragment>().single().requireView()
    }

    @Test
    fun cashSaleApprovedByCashier() {
        startHome("mfi.agent")
        openInput(0)
        twoInputs()
        click(current!!.requireView(), R.id.btn_approve)
        val dialog = cashierDialog()
        type(dialog, R.id.username_input, "mfi.cashier")
        type(dialog, R.id.password_input, "pass1234")
        click(dialog, R.id.btn_login)
        waitUntil { current is EntitlementCommodityFragment }

        val voucher = dbRows("SELECT * FROM voucher_sale_table WHERE customer_uuid = ?", tolosa).single()
        assertEquals("1", voucher["payment_mode"])
        assertEquals("2", voucher["cashier_officer_id"])
        // The two inputs come to 2 × 3800 + 1 × 4200 = 7600 + 4200 = 11800.
        assertEquals(2.0 * 3800 + 1.0 * 4200, voucher["total_payment"]!!.toDouble(), 0.001)
        // The entitlement screen is opened for the voucher that was just saved.
        assertEquals(voucher["uuid"], current!!.requireArguments().getString("voucher_sale_uuid"))
    }

    @Test
    fun creditSaleStoresLoanAndUploads() {
        // Auto-sync is set before start, so the credit sale is uploaded without a tap on the sync
        // screen.
        prefs.edit().putBoolean("AUTO_SYNC", true).commit()
        startHome("mfi.agentcashier")
        openInput(0)
        twoInputs()
        click(current!!.requireView(), R.id.radio_credit)
        // The interest field appears once credit is chosen, and waiting for it keeps the approve
        // tap from coming before the credit form is ready.
        waitUntil { view<View>(R.id.interest_rate_amount).visibility == View.VISIBLE }
        click(current!!.requireView(), R.id.btn_approve)
        waitUntil { current is EntitlementCommodityFragment }

        val voucher = dbRows("SELECT * FROM voucher_sale_table WHERE customer_uuid = ?", tolosa).single()
        assertEquals("2", voucher["payment_mode"])
        // A quarter of the 11800 total, 2950, is the expected down payment.
        assertEquals(0.25 * 11800, voucher["total_down_payment"]!!.toDouble(), 0.001)
        val loan = dbRows("SELECT * FROM loan_transaction_table WHERE voucher_sale_uuid = ?", voucher["uuid"]!!).single()
        // One loan row is made for the voucher, and one balance row for that loan.
        assertEquals(1, dbRows("SELECT * FROM loan_balance_table WHERE loan_transaction_uuid = ?", loan["uuid"]!!).size)
        assertTrue("voucher posted", server.rows("vouchers").any { it.get("uuid").asString == voucher["uuid"] })
    }

    @Test
    fun emptyQuantityStopsAtInput() {
        startHome("mfi.agent")
        openInput(0)
        fillRow(0, "", "1.5")
        click(current!!.requireView(), R.id.btn_next)
        // This is checked right after the click, so the screen never left the input form.
        assertTrue(current is InputFragment)
        waitUntil { texts().contains(app.getString(R.string.input_error)) }
    }

    @Test
    fun wrongCashierPasswordSavesNothing() {
        startHome("mfi.agent")
        openInput(0)
        twoInputs()
        click(current!!.requireView(), R.id.btn_approve)
        val dialog = cashierDialog()
        type(dialog, R.id.username_input, "mfi.cashier")
        type(dialog, R.id.password_input, "wrong-pass")
        click(dialog, R.id.btn_login)
        waitUntil { texts().contains(app.getString(R.string.login_failed)) }
        assertTrue(current is CashierApprovalFragment)
        assertTrue(dbRows("SELECT * FROM voucher_sale_table").isEmpty())
    }
}
