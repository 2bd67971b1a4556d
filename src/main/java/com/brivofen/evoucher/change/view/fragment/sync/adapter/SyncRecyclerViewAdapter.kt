/*
 * Shows a list of sync rows of two kinds, chosen by each item's viewType: 1 gives a card with a
 * sync icon and progress text, and any other value gives a plain title row. Callers change state
 * through updateItem, which mutates matching items in place, or updateProgress, which swaps in a
 * copy of the first match. Either one then notifies the row so onBindViewHolder rebinds it. A
 * card's icon spins while loading, rests when idle, and otherwise shows a check mark that reverts
 * to a tinted sync icon after 3500 ms. Card taps report the item's syncType through ClickAction.
 */
package com.brivofen.evoucher.change.view.fragment.sync.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.ItemTitleBinding
import com.brivofen.evoucher.change.databinding.SyncItemBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.sync.SyncItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SyncRecyclerViewAdapter(private val mItem: MutableList<SyncItem>,
                              private val clickAction: ClickAction
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        const val TAG = "SyncRecyclerViewAdapter"
    }

    init {
        // Logs the whole initial list as JSON under the tag TOP when the adapter is created.
        Log.e("TOP", Gson().toJson(mItem))
    }

    interface ClickAction {
        /**
         * Receives the syncType of the tapped card, not its adapter position.
         */
        fun click(item: Int)
    }

    override fun getItemViewType(position: Int): Int {
        return mItem[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 1 falls through to the title layout.
        if (viewType == 1) {
            val binding =
                SyncItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolderItem(binding)

        } else {
            val binding =
                ItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolderTitle(binding)

        }
    }

    /**
     * Changes every item with this syncType in place, so duplicates all update and an unknown
     * syncType changes nothing. Progress fields are left untouched.
     */
    fun updateItem(syncType: Int, loading: Boolean, status: Boolean) {
        mItem.forEachIndexed { i, mSyncItem ->
            if (mSyncItem.syncType == syncType) {
                mSyncItem.syncStatus = status
                mSyncItem.syncLoading = loading
                notifyItemChanged(i)
            }
        }
    }
    fun updateProgress(syncType: Int, progressText: String, show: Boolean = true) {
        val index = mItem.indexOfFirst { it.syncType == syncType }
        if (index != -1) {
            // Sets a new copy into the list, so the list must support set. Only the first item
            // with this syncType changes, and -1 means no match and no refresh.
            mItem[index] = mItem[index].copy(
                progressText = progressText,
                showProgress = show
            )
            notifyItemChanged(index)
        }
    }

    inner class ViewHolderTitle(binding: ItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        private val mTitle: TextView = binding.titleText

        fun bind(item: SyncItem) {
            mTitle.setText(item.title)
        }
    }

    inner class ViewHolderItem(binding: SyncItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        private val mCardView = binding.card
        private val mIconView = binding.syncIcon
        private val mTitle = binding.title
        private val mDetail = binding.detail
        private val progressTextView = binding.progress
        private var doneJob: Job? = null


        fun bind(item: SyncItem) {
            // Holders are reused for other rows, so a pending check-mark reset from an earlier
            // bind is cancelled before it can reset this row's icon.
            doneJob?.cancel()
            doneJob = null
            mTitle.text = context.getString(item.title)
            mDetail.text = context.getString(item.detail)
            Logger.e(TAG, "syncLoading: ${item.syncLoading}")
            Logger.e(TAG, "syncStatus: ${item.syncStatus}")
            // With loading true and status false the icon spins, with both false it rests, and
            // with status true it shows the check whatever loading is.
            if (item.syncLoading && !item.syncStatus) {
                runRotateAnimation()
            } else if (!item.syncLoading && !item.syncStatus) {
                stopRotateAnimation()
            } else {
                done()
            }
            // A null progress text becomes empty, which shows gray if visible.
            val progress = item.progressText ?: ""
            progressTextView.text = progress
            progressTextView.visibility = if (item.showProgress) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Failed wins over Done when the text holds both: red first, then green for Done,
            // otherwise gray.
            if (progress.contains("Failed")) {
                progressTextView.setTextColor(Color.RED)
            } else {
                progressTextView.setTextColor(if (progress.contains("Done")) Color.GREEN else Color.GRAY)
            }

            // The listener is set again on each bind so a tap reports the item now shown. Taps do
            // nothing while the card is disabled.
            mCardView.setOnClickListener {
                clickAction.click(item.syncType)
            }

        }


        private fun runRotateAnimation() {
            // Blocks taps while the sync is running.
            mCardView.isEnabled = false
            mIconView.setImageResource(R.drawable.ic_baseline_sync)
            val rotate = RotateAnimation(
                    0f, 360F, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )

            // One full turn per second about the icon's centre, repeated until clearAnimation.
            rotate.duration = 1000
            rotate.repeatCount = Animation.INFINITE
            mIconView.setColorFilter(
                    ContextCompat.getColor(context, R.color.primaryColor),
                    PorterDuff.Mode.SRC_IN
            )
            mIconView.startAnimation(rotate)
        }

        private fun stopRotateAnimation() {
            // Unlike reSyncRotateAnimation, this leaves any tint from an earlier spin in place.
            mCardView.isEnabled = true
            mIconView.clearAnimation()
            mIconView.setImageResource(R.drawable.ic_baseline_sync)

        }

        internal fun reSyncRotateAnimation() {
            // Called from done's delayed job to make the card tappable again and restore the
            // tinted sync icon.
            mCardView.isEnabled = true
            mIconView.clearAnimation()
            mIconView.setImageResource(R.drawable.ic_baseline_sync)
            mIconView.setColorFilter(
                    ContextCompat.getColor(context, R.color.primaryColor),
                    PorterDuff.Mode.SRC_IN
            )

        }

        // Shows the check mark for a while, then lets the item be synced again
        private fun done() {
            mCardView.isEnabled = false
            mIconView.clearAnimation()
            mIconView.setImageResource(R.drawable.ic_baseline_check)
            // The scope is tied to neither the view nor the adapter, so only the cancel in bind
            // stops this job early.
            doneJob = CoroutineScope(Dispatchers.Main).launch {
                // After 3500 ms the card is re-enabled and the icon reset, unless this holder
                // is rebound first.
                delay(3500)
                reSyncRotateAnimation()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder kinds read the same list item, and each uses only the fields its layout
        // shows.
        if (holder is ViewHolderItem) {
            holder.bind(mItem[position])
        } else if (holder is ViewHolderTitle) {
            holder.bind(mItem[position])
        }
    }

    override fun getItemCount(): Int {
        return mItem.size
    }

}
