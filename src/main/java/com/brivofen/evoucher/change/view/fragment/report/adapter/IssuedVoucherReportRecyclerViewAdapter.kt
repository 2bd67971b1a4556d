/*
 * Shows the issued voucher report as one row per InputCommodity with its name, total, a unit price
 * derived from that total, and quantity. updateItems swaps in a new list and lets DiffUtil notify
 * only the rows that changed.
 */
package com.brivofen.evoucher.change.view.fragment.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.databinding.VoucherReportItemBinding
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.TextUtils
import com.brivofen.evoucher.change.domain.util.formatNumberWithThousands

class IssuedVoucherReportRecyclerViewAdapter : RecyclerView.Adapter<IssuedVoucherReportRecyclerViewAdapter.ViewHolder>() {
    private val mItems = mutableListOf<InputCommodity>()

    inner class ViewHolder(private val binding: VoucherReportItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The report rows are sums per commodity, so unitPrice holds the row's total amount and
         * the unit price shown is that total divided by the quantity.
         */
        fun bind(item: InputCommodity) {
            binding.apply {
                // A null type leaves the name empty.
                name.text = item.type?.let { TextUtils.convertRestToLower(it) }
                price.text = formatNumberWithThousands(item.unitPrice.toString())
                // For example a unitPrice of 1500.0 with quantity 3.0 shows 500.0; a null quantity
                // divides by 1.0, so the total is shown as the unit price.
                itemUnitPrice.text =
                    formatNumberWithThousands((item.unitPrice?.div(item.quantity ?: 1.0)).toString())
                itemQuantity.text = formatNumberWithThousands(item.quantity.toString())
            }
        }
    }

    fun updateItems(newData: List<InputCommodity>) {
        // calculateDiff runs to completion here, so it compares against the old rows before they
        // are cleared.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(mItems, newData))
        mItems.clear()
        mItems.addAll(newData)
        // Dispatched after the list is replaced, so rows rebound by the notifications read the new
        // data.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VoucherReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size
}
