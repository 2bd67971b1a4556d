/*
 * Drives the add-commission form inside Home and reads the saved rule back from the database. The
 * end date comes from the Ethiopian calendar picker, which the form shows as a child fragment, and
 * the amount and type are typed in. One test uploads the rule from the sync screen and waits for
 * both the stub server and the local sync flag. Another recreates Home while the picker is open. A
 * third feeds in amounts the form must refuse.
 */
package com.brivofen.evoucher.change.app

import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.addCommission.AddCommissionFragment
import com.telronor.ethiopian.lib.CalenderPickerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import com.brivofen.evoucher.change.view.activity.home.HomeActivity

/** A commission rule added with the Ethiopian date picker is stored, then uploaded from the sync screen. */
@RunWith(RobolectricTestRunner::class)
class AddCommissionTest : ReportsSupport() {
    /**
     * Fills in the amount and the type position, then presses Save; it does not wait, so callers
     * wait for the outcome themselves.
     */
    private fun save(fragment: AddCommissionFragment, amount: String, position: Int) {
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.tfAddCommission).setText(amount)
        view.findViewById<Spinner>(R.id.btnDropdown).setSelection(position)
        view.findViewById<View>(R.id.btnSave).performClick()
    }

    @Test
    fun ruleIsStoredAndUploaded() {
        prefs.edit().putString("server_address_key", "DEVELOPMENT").commit()
        login("mfi.agent")
        val home = startHome()
        val fragment = home.navigate(R.id.nav_add_commission) as AddCommissionFragment
        fragment.requireView().findViewById<View>(R.id.tfEndDate).performClick()
        waitUntil { fragment.childFragmentManager.fragments.any { it is CalenderPickerFragment && it.view != null } }
        val picker = fragment.childFragmentManager.fragments.first { it is CalenderPickerFragment }
        // The positive button accepts whatever day the picker opened on, so the test reads the
        // date back from the field instead of fixing one.
        picker.requireView().findViewById<View>(com.telronor.ethiopian.lib.R.id.btnPositive).performClick()
        waitUntil { fragment.requireView().findViewById<EditText>(R.id.tfEndDate).text.isNotEmpty() }
        val picked = fragment.requireView().findViewById<EditText>(R.id.tfEndDate).text.toString()
        save(fragment, "3.5", 1)
        waitUntil { home.current() !is AddCommissionFragment }
        val rules = runBlocking { db.commissionRuleDao().getAll() }
        assertEquals(listOf(3.5 to 1.toShort()), rules.filter { it.status == 1.toShort() }.map { it.amount to it.type })
        // single() also requires exactly one rule in the table, and dateTo must format to the same
        // yyyy-MM-dd text the field showed.
        assertEquals(picked, DateFormat.format("yyyy-MM-dd", rules.single().dateTo!!).toString())

        val sync = home.navigate(R.id.nav_sync)
        tapSync(sync, 6) // Upload commission (14)
        waitUntil { server.rows("commissionRules").any { it.get("uuid").asString == rules.single().uuid } }
        // The server row is awaited first, then the local row's syncStatus turning to 1.
        waitUntil { runBlocking { db.commissionRuleDao().getAll() }.single().syncStatus == 1 }
    }

    /** The picker, open while Home is recreated (as on a rotation), still hands the picked day to the form. */
    @Test
    fun pickedEndDateSurvivesRecreation() {
        login("mfi.agent")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil { controller.get().current()?.view != null }
        val first = controller.get().navigate(R.id.nav_add_commission)
        first.requireView().findViewById<View>(R.id.tfEndDate).performClick()
        waitUntil { first.childFragmentManager.fragments.any { it is CalenderPickerFragment && it.view != null } }
        controller.recreate()
        // These are lambdas because recreate() swaps in a new activity and new fragments;
        // references taken before it would point at the destroyed ones.
        val fragment = { controller.get().current() as? AddCommissionFragment }
        val picker = { fragment()?.childFragmentManager?.fragments?.firstOrNull { it is CalenderPickerFragment && it.view != null } }
        waitUntil { picker() != null }
        picker()!!.requireView().findViewById<View>(com.telronor.ethiopian.lib.R.id.btnPositive).performClick()
        waitUntil { fragment()!!.requireView().findViewById<EditText>(R.id.tfEndDate).text.isNotEmpty() }
    }

    @Test
    fun badAmountsAreRefused() {
        login("mfi.agent")
        val fragment = startHome().navigate(R.id.nav_add_commission) as AddCommissionFragment
        save(fragment, "", 0)
        save(fragment, "abc", 0)
        // Refused under type position 1, though 3.5 under that same position is stored in the
        // first test.
        save(fragment, "150", 1)
        save(fragment, "-2", 0)
        // A condition that is already true gives a single idle pass of the main looper before the
        // table is checked.
        waitUntil { true }
        assertTrue(runBlocking { db.commissionRuleDao().getAll() }.isEmpty())
    }
}
