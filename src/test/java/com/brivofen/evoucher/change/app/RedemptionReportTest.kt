/*
 * Stores two redemptions directly through the DAO, then starts home as the store user, which lands
 * on the redemption report. It then picks a date range and checks that the report's total sale
 * amount is the sum over both redemptions.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.RedemptionEntity
import com.brivofen.evoucher.change.data.model.CommoditySale
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store's landing screen, the redemption report, shows the redemptions of the range. */
@RunWith(RobolectricTestRunner::class)
class RedemptionReportTest : ReportsSupport() {
    /**
     * Stores one redemption per call, its second key built from the voucher name.
     */
    private fun redeem(voucher: String, vararg sales: CommoditySale) = runBlocking {
        db.redemptionDao().insert(RedemptionEntity(voucher, "e-$voucher", customerUuid = "c1", organizationId = 1,
            commoditySales = sales.toList(), status = 1, envProfile = "UAT"))
    }

    private fun sale(id: Int, name: String, price: Double, quantity: Double) =
        CommoditySale(commodityEntitlementUuid = null, commodityId = id, unitPrice = price, quantity = quantity, name = name, unit = MeasurementUnit.quintal)

    @Test
    fun reportGroupsTheRedemptionsOfTheRange() {
        login("mpc.store")
        // v1 totals 10 × 3 + 5 × 4 = 50 and v2 totals 10 × 2 = 20, so the report must show 70.0.
        redeem("v1", sale(1, "Urea", 10.0, 3.0), sale(2, "DAP", 5.0, 4.0))
        redeem("v2", sale(1, "Urea", 10.0, 2.0))
        val home = startHome()
        waitUntil { home.current() is com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportFragment }
        val fragment = home.current()!!
        waitUntil { fragment.view != null }
        // The range ends at the month's last day, set by pickRange's drag of the end wheel.
        pickRange(fragment, R.id.btn_date_picker)
        waitUntil { fragment.requireView().findViewById<View>(R.id.redemption_table_items).isShown }
        // The total must appear among the visible texts, formatted with the same string resource.
        val texts = visibleTexts(fragment.requireView())
        println("Redemptions: $texts")
        assertTrue(texts.contains(fragment.getString(R.string.total_sale_amount, 70.0)))
    }
}
