/*
 * Keeps a list of editable rows, each describing one commodity request with its commodity type,
 * unit, crop type, quantity and land size. Rows live in mItems, and the text watchers and dropdown
 * listeners in ViewHolder write user edits straight into those objects, so callers read the result
 * from getItems. setCommodity and setCrops supply the dropdown choices and should be called before
 * rows are bound. setCrops rebinds existing rows, while setCommodity does not. Each bind detaches
 * the previous watchers before attaching new ones, so a recycled ViewHolder writes only into its
 * current position.
 */
package com.brivofen.evoucher.change.view.fragment.input.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.data.model.crop.CropBean
import com.brivofen.evoucher.change.data.util.KInputUtil
import com.brivofen.evoucher.change.databinding.InputItemBinding
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import com.brivofen.evoucher.change.domain.util.Logger

class InputRecyclerViewAdapter(

) :
    RecyclerView.Adapter<InputRecyclerViewAdapter.ViewHolder>() {

    /**
     * Single backing list: every bind reads from it and every watcher writes into its elements in
     * place.
     */
    private val mItems = mutableListOf<InputCommodity>()
    /**
     * Replaced, not merged, by setCommodity; rows already on screen keep the dropdown list built
     * at their last bind until they are rebound.
     */
    private var commodity: List<CommodityInfo> = mutableListOf<CommodityInfo>()
    /**
     * Same list object as mItems, not a copy, so changes made through it skip the notify calls and
     * the rows are not redrawn.
     */
    internal val getItems: MutableList<InputCommodity> = mItems
    private var cropTypes: List<CropBean> = ArrayList<CropBean>()

    fun getGetItems(): List<InputCommodity> {
        return getItems
    }

    fun setCommodity(items: List<CommodityInfo>) {
        this.commodity = items
    }

    fun addItem(item: InputCommodity) {
        mItems.add(item)
        notifyItemInserted(mItems.size - 1)
    }
    /**
     * Replaces the whole list and redraws every row, unlike addItem, which inserts one row at the
     * end.
     */
    fun addItems(items: MutableList<InputCommodity>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range indexes are ignored. The range-changed call rebinds the rows after the removed
     * one, so their numbering and remove-button state follow the new positions. For example,
     * removing index 1 from 4 rows rebinds indexes 1 and 2, which then show 2 and 3.
     */
    fun removeItem(index: Int) {
        if (index < 0 || index >= mItems.size) return
        mItems.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, mItems.size - index)
    }

    inner class ViewHolder(private val binding: InputItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        private val btnRemove = binding.btnRemove
        val inputType = binding.inputType
        val cropTypeInput = binding.cropTypeInput
        private val cropTypeAutoComplete = binding.cropTypeAutoComplete
        private val inputTypeAutoComplete = binding.inputTypeAutoComplete
        val unitInput = binding.unitInput
        val quantityInput = binding.quantityInput
        val landSizeInput = binding.landSizeInput
        private val unitAutoComplete = binding.unitAutoComplete
        private val introText = binding.introText

        /**
         * Built once per holder from every MeasurementUnit; it is reused across binds because the
         * unit list never changes.
         */
        private val unitAdapter =
            ArrayAdapter<MeasurementUnit>(context, android.R.layout.simple_dropdown_item_1line, MeasurementUnit.allUnits())
        /**
         * Snapshot of the crop names present when this holder was created. The click handler in
         * bind rebuilds it so that later setCrops data appears.
         */
        private var cropTypeAdapter =
            ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, cropTypes.map { it.name })

        /**
         * Records each field's active watcher so the next bind can detach it; otherwise a recycled
         * holder would keep writing into the row it showed before.
         */
        private val watchers = mutableMapOf<EditText, TextWatcher>()

        /**
         * A TextInputLayout may have no editText, so a null field is skipped rather than
         * registered.
         */
        private fun watch(field: EditText?, watcher: TextWatcher) {
            if (field == null) return
            watchers[field] = watcher
            field.addTextChangedListener(watcher)
        }

        fun bind(item: InputCommodity) {
            // Detaching first also means the setText calls that fill the fields from item below do
            // not trigger validation or write back.
            watchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
            watchers.clear()
            // Offer only commodities not already chosen in other rows
            val alreadySelectedIds = mItems.mapNotNull { it.commodityId }.filter { it != item.commodityId }.toSet()
            val filteredList = commodity.filterNot { alreadySelectedIds.contains(it.id) }
            val filteredNames = filteredList.map { it.name }

            Logger.e("InputRecyclerView", "Available names: $filteredNames")

            val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, filteredNames)
            inputTypeAutoComplete.setAdapter(adapter)
            // With a threshold of 20 characters, typing seldom opens suggestions by itself; the
            // click handler below opens the full list instead.
            inputTypeAutoComplete.threshold = 20
            inputTypeAutoComplete.setOnClickListener {
                // Clears any earlier filtering so the dropdown shows every name in filteredNames.
                adapter.filter.filter("")
                inputTypeAutoComplete.showDropDown()
            }
            inputTypeAutoComplete.setText(item.type)

            KInputUtil.setDecimalInputFilter(binding.child)
            KInputUtil.setDecimalTwoPlacesInputFilter(binding.landSizeEdittext)


            watch(inputTypeAutoComplete,
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Reads the text through the layout's editText. A blank value only sets the
                    // error, leaving the stored type as it was. Typed text updates type but leaves
                    // commodityId and unitPrice from the last dropdown pick.
                    override fun afterTextChanged(s: Editable?) {
                        val input = inputType.editText?.text.toString()
                        if (input.isBlank()) {
                            inputType.isErrorEnabled = true
                            inputType.error =
                                context.getString(R.string.is_required, inputType.hint)
                        } else {
                            inputType.isErrorEnabled = false
                            // The holder can be detached (NO_POSITION, which is -1) or the list
                            // may have shrunk, so the write happens only for a valid index.
                            val position = adapterPosition
                            if (position >= 0 && position < mItems.size) {
                                mItems[position].type = input
                            }
                        }
                    }
                }
            )

            inputTypeAutoComplete.setOnItemClickListener { _, _, position, _ ->
                val selectedComm = filteredList.firstOrNull { it.name == inputTypeAutoComplete.adapter.getItem(position) }
                selectedComm?.let {
                    // Passing false stops the dropdown from refiltering. The text watcher above
                    // still runs and stores the name as type.
                    inputTypeAutoComplete.setText(it.name, false)
                    // Fills the unit from the commodity's measurement unit, preferring
                    // displayLabel and falling back to key; the unit watcher then stores it.
                    unitAutoComplete.setText(it.measurementUnit?.displayLabel ?: it.measurementUnit?.key, false)

                    val pos = adapterPosition
                    if (pos >= 0 && pos < mItems.size) {
                        mItems[pos].commodityId = it.id
                        mItems[pos].unitPrice = it.unitPrice
                    }
                }
            }




            unitAutoComplete.setText(item.unit)
            unitAutoComplete.setAdapter(unitAdapter)
            // Blank input sets the required error and keeps the previous unit in the item; any
            // other text is stored as the unit.
            watch(unitAutoComplete,
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val input = unitInput.editText?.text.toString()
                        if (input.isBlank()) {
                            unitInput.isErrorEnabled = true
                            unitInput.error =
                                context.getString(R.string.is_required, unitInput.hint)
                        } else {
                            unitInput.isErrorEnabled = false
                            val position = adapterPosition
                            if (position >= 0 && position < mItems.size) {
                                mItems[position].unit = input
                            }
                        }
                    }

                }
            )

            cropTypeInput.editText?.setText(item.cropType)
            cropTypeAutoComplete.setAdapter(cropTypeAdapter)
            watch(cropTypeInput.editText,
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Only validates. The crop value reaches mItems only through the dropdown pick
                    // handled below, so crop text typed by hand is not saved.
                    override fun afterTextChanged(s: Editable?) {
                        val input = cropTypeInput.editText?.text.toString()
                        if (input.isBlank()) {
                            cropTypeInput.isErrorEnabled = true
                            cropTypeInput.error =
                                context.getString(R.string.is_required, cropTypeInput.hint)
                        } else {
                            cropTypeInput.isErrorEnabled = false
                        }
                    }
                }
            )


            // Rebuilds the adapter from the current cropTypes on every click, so crops delivered
            // after this holder was created still appear.
            cropTypeAutoComplete.setOnClickListener {
                cropTypeAdapter = ArrayAdapter(
                    context,
                    android.R.layout.simple_dropdown_item_1line,
                    cropTypes.map { it.name }
                )
                cropTypeAutoComplete.setAdapter(cropTypeAdapter)
                cropTypeAutoComplete.showDropDown()
            }
            cropTypeAutoComplete.setOnItemClickListener { parent, view, position, id ->
                val selectedCrop = cropTypes.firstOrNull { it.name == cropTypeAutoComplete.adapter.getItem(position) } ?: return@setOnItemClickListener
                Logger.e("Crops List Size", cropTypes.size.toString())
                cropTypeAutoComplete.setText(selectedCrop.name)
                val adapterPosition = adapterPosition
                if (adapterPosition >= 0 && adapterPosition < mItems.size) {
                    mItems[adapterPosition].cropType = selectedCrop.name
                }
                Logger.e("Crops List Size", cropTypes.size.toString())
            }

            // Shows the stored Double through toString, so 2.0 appears as "2.0"; a null quantity
            // clears the field.
            item.quantity?.let {
                quantityInput.editText?.setText(it.toString())
            } ?: quantityInput.editText?.setText("")
            watch(quantityInput.editText,
                object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val input = quantityInput.editText?.text.toString()
                        if (input.isBlank()) {
                            quantityInput.isErrorEnabled = true
                            quantityInput.error = context.getString(R.string.is_required, quantityInput.hint)
                        }
                        else if((input.toDoubleOrNull() ?: 0.0) <= 0.0){
                            quantityInput.isErrorEnabled = true
                            quantityInput.error = context.getString(R.string.cannot_be_zero, quantityInput.hint)

                        }
                        else {
                            quantityInput.isErrorEnabled = false
                            val position = adapterPosition
                            if (position >= 0 && position < mItems.size) {
                                mItems[position].quantity = input.toDouble()
                            }
                        }
                    }
                }
            )

            // Same rules as quantity. Input here is limited by the two-decimal filter set earlier
            // in bind.
            item.landSize?.let {
                landSizeInput.editText?.setText(it.toString())
            } ?: landSizeInput.editText?.setText("")
            watch(landSizeInput.editText,
                object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                    override fun afterTextChanged(s: Editable?) {
                        val input = landSizeInput.editText?.text.toString()
                        if (input.isBlank()) {
                            landSizeInput.isErrorEnabled = true
                            landSizeInput.error = context.getString(R.string.is_required, landSizeInput.hint)
                        }
                        else if((input.toDoubleOrNull() ?: 0.0) <= 0.0){
                            landSizeInput.isErrorEnabled = true
                            landSizeInput.error = context.getString(R.string.cannot_be_zero, landSizeInput.hint)

                        }
                        else {
                            landSizeInput.isErrorEnabled = false
                            val position = adapterPosition
                            if (position >= 0 && position < mItems.size) {
                                mItems[position].landSize = input.toDouble()
                            }
                        }
                    }
                }
            )

            // The row at position 0 cannot be removed, so the list keeps at least one row.
            btnRemove.isEnabled = adapterPosition != 0
            btnRemove.setOnClickListener {
                val position = adapterPosition
                // Position is read again on click because removals may have shifted this row since
                // bind.
                if (position != RecyclerView.NO_POSITION) {
                    removeItem(position)
                }
            }
            // Numbering is one-based: position 2 passes 3 to input_count.
            introText.text = context.getString(R.string.input_count, adapterPosition + 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            InputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of mItems leaves the holder unbound instead of throwing.
        val item = mItems.getOrNull(position)?: return
        holder.bind(item)
    }

    override fun getItemCount(): Int = mItems.size


    /**
     * Notifies every row so bind runs again. Existing holders still start from their creation-time
     * crop adapter until the crop field is clicked.
     */
    fun setCrops(crops: List<CropBean>) {
        this.cropTypes = crops
        if (itemCount > 0) notifyItemRangeChanged(0, itemCount)
    }
    

}
