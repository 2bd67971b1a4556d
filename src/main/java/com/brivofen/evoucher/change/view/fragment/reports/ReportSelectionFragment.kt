/*
 * Lists the four report types as cards and opens the report screen for the one tapped.
 * onViewCreated sets up a RecyclerView with ReportCardAdapter over reports, whose click callback
 * navigates along action_reportSelection_to_reportFragment with the card's type as the reportType
 * argument. The binding lives from onCreateView to onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentReportSelectionBinding
import com.brivofen.evoucher.change.databinding.ItemReportCardBinding
import com.brivofen.evoucher.change.view.fragment.BaseFragment

class ReportSelectionFragment : BaseFragment() {

    private var _binding: FragmentReportSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * One card per report type that ReportsFragment understands; the type is passed on as its
     * reportType argument.
     */
    private val reports = listOf(
        ReportCard("farmers", R.string.customer_report_title, R.drawable.farmer),
        ReportCard("entitlements", R.string.entitlement_report_title, R.drawable.entitlement),
        ReportCard("redemptions", R.string.redemption_report_title, R.drawable.redemtion),
        ReportCard("commodities", R.string.commodity_price_report_title, R.drawable.commodities)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reportListRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter keeps the same fixed list for its lifetime, so it never needs change
            // notifications; a new one is made each time the view is recreated.
            adapter = ReportCardAdapter(reports) { report ->
                findNavController().navigate(
                    R.id.action_reportSelection_to_reportFragment,
                    bundleOf("reportType" to report.type)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the views can be collected while the fragment itself stays alive, such as on
        // the back stack.
        _binding = null
    }

    /**
     * type is the string handed on as the argument; title and icon are resource ids resolved only
     * when a row is bound.
     */
    private data class ReportCard(
        val type: String,
        @StringRes val title: Int,
        @DrawableRes val icon: Int
    )

    private class ReportCardAdapter(
        private val mItems: List<ReportCard>,
        private val onClick: (ReportCard) -> Unit
    ) : RecyclerView.Adapter<ReportCardAdapter.ViewHolder>() {

        inner class ViewHolder(private val binding: ItemReportCardBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: ReportCard) {
                // Resolved through the row's context, so the text comes from that context's
                // resources.
                binding.reportTitle.text = binding.root.context.getString(item.title)
                binding.reportIcon.setImageResource(item.icon)
                // Set again on every bind, so a recycled holder reports the card it now shows
                // rather than the one it first held.
                binding.root.setOnClickListener { onClick(item) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemReportCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mItems[position])
        }

        override fun getItemCount(): Int = mItems.size
    }
}
