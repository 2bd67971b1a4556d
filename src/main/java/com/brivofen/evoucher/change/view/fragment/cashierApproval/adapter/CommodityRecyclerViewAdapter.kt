/*
 * Shows the commodities under cashier approval, one row per item with name, quantity plus unit,
 * and unit and total price. The prices are formatted through a currency string resource.
 * updateItems overwrites the adapter's own list and triggers a full rebind. onBindViewHolder then
 * reads rows by position from that list.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.databinding.CashierInputItemBinding

class CommodityRecyclerViewAdapter : RecyclerView.Adapter<CommodityRecyclerViewAdapter.ViewHolder>() {

    /**
     * Items are copied into this list, so later changes to the caller's list only appear after
     * another updateItems call.
     */
    private var mItems: MutableList<InputCommodity> = mutableListOf()



    fun updateItems(newData: List<InputCommodity>) {
      mItems.clear()
      mItems.addAll(newData)
      // The item count may change, so the whole list is refreshed
      notifyDataSetChanged()
    }


    inner class ViewHolder(private val binding: CashierInputItemBinding):
        RecyclerView.ViewHolder(binding.root){
        /**
         * This is taken once per holder from the inflated row and used to resolve string resources
         * in bind.
         */
        private val context: Context = binding.root.context

        fun bind(item: InputCommodity) {
               Log.d("COMMODITY RECYCLERVIEW", "bind: The quantity"+item.quantity)
               binding.inputName.text = item.type
                // For example, quantity 3 with unit "kg" displays as "3 kg".
                binding.inputQuantity.text = "${item.quantity.toString()} ${item.unit}"
                binding.totalPrice.text = context.getString(R.string.balance_in_birr, item.totalPrice)
                binding.unitPrice.text = context.getString(R.string.balance_in_birr, item.unitPrice)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        // attachToParent is false because RecyclerView attaches rows itself; passing parent still
        // applies its layout params.
        val binding = CashierInputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mItems[position]
            holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
