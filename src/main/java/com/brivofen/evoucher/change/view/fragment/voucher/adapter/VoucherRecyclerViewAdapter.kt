/*
 * Shows voucher sales as clickable cards in a RecyclerView. updateItems compares the current list
 * with the new one through DiffUtilCallback, swaps the contents, and sends only the changes to the
 * view. Each ViewHolder turns a voucher's status code, payment mode, commodities, date and amounts
 * into text. A card click passes the raw status, the voucher UUID and the resolved status label to
 * the ClickAction supplied by the caller.
 */
package com.brivofen.evoucher.change.view.fragment.voucher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.databinding.VoucherItemBinding
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.convertMillisToEthiopian

class VoucherRecyclerViewAdapter(
    private val clickAction: ClickAction
) : RecyclerView.Adapter<VoucherRecyclerViewAdapter.ViewHolder>() {

    /**
     * The adapter owns this list; addAll copies the elements in, so the caller's list is never
     * held.
     */
    private var mItems = mutableListOf<VoucherSaleInfo>()

    fun updateItems(newData: List<VoucherSaleInfo>)  {
        // calculateDiff runs synchronously, and the callback receives mItems itself. The
        // comparison must therefore finish before clear and addAll change that same list.
        val diffResult = DiffUtil.calculateDiff(DiffUtilCallback(mItems, newData))
        mItems.clear()
        mItems.addAll(newData)
        // Updates are sent after the swap, so positions the RecyclerView asks for already match
        // newData.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VoucherItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val voucher = mItems[position]
        holder.bind(voucher)
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * The holder is an inner class so its click listener can reach the adapter's clickAction.
     */
    inner class ViewHolder(
        private val binding: VoucherItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(item: VoucherSaleInfo) {
            // Maps the voucher status code to its label
            val voucherStatus = when (item.status?.toInt()) {
                1 -> context.getString(R.string.voucher_issued)
                0 -> context.getString(R.string.voucher_not_issue)
                4 -> context.getString(R.string.voucher_redeemed)
                5 -> context.getString(R.string.voucher_void)
                3 -> context.getString(R.string.voucher_reissued)
                7 -> context.getString(R.string.voucher_delete)
                8 -> context.getString(R.string.voucher_void_reissued)
                6 -> context.getString(R.string.voucher_partially_void)
                else -> "Unknown"
            }

            // Only the value 2 is shown as credit; every other value, including null, is shown as
            // cash.
            val paymentMode = if (item.paymentMode == 2.toShort()) {
                context.getString(R.string.credit)
            } else {
                context.getString(R.string.cash)
            }

            // With limit 4, six commodities show the first four followed by "...". A null list
            // leaves the text null, which a TextView shows as empty.
            val inputCommoditiesString = item.inputCommodities?.joinToString(
                separator = ", ",
                truncated = "...",
                limit = 4
            ) { commodity ->
                "${commodity.type} ${commodity.quantity} ${commodity.unit}"
            }

            binding.inputCommodity.text = inputCommoditiesString

            // generationDate must be set, because the non-null assertion throws for a voucher
            // without one.
            binding.generationDate.text = context.getString(
                R.string.generation_date,
                item.generationDate!!.convertMillisToEthiopian().formatWithMonthName()
            )
            binding.paymentMode.text = context.getString(R.string.payment_mode_text, paymentMode)
            binding.totalPrice.text =
                context.getString(R.string.total_pay_amount, item.getTotalPayment())
            binding.downPayment.text =
                context.getString(R.string.down_payment_amount, item.totalDownPayment)
            binding.status.text = context.getString(R.string.status_text, voucherStatus)

            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.card.setOnClickListener {
                clickAction.click(item.status, item.uuid, voucherStatus)
            }
        }
    }

    /**
     * The caller gets the status label already resolved, so it does not need to repeat the status
     * mapping.
     */
    interface ClickAction {
        fun click(status: Short?, voucherSaleUuid: String, voucherStatus: String)
    }
}
