/*
 * Inserts voucher sales straight into the database with sell, then opens the report screen, picks
 * a range with the date picker and reads what the screen shows. One test expects the sale total of
 * the vouchers inside the range. The other expects the no-result view and a hidden table when the
 * only voucher lies outside it.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.InputCommodity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The issued-voucher report shows the vouchers the database holds for the picked range. */
@RunWith(RobolectricTestRunner::class)
class IssuedVoucherReportTest : ReportsSupport() {
    /**
     * Each sale gets a fresh UUID and a generation date of now minus daysAgo whole days, at
     * 86,400,000 ms a day. All other fields are fixed, so only the commodities and the date differ
     * between sales.
     */
    private fun sell(vararg commodities: InputCommodity, daysAgo: Int = 0) = runBlocking {
        db.voucherDao().insert(
            VoucherSaleEntity(UUID.randomUUID().toString(), "c1", 1, 1, 1, 0.0, null, null, commodities.toList(), null,
                generationDate = System.currentTimeMillis() - daysAgo * 86_400_000L, syncDate = null, envProfile = "UAT")
        )
    }

    @Test
    fun reportSumsTheVouchersOfTheRange() {
        login("mfi.agent")
        sell(InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 10.0, quantity = 3.0))
        sell(InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 12.0, quantity = 2.0),
            InputCommodity(commodityId = 2, type = "DAP", unit = "kg", unitPrice = 5.0, quantity = 4.0))
        val fragment = startHome().navigate(R.id.nav_report)
        pickRange(fragment, R.id.btn_date_picker)
        val table = fragment.requireView().findViewById<View>(R.id.voucher_table_items)
        waitUntil { table.isShown }
        val texts = visibleTexts(fragment.requireView())
        println("Issued vouchers: $texts")
        // The expected total is price times quantity over every line of both vouchers: 10×3 + 12×2
        // + 5×4 = 30 + 24 + 20 = 74.
        assertTrue(texts.contains(fragment.getString(R.string.total_sale_amount, 74.0)))
    }

    @Test
    fun rangeWithoutVouchersShowsNoResult() {
        login("mfi.agent")
        // The only voucher is dated 400 days back, so the range pickRange chooses is expected to
        // leave it out.
        sell(InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 10.0, quantity = 3.0), daysAgo = 400)
        val fragment = startHome().navigate(R.id.nav_report)
        pickRange(fragment, R.id.btn_date_picker)
        val noResult = fragment.requireView().findViewById<View>(R.id.no_result)
        waitUntil { noResult.isShown }
        // With no result, the table is removed from layout (GONE), not merely left empty.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.voucher_table_items).visibility)
    }
}
