/*
 * Adapts a position callback to AdapterView.OnItemSelectedListener, passing on only the selected
 * position and ignoring parent, view and id; losing the selection triggers nothing.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import android.view.View
import android.widget.AdapterView

internal class SpinnerItemSelectedListener(
    private val onItemSelected: (position: Int) -> Unit
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        onItemSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // Do nothing
    }
}
