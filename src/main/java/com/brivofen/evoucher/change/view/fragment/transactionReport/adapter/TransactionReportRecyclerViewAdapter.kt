/*
 * Shows a list of per-commodity report rows, each with cash, credit and total quantities followed
 * by the item's unit, and sale amounts formatted with thousands separators. Callers hand a new
 * list to updateItems, which diffs it against the current rows with DiffUtilCallback, replaces the
 * contents and sends only the matching change notifications. onBindViewHolder then reads the same
 * list by position, so that list must change only through updateItems.
 */
package com.brivofen.evoucher.change.view.fragment.transactionReport.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brivofen.evoucher.change.data.model.ReportCommodityList
import com.brivofen.evoucher.change.databinding.TransactionReportItemBinding
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.TextUtils
import com.brivofen.evoucher.change.domain.util.formatNumberWithThousands

class TransactionReportRecyclerViewAdapter :
    RecyclerView.Adapter<TransactionReportRecyclerViewAdapter.ViewHolder>() {
    /**
     * The adapter owns this list, so later changes to a list passed to updateItems do not reach
     * it.
     */
    private var mItems: MutableList<ReportCommodityList> = mutableListOf()

    fun updateItems(newData: List<ReportCommodityList>) {
        // The diff must be computed before clear(), because the callback holds this same mItems
        // object; clearing first would compare an empty list, so three old rows plus one added row
        // would be reported as four inserts instead of one.
        val diffCallback = DiffUtilCallback(mItems, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        mItems.clear()
        mItems.addAll(newData)
        // Updates go out after the list is replaced, so rebinding at a reported position reads the
        // new row.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TransactionReportItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = mItems.size

    inner class ViewHolder(
        private val binding: TransactionReportItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bind(
            item: ReportCommodityList,
            position: Int,
        ) {
            Log.e("REPORT", Gson().toJson(item))

            // A null name sets the text to null, so the view shows nothing for it.
            binding.name.text = item.name?.let { TextUtils.convertRestToLower(it) }
            binding.cashQuintals.text = "${item.cashQuantity} ${item.unit}"
            // The amount is turned into a string first because formatNumberWithThousands takes a
            // string.
            binding.cashBirr.text = formatNumberWithThousands(item.cashSale.toString())
            binding.creditQuintals.text = "${item.creditQuantity} ${item.unit}"
            binding.creditBirr.text = formatNumberWithThousands(item.creditSale.toString())
            binding.totalQuintals.text = "${item.totalQuantity} ${item.unit}"
            binding.totalBirr.text = formatNumberWithThousands(item.totalSale.toString())
        }
    }
}
