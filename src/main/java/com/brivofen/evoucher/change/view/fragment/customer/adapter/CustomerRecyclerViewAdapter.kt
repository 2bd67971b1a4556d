/*
 * Shows a list of customer rows, each with a name, an enrollment date and a profile photo, plus a
 * per-row popup menu that navigates to other screens with the row's uuid. The fragment pushes
 * fresh lists through updateItems, which diffs them against the rows already held. RecyclerView
 * then calls onCreateViewHolder and onBindViewHolder. Each ViewHolder keeps one PopupMenu, and the
 * menu's click listener is rebound to the current item on every bind.
 */
package com.brivofen.evoucher.change.view.fragment.customer.adapter

import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import com.brivofen.evoucher.change.databinding.CustomerItemBinding
import com.brivofen.evoucher.change.domain.enums.Gender
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.convertMillisToEthiopian
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragmentDirections
import com.squareup.picasso.Picasso

class CustomerRecyclerViewAdapter : RecyclerView.Adapter<CustomerRecyclerViewAdapter.ViewHolder>() {

    /**
     * This is the only copy of the shown rows: getItemCount and onBindViewHolder read it, and only
     * updateItems replaces it.
     */
    private val mItems: MutableList<CustomerInfo> = mutableListOf()

    fun updateItems(newData: List<CustomerInfo>) {
        // The diff is computed while mItems still holds the old rows, because calculateDiff runs
        // immediately on the two lists it receives.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(mItems, newData))
        mItems.clear()
        mItems.addAll(newData)
        // Dispatching after the list swap means the notified positions are bound against the new
        // rows.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CustomerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size

    inner class ViewHolder(private val binding: CustomerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * The menu is built once per holder and anchored to the whole row at its end edge, so a
         * recycled holder reuses it instead of inflating a new menu on every bind.
         */
        private val popup = PopupMenu(context, itemView, Gravity.END).apply {
            menuInflater.inflate(R.menu.customer_poupup_menu, menu)
        }

        fun bind(item: CustomerInfo) {
            binding.apply {
                fullNameTextView.text = item.fullName
                enrollDateTextView.text = root.context.getString(
                    R.string.enrol_date,
                    convertMillisToEthiopian(item.enrollmentDate).formatWithMonthName()
                )

                binding.btnMore.apply { setOnClickListener { popup.show() } }

                loadImage(item)

                // Handle popup actions
                popup.setOnMenuItemClickListener { menuItem: MenuItem? ->
                    popup.dismiss()
                    // The listener is replaced on each bind, so the uuid it captures always
                    // belongs to the item this holder currently shows. A recycled row therefore
                    // never navigates with an earlier customer's id.
                    when (menuItem?.itemId) {
                        R.id.input -> {
                            itemView.findNavController().navigate(
                                CustomerFragmentDirections.actionNavCustomerToInputFragment(item.uuid)
                            )
                        }
                        R.id.edit_customer -> {
                            itemView.findNavController().navigate(
                                CustomerFragmentDirections.actionNavCustomerToEnrollmentFragment(item.uuid)
                            )
                        }
                        R.id.voucher -> {
                            itemView.findNavController().navigate(
                                CustomerFragmentDirections.actionNavCustomerToVoucherFragment(item.uuid)
                            )
                        }
                        R.id.credit_repayment -> {
                            itemView.findNavController().navigate(
                                CustomerFragmentDirections.actionNavCustomerToCustomerCreditFragment(item.uuid)
                            )
                        }
                    }
                    // Returns true for every click, including an id that no branch matches, which
                    // marks the event as handled.
                    true
                }
            }
        }

        private fun loadImage(item: CustomerInfo) {
            // The gender-based drawable serves both as the placeholder while loading and as the
            // fallback if the profileImage uri fails to load.
            val errorImage = when (item.gender) {
                Gender.MALE -> R.drawable.farmer_man
                Gender.FEMALE -> R.drawable.farmer_woman
            }
            Picasso.get().load(Uri.parse(item.profileImage))
                .placeholder(errorImage)
                .error(errorImage)
                .into(binding.profileImage)
        }
    }
}
