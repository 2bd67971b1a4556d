/*
 * Robolectric tests of the commission viewer screen on top of ReportsSupport. The first test
 * writes one active rule and two sales straight into the Room DAOs, opens the viewer, picks a date
 * range, and reads the collected total, the commission and its type off the screen. The second
 * test writes no rule and expects the date button hidden and the no-result panel asking for a rule
 * to be set. The data is in place before the screen is opened.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.TextView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.InputCommodity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The commission viewer computes the commission of the range from the local rule and sales. */
@RunWith(RobolectricTestRunner::class)
class CommissionViewerTest : ReportsSupport() {
    @Test
    fun percentageRuleOnTheSalesOfTheRange() {
        login("mfi.agent")
        runBlocking {
            // replaceActiveRules for organization 1 with a single rule of type 1 and amount 2.5,
            // which the screen later labels Percentage.
            db.commissionRuleDao().replaceActiveRules(1, listOf(CommissionRuleEntity(amount = 2.5, commissionUnit = null,
                createdDate = System.currentTimeMillis(), dateFrom = System.currentTimeMillis(), dateTo = null, dmlFlag = null,
                organizationId = 1, status = 1, type = 1, updatedDate = null, envProfile = "UAT")))
            // There are two sales with one commodity each: 10.0 × 3.0 = 30 and 5.0 × 4.0 = 20, so
            // the range collects 50 Birr.
            for (commodity in listOf(InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 10.0, quantity = 3.0),
                InputCommodity(commodityId = 2, type = "DAP", unit = "kg", unitPrice = 5.0, quantity = 4.0)))
                // Each sale gets a random uuid so the two inserts are separate rows.
                db.voucherDao().insert(VoucherSaleEntity(UUID.randomUUID().toString(), "c1", 1, 1, 1, 0.0, null, null,
                    listOf(commodity), null, syncDate = null, envProfile = "UAT"))
        }
        val fragment = startHome().navigate(R.id.nav_commissionViewer)
        val button = fragment.requireView().findViewById<View>(R.id.btn_date_picker)
        waitUntil { button.isShown }
        // Before any range is picked, the viewer shows its no-date prompt.
        assertTrue(fragment.requireView().findViewById<View>(R.id.no_select_date).isShown)
        pickRange(fragment, R.id.btn_date_picker)
        val view = fragment.requireView()
        waitUntil { view.findViewById<View>(R.id.view_group).isShown }
        println("Commission: ${visibleTexts(view)}")
        assertEquals("50 Birr", view.findViewById<TextView>(R.id.collected_amount).text.toString())
        // 2.5 percent of the 50 collected is 1.25.
        assertEquals("1.25 Birr", view.findViewById<TextView>(R.id.commission_amount).text.toString())
        assertEquals("Percentage", view.findViewById<TextView>(R.id.commission_type).text.toString())
    }

    @Test
    fun withoutRuleAsksToSetOne() {
        login("mfi.agent")
        val fragment = startHome().navigate(R.id.nav_commissionViewer)
        val button = fragment.requireView().findViewById<View>(R.id.btn_date_picker)
        // With no rule the date button becomes GONE, and waiting for that means the rule check has
        // run before the panel is read.
        waitUntil { button.visibility == View.GONE }
        val title = fragment.requireView().findViewById<View>(R.id.no_result).findViewById<TextView>(R.id.title)
        assertEquals(fragment.getString(R.string.set_commission_title), title.text.toString())
        assertTrue(title.isShown)
    }
}
