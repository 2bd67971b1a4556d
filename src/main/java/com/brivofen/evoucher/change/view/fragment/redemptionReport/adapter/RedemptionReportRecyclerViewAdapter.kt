/*
 * Shows a list of commodity sale rows in a RecyclerView, one row per entry in mItems. A caller
 * passes a full new list to updateItems, which diffs it against the current rows, replaces the
 * contents and lets RecyclerView update only the rows that changed. onBindViewHolder then reads
 * mItems by position, and ViewHolder.bind writes the name, amount, per-unit price and quantity
 * into that row's views. mItems belongs to the adapter and changes only inside updateItems.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionReport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.data.model.CommoditySale
import com.brivofen.evoucher.change.databinding.VoucherReportItemBinding
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.TextUtils
import com.brivofen.evoucher.change.domain.util.formatNumberWithThousands

class RedemptionReportRecyclerViewAdapter : RecyclerView.Adapter<RedemptionReportRecyclerViewAdapter.ViewHolder>() {
    private val mItems = mutableListOf<CommoditySale>()

    inner class ViewHolder(private val binding: VoucherReportItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(item: CommoditySale, position: Int) {
            binding.apply {
                name.text = item.name?.let { TextUtils.convertRestToLower(it) }
                price.text = formatNumberWithThousands(item.unitPrice.toString())
                // unitPrice is treated as the line total here: the per-unit figure is unitPrice
                // divided by quantity, with a missing quantity counted as 1.0, so 300.0 over 3.0
                // shows as 100.0.
                itemUnitPrice.text =
                    formatNumberWithThousands((item.unitPrice?.div(item.quantity ?: 1.0)).toString())
                itemQuantity.text = formatNumberWithThousands(item.quantity.toString())
            }
        }
    }

    fun updateItems(newData: List<CommoditySale>) {
        // Calculate the difference and dispatch updates to the adapter
        val result = DiffUtil.calculateDiff(DiffUtilCallback(mItems, newData))
        // The diff has to be computed before mItems is cleared, because the callback receives this
        // same list as the old side; clearing first would make it diff against an empty list.
        mItems.clear()
        mItems.addAll(newData)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VoucherReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position], position)
    }

    override fun getItemCount(): Int = mItems.size
}
