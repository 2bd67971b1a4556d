/*
 * Drives the price setting screen under Robolectric. The first test logs in as an MFI agent and
 * edits the first commodity's price in the edit dialog, then writes the prices to an in-memory tag
 * through processNFC. A second login, as MPC officer, reads the same tag back over a locally reset
 * price. The second test checks that an empty price leaves the save button disabled and the stored
 * price unchanged. priceOf reads commodity_price_table with plain SQL, so the assertions see
 * exactly what was stored.
 */
package com.brivofen.evoucher.change.app

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingFragment
import com.brivofen.evoucher.change.view.fragment.priceSetting.dialog.CommodityPriceDialogFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A price edited on the price screen is stored, written to a price card, and read back by another role. */
@RunWith(RobolectricTestRunner::class)
class PriceSettingJobTest : StockJobsSupport() {

    /**
     * Takes the first column of the first row, so it throws when the commodity has no price row;
     * after seedCommodities, id 1 starts at 3800.0 and id 2 at 4200.0.
     */
    private fun priceOf(id: Int) = query("SELECT unit_price FROM commodity_price_table WHERE commodity_id = ?", id)[0][0]!!.toDouble()

    /**
     * Waits for both seeded commodities and lays the list out so its rows exist as child views. It
     * then taps edit on the first child, which the assertions treat as commodity 1. The dialog is
     * returned only once its view exists, so callers can reach its inputs at once.
     */
    private fun openEditDialog(fragment: PriceSettingFragment): CommodityPriceDialogFragment {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { list.adapter?.itemCount == 2 }
        layOut(list)
        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_edit).performClick()
        waitUntil { fragment.childFragmentManager.fragments.any { it is CommodityPriceDialogFragment && it.view != null } }
        return fragment.childFragmentManager.fragments.filterIsInstance<CommodityPriceDialogFragment>().first()
    }

    @Test
    fun editedPriceGoesOnACardThatAnotherRoleReadsBack() {
        login("mfi.agent")
        seedCommodities()
        val fragment = home(R.id.nav_priceSetting).fragment as PriceSettingFragment
        val dialog = openEditDialog(fragment)
        dialog.requireView().findViewById<TextInputLayout>(R.id.price_input).editText!!.setText("4100")
        dialog.requireView().findViewById<Button>(R.id.btnSave).performClick()
        // The save is asynchronous, so the database is polled until the typed 4100 is stored for
        // commodity 1.
        waitUntil { priceOf(1) == 4100.0 }

        val tag = newTag()
        // The progress dialog turns Done back into Ready, which is also the state before the write.
        var written = false
        // A flag set on Done is used rather than reading cardResult after the wait, since by then
        // the value may already be Ready again.
        fragment.viewModel().cardResult.observe(fragment.viewLifecycleOwner) { if (it is CardResult.Done) written = true }
        // Both services share one tag and key, so the write lands on the card the MPC officer
        // reads below.
        fragment.processNFC(ReadCardService(nfcKey, tag), WriteToCardService(nfcKey, tag))
        waitUntil { written }

        // Another device still holds the old price; its MPC officer receives the card's prices.
        runBlocking { db.commodityDao().updatePrice(1, 3800.0) }
        login("mpc.officer")
        val reader = home(R.id.nav_priceSetting).fragment as PriceSettingFragment
        reader.processNFC(ReadCardService(nfcKey, tag), WriteToCardService(nfcKey, tag))
        // Commodity 1 goes from the local 3800 back to the card's 4100, and commodity 2 keeps
        // 4200.
        waitUntil { priceOf(1) == 4100.0 }
        assertEquals(4200.0, priceOf(2), 0.0)
    }

    @Test
    fun emptyPriceCannotBeSaved() {
        login("mfi.agent")
        seedCommodities()
        val dialog = openEditDialog(home(R.id.nav_priceSetting).fragment as PriceSettingFragment)
        dialog.requireView().findViewById<TextInputLayout>(R.id.price_input).editText!!.setText("")
        // The condition is true at once; the call is there only for the work waitUntil does before
        // the button is read.
        waitUntil { true }
        assertFalse(dialog.requireView().findViewById<Button>(R.id.btnSave).isEnabled)
        // The seed price is unchanged, so nothing was saved.
        assertEquals(3800.0, priceOf(1), 0.0)
    }

    /**
     * Returns the fragment's own view model, because ViewModelProvider on a fragment gives the
     * instance already in its store.
     */
    private fun PriceSettingFragment.viewModel() =
        androidx.lifecycle.ViewModelProvider(this)[com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel::class.java]
}
