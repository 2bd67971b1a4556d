/*
 * Shows one row per InputBalanceData, with the name case-adjusted by TextUtils and four quantities
 * formatted with thousands grouping. The caller passes a whole new list to updateItems. That
 * method diffs the new list against the cached one, so only changed rows are notified and rebound.
 * Each ViewHolder reads its row from that cached list by position.
 */
package com.brivofen.evoucher.change.view.fragment.inputBalance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brivofen.evoucher.change.data.model.access.InputBalanceData
import com.brivofen.evoucher.change.databinding.ReceivedInputRowBinding
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.TextUtils
import com.brivofen.evoucher.change.domain.util.formatNumberWithThousands

class InputBalanceRecyclerViewAdapter :
    RecyclerView.Adapter<InputBalanceRecyclerViewAdapter.ViewHolder>() {
    // Caching data (all items)
    private val mItems: MutableList<InputBalanceData> = ArrayList()

    fun updateItems(newData: List<InputBalanceData>) {
        // The diff must be worked out before mItems is overwritten, because DiffUtilCallback is
        // handed the cached list itself; clearing it first would make the old side empty and every
        // row would look newly inserted.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            DiffUtilCallback(
                this.mItems,
                newData
            )
        )
        this.mItems.apply {
            clear()
            addAll(newData)
        }
        // Updates are dispatched only after the cache holds the new data, so any bind that the
        // notifications trigger reads the new items at their new positions.
        diffResult.dispatchUpdatesTo(this)
    }

    // Inflate layout and create holder instance & pass it to viewholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ReceivedInputRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Bind data to the viewholder appropriate for a specific position
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        holder.bind(item, position)
    }

    // Return total count of item
    override fun getItemCount(): Int {
        return mItems.size
    }

    // Provide a direct reference to each views
    inner class ViewHolder(
        private val binding: ReceivedInputRowBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(item: InputBalanceData, position: Int) {
            binding.apply {
                // A null name leaves the text null, so the row's name shows empty rather than
                // failing.
                name.text = item.name?.let { TextUtils.convertRestToLower(it) }
                // Each number is turned into a string before formatting, so an opening balance of
                // 12500 is shown grouped by thousands instead of as raw digits.
                openingBalance.text = formatNumberWithThousands(item.openingBalance.toString())
                lastReceived.text = formatNumberWithThousands(item.receivedQuantity.toString())
                balance.text = formatNumberWithThousands(item.endingBalance.toString())
                redeemed.text = formatNumberWithThousands(item.redeemed.toString())
            }
        }
    }

}
