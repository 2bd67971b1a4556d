/*
 * Turns a spinner position into the ReportsFragment's selected region, looked up in the view
 * model's current regionResult list.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import com.brivofen.evoucher.change.data.model.Region

internal class RegionSelectedHandler(
    private val reportType: String,
    private val fragment: ReportsFragment
) : (position: Int) -> Unit {

    override fun invoke(selectedRegionPosition: Int) {
        // Case-sensitive match; for commodities, positions index the regions directly, with no
        // leading blank entry.
        if (reportType.equals("commodities", ignoreCase = false)) {
            fragment.selectedRegion = fragment.viewModel.regionResult.value?.data?.get(selectedRegionPosition)
            // If no region was resolved, zones are requested with an empty name.
            fragment.viewModel.getZones(fragment.selectedRegion?.name ?: "")
        } else {
            // position 0 selects no region, so the region list is offset by one
            fragment.selectedRegion = when (selectedRegionPosition) {
                0 -> null
                else -> fragment.viewModel.regionResult.value?.data?.get(selectedRegionPosition - 1)
            }
        }
    }
}
