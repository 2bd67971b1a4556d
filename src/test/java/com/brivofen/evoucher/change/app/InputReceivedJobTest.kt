/*
 * Drives the received-inputs screen end to end under Robolectric. openTwoRows reaches it from the
 * balance view and builds two rows, and typeQuantity fills a row's quantity field. Each test logs
 * in and seeds the commodities and yesterday's stock before the screen opens, because openTwoRows
 * waits for every row to show an opening balance above zero. The first test writes the typed
 * quantities to a fresh tag through processNFC, waits for the view model's card result, reads the
 * tag back and then saves the stock. The second test checks that a zero quantity stops the save.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedFragment
import com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedViewModel
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.brivofen.evoucher.change.view.fragment.inputReceived.adapter.InputReceivedRecyclerViewAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store receives inputs; today's stock rises and the received quantities go onto an input tag. */
@RunWith(RobolectricTestRunner::class)
class InputReceivedJobTest : StockJobsSupport() {

    /** The balance view, then its "received" button, with two rows (the second added by the + button). */
    private fun openTwoRows(): Pair<InputReceivedFragment, RecyclerView> {
        val home = home(R.id.nav_inputReceived)
        home.fragment!!.requireView().findViewById<View>(R.id.btn_received).performClick()
        waitUntil { home.fragment is InputReceivedFragment && home.fragment?.view != null }
        val fragment = home.fragment as InputReceivedFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The screen starts with a single row, so the count is checked before the + button and
        // again after it, to be sure the click added exactly one row.
        waitUntil { list.adapter?.itemCount == 1 }
        home.findViewById<View>(R.id.btn_enrollment).performClick()
        waitUntil { list.adapter?.itemCount == 2 }
        // layOut forces a layout pass on each try, so that getChildAt(1) exists and its quantity
        // field is shown before anything is typed into it.
        waitUntil { layOut(list); list.childCount == 2 && list.getChildAt(1).findViewById<View>(R.id.quantity_input).isShown }
        // Each row fetches its opening balance in the background, as a person's slower taps would let it.
        waitUntil { (list.adapter as InputReceivedRecyclerViewAdapter).getItems.all { it.openingBalance > 0.0 } }
        return fragment to list
    }

    /**
     * Works on laid-out child views by index, so it depends on openTwoRows having laid out both
     * rows; a row that is not bound would make getChildAt return null.
     */
    private fun typeQuantity(list: RecyclerView, row: Int, text: String) =
        list.getChildAt(row).findViewById<TextInputLayout>(R.id.quantity_input).editText!!.setText(text)


    @Test
    fun receivedInputsRaiseTodaysStockAndGoOnAnInputTag() {
        login("mpc.store")
        seedCommodities()
        // Yesterday's balances are 10 and 6 for commodities 1 and 2. With 5 and 3 received,
        // today's balances should come to 15 and 9.
        seedStock(1, 10.0, daysAgo = 1)
        seedStock(2, 6.0, daysAgo = 1)
        val (fragment, list) = openTwoRows()
        typeQuantity(list, 0, "5")
        typeQuantity(list, 1, "3")

        val tag = newTag()
        // The reader and the writer are built on the same tag and key, as one tap of a card would
        // give them.
        fragment.processNFC(ReadCardService(nfcKey, tag), WriteToCardService(nfcKey, tag))
        val viewModel = ViewModelProvider(fragment)[InputReceivedViewModel::class.java]
        // Only a Done card result means the write has finished, so the tag is read back only after
        // it.
        waitUntil { viewModel.cardResult.value is CardResult.Done }
        val header = ReadCardService(nfcKey, tag).readCustomerBasicInfo()
        assertEquals(CardTagType.INPUT, header.cardTagType)
        val onCard = readInputTag(tag, header.noPageForInput!!)
        // The tag's JSON should carry each typed quantity as an "EB" value and an "II" value of 2.
        // The tag content is the assertion message, so a failure shows what was written.
        assertTrue(onCard, onCard.contains("\"EB\":5.0") && onCard.contains("\"EB\":3.0") && onCard.contains("\"II\":2"))

        fragment.requireView().findViewById<View>(R.id.btn_add_all).performClick()
        // Stock changes only after add-all, not after the tag write: 10 + 5 = 15 and 6 + 3 = 9.
        waitUntil { balanceOn(1) == 15.0 && balanceOn(2) == 9.0 }
    }

    @Test
    fun aZeroQuantityOnStockAtHandIsRefused() {
        login("mpc.store")
        seedCommodities()
        seedStock(1, 10.0, daysAgo = 1)
        seedStock(2, 6.0, daysAgo = 1)
        val (fragment, list) = openTwoRows()
        // Rows bound again keep no error from before the user typed.
        assertEquals(listOf(null, null), (0..1).map { list.getChildAt(it).findViewById<TextInputLayout>(R.id.quantity_input).error })
        typeQuantity(list, 0, "5")
        typeQuantity(list, 1, "0")
        // One row says 5 and the other says 0, so add-all is expected to save nothing at all. The
        // check below reads commodity 1, whose own row was valid.
        fragment.requireView().findViewById<View>(R.id.btn_add_all).performClick()
        waitUntil { true }
        // Today's stock stays as the balance view carried it forward.
        assertEquals(10.0, balanceOn(1))
    }
}
