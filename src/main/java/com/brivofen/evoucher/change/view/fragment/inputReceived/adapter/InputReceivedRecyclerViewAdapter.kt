/*
 * RecyclerView adapter for a list of InputReceived rows, each of which picks a commodity and a
 * unit and holds an opening balance and a quantity. setCommodity supplies the commodity list, and
 * each bind offers only commodities that no other row has chosen. TextWatchers and the dropdown
 * click write edits back into mItems at the holder's current adapter position.
 * applyVisibilityAndErrors records a per-position price error in errorStates, which hasErrors
 * reads. Picking a commodity with a usable price resets the row's numbers and reports it through
 * onCommoditySelected.
 */
package com.brivofen.evoucher.change.view.fragment.inputReceived.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.InputReceived
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.databinding.InputReceivedItemBinding
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit

/**
 * onCommoditySelected receives the chosen commodity id and the row's adapter position, and is
 * called only after the row's model fields have been reset.
 */
class InputReceivedRecyclerViewAdapter(
    private val onCommoditySelected: (commodityId: Int, position: Int) -> Unit
) : RecyclerView.Adapter<InputReceivedRecyclerViewAdapter.ViewHolder>() {

    /**
     * Public backing list; getItems returns this same instance, and direct changes to it trigger
     * no notify call.
     */
    var mItems: MutableList<InputReceived> = mutableListOf()
    /**
     * Replaced by setCommodity without a notify call, so rows already bound keep their old
     * dropdown lists until they are bound again.
     */
    private var commodity: List<CommodityInfo> = listOf()
    /**
     * Maps adapter position to whether that row currently shows a price error; keys must stay
     * aligned with mItems positions.
     */
    private val errorStates = mutableMapOf<Int, Boolean>()

    val getItems get() = mItems

    fun setCommodity(items: List<CommodityInfo>) {
        commodity = items
    }

    fun addItem(item: InputReceived) {
        mItems.add(item)
        // After add, the new item sits at size - 1, so that is the inserted position.
        notifyItemInserted(mItems.size - 1)
    }

    /**
     * Replaces rather than appends; errorStates is cleared because the old positions no longer
     * describe the new rows.
     */
    fun addItems(items: List<InputReceived>) {
        mItems.clear()
        mItems.addAll(items)
        errorStates.clear()
        notifyDataSetChanged()
    }

    /**
     * Out-of-range indices are ignored. Error keys above the removed index shift down by one, e.g.
     * {0:false, 1:true, 3:true} with index 1 removed becomes {0:false, 2:true}.
     */
    fun removeItem(index: Int) {
        if (index !in mItems.indices) return
        mItems.removeAt(index)
        val updated = mutableMapOf<Int, Boolean>()
        errorStates.forEach { (k, v) ->
            when {
                k < index -> updated[k] = v
                k > index -> updated[k - 1] = v
            }
        }
        errorStates.clear()
        errorStates.putAll(updated)
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InputReceivedItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position], position)
    }

    override fun getItemCount() = mItems.size

    /**
     * Rows that were never evaluated have no entry and so count as error-free.
     */
    fun hasErrors(): Boolean = errorStates.any { it.value }

    inner class ViewHolder(
        private val binding: InputReceivedItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context
        private val btnRemove: Button = binding.btnRemove
        val inputType: TextInputLayout = binding.inputType
        private val inputTypeAutoComplete: MaterialAutoCompleteTextView =
            binding.inputTypeAutoComplete
        val unitInput: TextInputLayout = binding.unitInput
        val quantityInput: TextInputLayout = binding.quantityInput
        private val openingBalanceInput: TextInputLayout = binding.openingBalanceInput
        private val unitAutoComplete: MaterialAutoCompleteTextView = binding.unitAutoComplete
        private val introText: TextView = binding.introText

        /**
         * Built once per holder and reused across binds, since the unit list does not depend on
         * the item.
         */
        private val unitAdapter = ArrayAdapter(
            context, android.R.layout.simple_dropdown_item_1line, MeasurementUnit.allUnits()
        )

        /**
         * The watchers the last bind() added, removed when the holder is bound again.
         */
        private val watchers = mutableListOf<Pair<TextView, TextWatcher>>()

        /**
         * Records each watcher so the next bind can detach it; otherwise a recycled view would
         * keep watchers from earlier items and write into the wrong rows.
         */
        private fun TextView.watch(watcher: TextWatcher) {
            addTextChangedListener(watcher)
            watchers.add(this to watcher)
        }

        fun bind(item: InputReceived, position: Int) {
            watchers.forEach { (view, watcher) -> view.removeTextChangedListener(watcher) }
            watchers.clear()
            // Block all TextWatcher callbacks while bind() sets values programmatically.
            var isBinding = true

            // Ids chosen by other rows; the current item's own id is excluded so its choice stays
            // offered, e.g. rows with ids 4, 7 and null, binding the row with 7, give {4}.
            val selectedIds = mItems
                .mapNotNull { it.commodityId }
                .filter { it != item.commodityId }
                .toSet()

            val availableList = commodity.filter { it.id !in selectedIds }
            val availableAdapter = ArrayAdapter(
                context,
                android.R.layout.simple_dropdown_item_1line,
                availableList.map { it.name }
            )
            // A threshold of 1 starts filtering after the first typed character.
            inputTypeAutoComplete.threshold = 1
            inputTypeAutoComplete.setAdapter(availableAdapter)
            inputTypeAutoComplete.setOnClickListener {
                // An empty filter restores the full available list before the dropdown opens on
                // click.
                availableAdapter.filter.filter("")
                inputTypeAutoComplete.showDropDown()
            }

            // Set display values before attaching any listeners.
            inputTypeAutoComplete.setText(item.type ?: "", false)
            unitAutoComplete.setText(item.unit ?: "", false)
            // The opening balance is always written, so 0.0 shows as "0.0"; the quantity shows
            // blank when it is zero or less.
            openingBalanceInput.editText?.setText("${item.openingBalance}")
            quantityInput.editText?.setText(
                if (item.quantity > 0.0) item.quantity.toString() else ""
            )
            // isBinding is a local captured by this bind's listeners, so each bind has its own
            // flag; it mainly guards the item-click writes below.
            isBinding = false

            applyVisibilityAndErrors(item, this, this@InputReceivedRecyclerViewAdapter)

            inputTypeAutoComplete.watch(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (isBinding) return
                    // The position is read at event time, not taken from bind, because removals
                    // shift rows.
                    val pos = currentPos(this@ViewHolder)
                    if (pos < 0) return
                    val text = inputType.editText?.text?.toString() ?: ""
                    // A blank entry shows an error but leaves the previous type in the model.
                    if (text.isBlank()) {
                        inputType.isErrorEnabled = true
                        inputType.error = context.getString(R.string.is_required, inputType.hint)
                    } else {
                        inputType.isErrorEnabled = false
                        mItems[pos].type = text
                    }
                    // Uses the item captured at bind rather than mItems[pos].
                    applyVisibilityAndErrors(item, this@ViewHolder, this@InputReceivedRecyclerViewAdapter)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // pos is the dropdown position looked up in availableList; getOrNull drops any
            // position outside it.
            inputTypeAutoComplete.setOnItemClickListener { _, _, pos, _ ->
                val adapterPos = currentPos(this@ViewHolder)
                if (adapterPos < 0) return@setOnItemClickListener
                val selected = availableList.getOrNull(pos) ?: return@setOnItemClickListener

                // Only a non-null price of zero or less blocks selection; then the fields are
                // hidden, the model is untouched and the callback is skipped.
                if (selected.unitPrice?.let { it <= 0.0 } == true) {
                    inputType.isErrorEnabled = true
                    inputType.error = context.getString(R.string.set_commodity_price)
                    errorStates[adapterPos] = true
                    openingBalanceInput.visibility = View.GONE
                    quantityInput.visibility = View.GONE
                    return@setOnItemClickListener
                }

                // Block watchers while the selected commodity is written into the fields.
                isBinding = true
                inputTypeAutoComplete.setText(selected.name, false)
                unitAutoComplete.setText(
                    selected.measurementUnit?.displayLabel ?: selected.measurementUnit?.key,
                    false
                )
                isBinding = false

                // Switching commodity zeroes quantity, opening balance and baseline so no numbers
                // carry over from the previous choice.
                mItems[adapterPos].run {
                    commodityId = selected.id
                    type = selected.name
                    unit = selected.measurementUnit?.displayLabel ?: selected.measurementUnit?.key
                    openingBalance = 0.0
                    quantity = 0.0
                    baselineOpeningBalance = 0.0
                }

                // With the baseline now 0.0, the quantity field is hidden and the opening balance
                // becomes editable.
                applyVisibilityAndErrors(item, this@ViewHolder, this@InputReceivedRecyclerViewAdapter)
                onCommoditySelected(selected.id, adapterPos)
            }

            unitAutoComplete.setAdapter(unitAdapter)
            unitAutoComplete.watch(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (isBinding) return
                    val pos = currentPos(this@ViewHolder)
                    if (pos < 0) return
                    val text = unitInput.editText?.text?.toString() ?: ""
                    if (text.isBlank()) {
                        unitInput.isErrorEnabled = true
                        unitInput.error = context.getString(R.string.is_required, unitInput.hint)
                    } else {
                        unitInput.isErrorEnabled = false
                        mItems[pos].unit = text
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Unparsable text counts as 0.0. With no baseline above zero, any value is accepted;
            // otherwise blank or non-positive input shows an error but is still stored, e.g.
            // baseline 50 and "abc" store 0.0 and show the error.
            quantityInput.editText?.watch(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (isBinding) return
                    val pos = currentPos(this@ViewHolder)
                    if (pos < 0) return
                    val text = quantityInput.editText?.text?.toString() ?: ""
                    val value = text.toDoubleOrNull() ?: 0.0
                    val baseline = mItems[pos].baselineOpeningBalance ?: 0.0
                    if (baseline <= 0.0) {
                        quantityInput.isErrorEnabled = false
                        mItems[pos].quantity = value
                        return
                    }
                    if (text.isBlank() || value <= 0.0) {
                        quantityInput.isErrorEnabled = true
                        quantityInput.error = context.getString(R.string.cannot_be_zero, quantityInput.hint)
                    } else {
                        quantityInput.isErrorEnabled = false
                    }
                    mItems[pos].quantity = value
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Stores the parsed balance, with 0.0 for bad input, then re-runs the visibility and
            // error rules.
            openingBalanceInput.editText?.watch(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (isBinding) return
                    val pos = currentPos(this@ViewHolder)
                    if (pos < 0) return
                    val value = s?.toString()?.toDoubleOrNull() ?: 0.0
                    mItems[pos].openingBalance = value
                    applyVisibilityAndErrors(item, this@ViewHolder, this@InputReceivedRecyclerViewAdapter)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Disable remove on first item.
            btnRemove.isEnabled = adapterPosition != RecyclerView.NO_POSITION && adapterPosition != 0
            btnRemove.setOnClickListener {
                val pos = currentPos(this@ViewHolder)
                if (pos >= 0) removeItem(pos)
            }

            // The row number is 1-based, with 1 as the fallback when the holder has no position.
            val nth = if (adapterPosition != RecyclerView.NO_POSITION) adapterPosition + 1 else 1
            introText.text = context.getString(R.string.input_count, nth)
        }

        /**
         * Maps NO_POSITION to -1 so callers can test for pos < 0.
         */
        private fun currentPos(holder: ViewHolder): Int {
            val pos = holder.adapterPosition
            return if (pos == RecyclerView.NO_POSITION) -1 else pos
        }

        /**
         * Matches the first commodity with the same name; a missing commodity or a null price
         * gives no error.
         */
        private fun hasPriceErrorFor(
            adapter: InputReceivedRecyclerViewAdapter,
            name: String?
        ): Boolean {
            val found = adapter.commodity.firstOrNull { it.name == name }
            val price = found?.unitPrice
            return price != null && price <= 0.0
        }

        /**
         * A price error hides both number fields and records true. Otherwise the opening balance
         * is shown, and a baseline above zero shows the quantity and locks the balance, e.g. 120.0
         * shows quantity with the balance disabled, while null hides quantity with the balance
         * editable.
         */
        private fun applyVisibilityAndErrors(
            item: InputReceived,
            holder: ViewHolder,
            adapter: InputReceivedRecyclerViewAdapter
        ) {
            // A detached holder returns early, leaving errorStates unchanged.
            val pos = holder.currentPos(holder)
            if (pos < 0) return

            val hasPriceError = hasPriceErrorFor(adapter, item.type)
            if (hasPriceError) {
                holder.inputType.isErrorEnabled = true
                holder.inputType.error = holder.context.getString(R.string.set_commodity_price)
                adapter.errorStates[pos] = true
                holder.openingBalanceInput.visibility = View.GONE
                holder.quantityInput.visibility = View.GONE
                return
            }
            holder.inputType.isErrorEnabled = false
            adapter.errorStates[pos] = false
            holder.openingBalanceInput.visibility = View.VISIBLE

            val baseline = item.baselineOpeningBalance ?: 0.0
            val existing = baseline > 0.0
            holder.quantityInput.visibility = if (existing) View.VISIBLE else View.GONE
            holder.openingBalanceInput.isEnabled = !existing
        }
    }
}
