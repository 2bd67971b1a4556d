/*
 * Shows a list of commodities with their prices in a RecyclerView, one row per item with its name,
 * birr price, last update date and a unit icon. New lists arrive through updateItems, which diffs
 * them against the shown list so that only changed rows are redrawn. The edit button appears only
 * when the adapter is built with isAgent true, and a tap passes the commodity id to ClickAction.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.access.CommodityInfo
import com.brivofen.evoucher.change.databinding.PriceSettingItemBinding
import com.brivofen.evoucher.change.domain.enums.MeasurementUnit
import com.brivofen.evoucher.change.domain.util.DiffUtilCallback
import com.brivofen.evoucher.change.domain.util.toStringDate

class PriceSettingRecyclerViewAdapter(private val clickAction: ClickAction, private val isAgent: Boolean)
    : RecyclerView.Adapter<PriceSettingRecyclerViewAdapter.ViewHolder>() {

    private var mItems: MutableList<CommodityInfo> = ArrayList()

    /**
     * The diff must run while mItems still holds the old rows, because calculateDiff finishes
     * before returning. The updates are sent only after the list is replaced, so getItemCount
     * already matches the new data.
     */
    fun updateItems(newData: List<CommodityInfo>){
        val result = DiffUtil.calculateDiff(DiffUtilCallback(mItems, newData))
        mItems.clear()
        mItems.addAll(newData)
        result.dispatchUpdatesTo(this)
    }

    interface ClickAction {
        fun click(commodityId: Int)
    }

    inner class ViewHolder(binding : PriceSettingItemBinding): RecyclerView.ViewHolder(binding.root){
        private val context = binding.root.context
        private val productTypeImage = binding.productTypeImage
        private val productName = binding.productName
        private val productPrice = binding.productPrice
        private val updateDate = binding.updateDate
        private val btnEdit = binding.btnEdit

        fun bind(item: CommodityInfo){
            productName.text = item.name
            productPrice.text = context.getString(R.string.balance_in_birr, item.unitPrice)
            // A null updatedDate shows the no_update text inside the update_date format.
            val updateDateTemp: String = item.updatedDate?.toStringDate()
                ?: context.getString(R.string.no_update)
            updateDate.text = context.getString(R.string.update_date, updateDateTemp)

            // Only ltr gets the liquid icon; quintal and every other unit get the solid one.
            when (item.measurementUnit) {
                MeasurementUnit.quintal -> productTypeImage.setImageResource(R.drawable.input_type_solid)
                MeasurementUnit.ltr -> productTypeImage.setImageResource(R.drawable.input_type_liquid)
                else -> productTypeImage.setImageResource(R.drawable.input_type_solid)
            }

            // Visibility
            if(!isAgent) btnEdit.visibility = View.GONE

            btnEdit.setOnClickListener {
                // The id must be non-null when tapped, or `!!` throws.
                clickAction.click(item.id!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PriceSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size

}
