/*
 * Shows redemption commodities as cards in a RecyclerView, each with a solid or liquid type icon,
 * a name, quantity and unit line, a store availability line, a balance line and a selection
 * checkbox. updateItems compares the old and new lists with DiffUtilCallback before replacing the
 * contents of the one backing list, then sends the changes to the adapter. Each checkbox writes
 * its state back into its own RedemptionCommodity, so reading items later tells which rows the
 * user ticked.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.RedemptionCommodity
import com.brivofen.evoucher.change.databinding.RedeemedItemBinding
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.Logger

class RedemptionRecyclerViewAdapter(
    val currentServer: String
) :
    RecyclerView.Adapter<RedemptionRecyclerViewAdapter.ViewHolder>() {

    /**
     * The adapter owns this list and only updateItems replaces its contents; items returns this
     * same list typed as read-only, so it reflects every later update.
     */
    private val mItems: MutableList<RedemptionCommodity> = mutableListOf()

    val items: List<RedemptionCommodity> get() = mItems

    fun updateItems(newData: List<RedemptionCommodity>) {
        // The diff runs while mItems still holds the old rows, so the callback compares old
        // against new; calculateDiff finishes before the clear on the next line.
        val productsDiff = DiffUtil.calculateDiff(DiffUtilCallback(mItems, newData))
        mItems.clear()
        mItems.addAll(newData)
        // Changes are sent only after the list is swapped, so the positions the adapter reports
        // agree with getItemCount.
        productsDiff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RedeemedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position], position)
    }

    override fun getItemCount(): Int = mItems.size

    // `inner` keyword makes this Inner class.
    // we can access to the variable of out side class
    // otherwise, we can't access to the variables outside this class

    inner class ViewHolder(private val binding: RedeemedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * The card's stroke colour is saved when the holder is created, so a recycled holder that
         * was painted red for an earlier row can be restored for an available one.
         */
        private val defaultStrokeColor = binding.root.strokeColor


        fun bind(
            item: RedemptionCommodity,
            position: Int
        ) {
            // Only ltr gets the liquid icon; quintal and every other unit get the solid one.
            if (item.unit == MeasurementUnit.quintal)
                binding.productTypeImage.setImageResource(R.drawable.input_type_solid)
            else if (item.unit == MeasurementUnit.ltr)
                binding.productTypeImage.setImageResource(R.drawable.input_type_liquid)
            else
                binding.productTypeImage.setImageResource(R.drawable.input_type_solid)

            binding.productDetail.text = context
                .getString(
                    R.string.product_detail,
                    item.name,
                    item.quantity,
                    item.unit.toString()
                )

            if (item.isAvailable()) {
                binding.root.setStrokeColor(defaultStrokeColor)
                binding.addCheckBox.isEnabled = true
                binding.storeAvailability.text = context.getString(
                    R.string.store_status_text,
                    context.getText(R.string.available)
                )
            } else {
                binding.root.setStrokeColor(Color.RED)
                binding.addCheckBox.isEnabled = false
                binding.storeAvailability.text = context.getString(
                    R.string.store_status_text,
                    context.getText(R.string.not_available)
                )
            }
            Logger.e("Redemption", "Total Price : ${item.totalPrice}")
            Logger.e("Redemption", "isPriceDifference : ${item.isPriceDifference()}")
            // A zero opening balance overrides the availability branch above it: showError runs
            // afterwards, so even an available item ends with a red stroke and a disabled
            // checkbox.
            if (item.openingBalance == 0.0) {
                showError()
            } else {
                binding.totalPrice.text =
                    context.getString(R.string.balance_in_birr, item.totalPrice)
            }

            // Stores the tick on the bound list entry, so items reports which rows are selected.
            binding.addCheckBox.setOnCheckedChangeListener(null)
            // The old listener was removed just above; otherwise setting isChecked here would
            // write this row's value into the item a recycled holder showed before.
            binding.addCheckBox.isChecked = item.isAdd
            binding.addCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                item.isAdd = isChecked
            }
        }

        /**
         * Shows the card as unusable and puts a prompt to set the opening balance in place of the
         * price.
         */
        private fun showError() {
            binding.root.setStrokeColor(Color.RED)
            binding.addCheckBox.isEnabled = false
            binding.totalPrice.text = context.getString(R.string.set_opening_balance)
        }
    }
}
