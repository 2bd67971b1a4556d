/*
 * Shows menu entries in a RecyclerView, one inflated card per entry. Each card shows the entry's
 * string resource as its label, with its drawable drawn above the text. A tap on a card reports
 * that entry's text resource id to the supplied ClickAction, so receivers tell entries apart by
 * that id.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.databinding.AdminMenuActionItemBinding
import com.brivofen.evoucher.change.view.fragment.adminControl.MenuItem

class MenuRecyclerViewAdapter(
    private val mItem: List<MenuItem>,
    private val clickAction: ClickAction
) : RecyclerView.Adapter<MenuRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdminMenuActionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mItem[position])
    }

    override fun getItemCount(): Int = mItem.size

    inner class ViewHolder(binding: AdminMenuActionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        private val mActionBtn = binding.card
        private val mText = binding.text

        fun bind(card: MenuItem) {
            mText.text = context.getString(card.text)
            mText.setCompoundDrawablesWithIntrinsicBounds(0,card.drawable,0,0)
            // The text resource id is sent rather than the position, so two entries with the same
            // text id look the same to the receiver.
            mActionBtn.setOnClickListener { clickAction.click(card.text) }
        }
    }

    interface ClickAction {
        fun click(item: Int)
    }
}
