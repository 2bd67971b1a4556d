/*
 * Lists a customer's loans as cards in a RecyclerView. updateItems diffs the incoming list against
 * the current one, swaps the backing list and dispatches only the changed rows. Each holder shows
 * down payment, original amount, date taken and paid label. Tapping a card navigates to credit
 * repayment for that loan's uuid.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.LoanBalancesEntity
import com.brivofen.evoucher.change.databinding.CustomerCreditItemBinding
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.toStringDate
import com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditFragmentDirections

class CreditRecyclerViewAdapter : RecyclerView.Adapter<CreditRecyclerViewAdapter.ViewHolder>() {

    /**
     * updateItems copies elements into this list, so later changes to the caller's list do not
     * alter the shown rows until updateItems is called again.
     */
    private val mItems: MutableList<LoanBalancesEntity> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newData: MutableList<LoanBalancesEntity>) {
        // Computed while mItems still holds the old rows, and dispatched only after the swap, so
        // the adapter reports the new size when the updates arrive.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(mItems, newData))
        mItems.clear()
        mItems.addAll(newData)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CustomerCreditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size

    inner class ViewHolder(private val binding: CustomerCreditItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        fun bind(item: LoanBalancesEntity) {
            binding.apply {
                downPayment.text = context.getString(R.string.balance_in_birr,item.downPaymentAmount )
                loanAmount.text = context.getString(R.string.balance_in_birr, item.originalTotalLoanAmount)
                // A null dateTaken sets null text, which leaves the date view empty.
                date.text = item.dateTaken ?.toStringDate()
                // Only paidStatus 2 (fully repaid) shows "PAID"; a new loan (0) or one being repaid shows "UNPAID".
                loanName.text = if(item.paidStatus?.toInt()==2) "PAID" else "UNPAID"

                // Holders are recycled, so every bind sets a new listener that replaces the
                // previous one and captures the current item's uuid.
                card.setOnClickListener { view ->
                    view.findNavController().navigate(
                        CustomerCreditFragmentDirections.actionCustomerCreditFragmentToNavCreditRepayment(item.uuid)
                    )
                }
                // Uses the same paidStatus test as the label. The else branch resets a recycled
                // card that was last bound to a paid loan.
                if (item.paidStatus?.toInt() == 2) {
                    card.isCheckable = true
                } else {
                    card.isCheckable = false
                }
            }

        }
    }
}
