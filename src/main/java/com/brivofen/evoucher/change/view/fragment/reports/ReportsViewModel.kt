/*
 * Backs a reports screen by turning repository calls into observable result states. Each fetching
 * method posts a loading value, calls ReportRepository inside viewModelScope, and maps the
 * returned NetworkResponse into a result object that goes to a private MutableLiveData exposed as
 * read-only LiveData. The mapping is the same everywhere: Success carries the body as data, Empty
 * becomes no_report, DefaultApiError with code 511 becomes token_expired, and every other failure
 * becomes unknown_error_text. Nullable date filters are turned into empty strings before the call,
 * while region, gender and item names pass through as they are. Calls do not depend on each other,
 * so repeated calls launch concurrent coroutines and whichever response arrives last sets the
 * final value.
 */
package com.brivofen.evoucher.change.view.fragment.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.EntitlementReport
import com.brivofen.evoucher.change.data.model.RedemptionReport
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.ReportRepository
import com.brivofen.evoucher.change.domain.util.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Receives its repository through constructor injection. The coroutines it starts run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared and then post nothing
 * further.
 */
class ReportsViewModel @Inject constructor(
    private val reportsRepository: ReportRepository
) : ViewModel() {

    companion object {
        /**
         * Log tag used by every Logger call in this class, so all report request output can be
         * filtered under one name.
         */
        private const val TAG = "ReportsViewModel"
    }

    /**
     * Holds the redemption summary state. The custom getter returns the same backing object on
     * every read, which behaves the same as the direct assignment used by the other properties.
     */
    private val _redemptionsReport = MutableLiveData<RedemptionReportResult>()
    val redemptionsReport: LiveData<RedemptionReportResult>
        get() = _redemptionsReport

    private val _reportResult = MutableLiveData<ReportResult>()
    val reportResult: LiveData<ReportResult> = _reportResult

    /**
     * Region list state. Only getRegions writes it: a loading value first, then either data or an
     * error string resource.
     */
    private val _regionResult = MutableLiveData<RegionResult>()
    val regionResult: LiveData<RegionResult> = _regionResult

    /**
     * Zone list state, written by getZones for one region name at a time. A later call replaces
     * the zones of an earlier region.
     */
    private val _zoneResult = MutableLiveData<ZoneResult>()
    val zoneResult: LiveData<ZoneResult> = _zoneResult

    /**
     * Organization list state, filled by getOrganizations with no filter arguments.
     */
    private val _organizationResult = MutableLiveData<OrganizationResult>()
    val organizationResult: LiveData<OrganizationResult> = _organizationResult

    /**
     * Commodity list state, filled by getCommodities with no filter arguments.
     */
    private val _commoditiesResult = MutableLiveData<CommoditiesResult>()
    val commoditiesResult: LiveData<CommoditiesResult> = _commoditiesResult

    private val _commodityPriceHistory = MutableLiveData<CommodityPriceHistoryResult>()
    val commodityPriceHistory: LiveData<CommodityPriceHistoryResult> = _commodityPriceHistory

    /**
     * Detailed redemption state for one item, written by getRedemptionsDetail.
     */
    private val _redemptionsDetail = MutableLiveData<RedemptionResult>()
    val redemptionsDetail: LiveData<RedemptionResult> = _redemptionsDetail

    /**
     * Entitlement summary state, written by getEntitlementsReport and read through the custom
     * getter below.
     */
    private val _entitlementsReport = MutableLiveData<EntitlementReportResult>()
    val entitlementsReport: LiveData<EntitlementReportResult>
        get() = _entitlementsReport

    /**
     * Detailed entitlement state for one item, written by getEntitlementsDetails.
     */
    private val _entitlementsDetail = MutableLiveData<EntitlementResult>()
    val entitlementsDetail: LiveData<EntitlementResult> = _entitlementsDetail

    private val _entitledFarmers = MutableLiveData<String>()
    val entitledFarmers: LiveData<String> = _entitledFarmers

    private val _redeemedFarmers = MutableLiveData<String>()
    val redeemedFarmers: LiveData<String> = _redeemedFarmers

    /**
     * Country-wide farmer count state, written by getFarmersCountryCount.
     */
    private val _farmersCountryCount = MutableLiveData<FarmerCountryCountResult>()
    val farmersCountryCount: LiveData<FarmerCountryCountResult> = _farmersCountryCount

    private val _farmersRegionalCount = MutableLiveData<String>()
    val farmersRegionalCount: LiveData<String> = _farmersRegionalCount

    /**
     * The three gender distribution streams share one result type but are separate objects, so
     * farmer, entitlement and redemption charts can load and fail independently.
     */
    private val _farmersGenderDistribution = MutableLiveData<GenderDistributionResult>()
    val farmersGenderDistribution:LiveData<GenderDistributionResult> = _farmersGenderDistribution


    private val _entitlementGenderDistribution = MutableLiveData<GenderDistributionResult>()
    val entitlementGenderDistribution:LiveData<GenderDistributionResult> = _entitlementGenderDistribution


    private val _redemptionGenderDistribution = MutableLiveData<GenderDistributionResult>()
    val redemptionGenderDistribution:LiveData<GenderDistributionResult> = _redemptionGenderDistribution

    private val _commodityPriceAverageByWoreda = MutableLiveData<CommodityPriceAverageResult>()
    val commodityPriceAverageByWoreda: LiveData<CommodityPriceAverageResult> = _commodityPriceAverageByWoreda

    private val _commodityPriceAverageByZone = MutableLiveData<CommodityPriceAverageResult>()
    val commodityPriceAverageByZone: LiveData<CommodityPriceAverageResult> = _commodityPriceAverageByZone

    /**
     * All-regions average price state. On success it holds a list that may be empty but is not
     * null, as getCommodityPriceAverageAllRegions enforces.
     */
    private val _commodityPriceAverageAllRegions = MutableLiveData<CommodityPriceAverageAllRegionsResult>()
    val commodityPriceAverageAllRegions : LiveData<CommodityPriceAverageAllRegionsResult> = _commodityPriceAverageAllRegions


    /**
     * Loads every region with no filter arguments. The result reaches observers on the main thread
     * because postValue is used throughout.
     */
    fun getRegions() {
        // The loading value is posted before the coroutine starts. With postValue, if the response
        // is posted before the main thread handles this loading value, only the newer value is
        // delivered, so observers may never see the loading state.
        _regionResult.postValue(RegionResult(loading = true))
        viewModelScope.launch {
            // The when covers every NetworkResponse subtype, so it works as an expression and
            // always yields exactly one result to post.
            _regionResult.postValue(
                when (val response = reportsRepository.getRegions()) {
                    is NetworkResponse.Success -> {
                        RegionResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        RegionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        RegionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        RegionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        RegionResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        // HTTP 511 is the standard Network Authentication Required status. It is
                        // the only code given its own message, token_expired; any other code in
                        // this branch gives the generic error text.
                        if (response.code == 511) {
                            RegionResult(error = R.string.token_expired)
                        } else {
                            RegionResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }
    }


    /**
     * Loads the zones of the given region name. An empty name is still sent, and whatever the
     * repository returns is mapped the same way as for regions.
     */
    fun getZones(regionName: String) {
        // Loading is posted on the calling thread before the request, matching getRegions.
        _zoneResult.postValue(ZoneResult(loading = true))
        viewModelScope.launch {
            _zoneResult.postValue(
                when (val response = reportsRepository.getZones(regionName)) {
                    is NetworkResponse.Success -> {
                        ZoneResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        ZoneResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        ZoneResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        ZoneResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        ZoneResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            ZoneResult(error = R.string.token_expired)
                        } else {
                            ZoneResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }
    }


    /**
     * Fetches organizations. Unlike getRegions and getZones, the loading value is posted from
     * inside the coroutine, just before the request starts.
     */
    fun getOrganizations() {
        viewModelScope.launch {
            // This still uses postValue, so the loading value is dispatched asynchronously, just
            // as it is when posted before launch.
            _organizationResult.postValue(OrganizationResult(loading = true))
            _organizationResult.postValue(
                when (val response = reportsRepository.getOrganizations()) {
                    is NetworkResponse.Success -> {
                        OrganizationResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        OrganizationResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        OrganizationResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        OrganizationResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        OrganizationResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            OrganizationResult(error = R.string.token_expired)
                        } else {
                            OrganizationResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }
    }
    /**
     * Fetches the commodity list, using the same in-coroutine loading order and response mapping
     * as getOrganizations.
     */
    fun getCommodities() {
        viewModelScope.launch {
            _commoditiesResult.postValue(CommoditiesResult(loading = true))
            _commoditiesResult.postValue(
                when (val response = reportsRepository.getCommodities()) {
                    is NetworkResponse.Success -> {
                        CommoditiesResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        CommoditiesResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        CommoditiesResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        CommoditiesResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        CommoditiesResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            CommoditiesResult(error = R.string.token_expired)
                        } else {
                            CommoditiesResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }
    }

    /**
     * Builds a chart or filter label from two epoch-millisecond timestamps. Each timestamp is
     * shown as a two-digit month, a slash and a two-digit year, using the device's default locale
     * and time zone.
     */
    fun formatDateRangeLabel(startMillis: Long, endMillis: Long): String {
        // A new formatter is created on each call. SimpleDateFormat keeps mutable state, and a
        // local instance avoids sharing one formatter between threads.
        val sdf = SimpleDateFormat("MM/yy", Locale.getDefault())
        val start = sdf.format(Date(startMillis))
        val end = sdf.format(Date(endMillis))
        // The result spans three lines: the start, then " to ", then the end. The spaces next to
        // each newline stay in the string, so the first line ends with a space and the last line
        // begins with one.
        return "$start \n to \n $end"
    }

    /**
     * Requests the entitlement summary. Region and gender may be null and go to the repository
     * unchanged; a null start or end date is sent as an empty string.
     */
    fun getEntitlementsReport(regionCode:String?, gender:String?,startDate:String?,endDate:String?) {
        _entitlementsReport.postValue(EntitlementReportResult(loading = true))
        viewModelScope.launch {
            // orEmpty turns a null date into "", so the repository always receives non-null date
            // strings. A missing date therefore cannot be told apart from an explicitly empty one.
            val entitlementsReportResult = reportsRepository.getEntitlementsReport(regionCode,gender,startDate.orEmpty(),endDate.orEmpty())
            // The full response, including any error details it carries, is written at error log
            // level whatever the outcome.
            Logger.e(TAG, "getEntitlementsReport: $entitlementsReportResult" )
            _entitlementsReport.postValue(
                when (entitlementsReportResult) {
                    is NetworkResponse.Success -> {
                        EntitlementReportResult(data = entitlementsReportResult.body)
                    }
                    is NetworkResponse.ApiError -> {
                        EntitlementReportResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        EntitlementReportResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        EntitlementReportResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        EntitlementReportResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (entitlementsReportResult.code == 511) {
                            EntitlementReportResult(error = R.string.token_expired)
                        } else {
                            EntitlementReportResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }
    }





    /**
     * Requests entitlement details for one item under the same region, gender and date filters as
     * the summary. itemName stays nullable and is passed unchanged.
     */
    fun getEntitlementsDetails(regionCode:String?,
                                                gender:String?,
                                                startDate:String?,
                                                endDate:String?,
                                                itemName:String?) {
        _entitlementsDetail.postValue(EntitlementResult(loading = true))
        viewModelScope.launch {
            // Only the two dates are normalised with orEmpty; regionCode, gender and itemName keep
            // any null value.
            val response = reportsRepository.getEntitlementsDetails(regionCode, gender, startDate.orEmpty(), endDate.orEmpty(),itemName)
            Logger.e(TAG, "getEntitlementsDetail: $response" )
            _entitlementsDetail.postValue(
                when (response) {
                    is NetworkResponse.Success -> {
                        EntitlementResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        EntitlementResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        EntitlementResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        EntitlementResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        EntitlementResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            EntitlementResult(error = R.string.token_expired)
                        } else {
                            EntitlementResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }
    }

    /**
     * Requests the redemption summary, using the same filter handling and result mapping as
     * getEntitlementsReport but writing to the redemption stream.
     */
    fun getRedemptionsReport(regionCode:String?, gender:String?,startDate:String?,endDate:String?) {
        _redemptionsReport.postValue(RedemptionReportResult(loading = true))
        viewModelScope.launch {
            val response = reportsRepository.getRedemptionsReport(regionCode,gender,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getRedemptionsReport: $response" )
            _redemptionsReport.postValue(
                when (response) {
                    is NetworkResponse.Success -> {
                        RedemptionReportResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        RedemptionReportResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        RedemptionReportResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        RedemptionReportResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        RedemptionReportResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            RedemptionReportResult(error = R.string.token_expired)
                        } else {
                            RedemptionReportResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }

    }

    /**
     * Requests redemption details for one item. Dates are normalised to empty strings, and the
     * other filters pass through nullable.
     */
    fun getRedemptionsDetail(regionCode:String?, gender:String?,startDate:String?,endDate:String?,itemName:String?) {
        _redemptionsDetail.postValue(RedemptionResult(loading = true))
        viewModelScope.launch {
            val response = reportsRepository.getRedemptionsDetails(regionCode,gender,startDate.orEmpty(),endDate.orEmpty(),itemName)
            Logger.e(TAG, "getRedemptionsDetails: $response" )
            _redemptionsDetail.postValue(
                when(response){
                    is NetworkResponse.Success -> {
                        RedemptionResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        RedemptionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        RedemptionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        RedemptionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        RedemptionResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            RedemptionResult(error = R.string.token_expired)
                        } else {
                            RedemptionResult(error = R.string.unknown_error_text)
                        }
                    }

                }
            )
        }
    }


    /**
     * Fetches entitled farmers under the given filters and writes the response to the log.
     */
    fun getEntitledFarmers(regionCode: String?, gender: String?, startDate: String?, endDate: String?) {
        viewModelScope.launch {
            val entitledFarmersResult = reportsRepository.getEntitledFarmers(regionCode,gender,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getEntitledFarmers: $entitledFarmersResult" )
        }
    }

    /**
     * Fetches redeemed farmers under the given filters and writes the response to the log.
     */
    fun getRedeemedFarmers(regionCode: String?, gender: String?, startDate: String?, endDate: String?) {
        viewModelScope.launch {
            val redeemedFarmersResult = reportsRepository.getRedeemedFarmers(regionCode,gender,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getRedeemedFarmers: $redeemedFarmersResult" )
        }
    }

    /**
     * Requests the country-wide farmer count under region, gender and date filters, posting
     * loading before launch like the report methods.
     */
    fun getFarmersCountryCount(regionCode: String?, gender: String?, startDate: String?, endDate: String?) {
        _farmersCountryCount.postValue(FarmerCountryCountResult(loading = true))
        viewModelScope.launch {
            val response = reportsRepository.getFarmersCountryCount(regionCode, gender, startDate.orEmpty(), endDate.orEmpty())
            Logger.e(TAG, "getFarmersCountryCount: $response" )
            _farmersCountryCount.postValue(
                when(response){
                    is NetworkResponse.Success -> {
                        FarmerCountryCountResult(data = response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        FarmerCountryCountResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        FarmerCountryCountResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        FarmerCountryCountResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        FarmerCountryCountResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            FarmerCountryCountResult(error = R.string.token_expired)
                        } else {
                            FarmerCountryCountResult(error = R.string.unknown_error_text)
                        }
                    }

                }
            )
        }
    }
    /**
     * Requests regional farmer counts with no filters and writes the response to the log under the
     * getFarmersRegionalCount label.
     */
    fun getFarmersRegionalCount_2() {
        viewModelScope.launch {
            val response =  reportsRepository.getFarmersRegionalCount()
            Logger.e(TAG, "getFarmersRegionalCount: $response" )
        }
    }
    /**
     * Requests the farmer gender distribution. It takes no gender argument because gender is the
     * dimension being reported.
     */
    fun getFarmerGenderDistribution(regionCode: String?, startDate: String?, endDate: String?) {
        // The result is built with a positional true, while the data and error results later in
        // this method use named arguments.
        _farmersGenderDistribution.postValue(GenderDistributionResult(true))
        viewModelScope.launch {

            val response =  reportsRepository.getFarmersGenderDistribution(regionCode,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getFarmersGenderDistribution: $response" )
            _farmersGenderDistribution.postValue(
                when (response) {
                    is NetworkResponse.Success -> {
                        GenderDistributionResult(data = response.body )
                    }
                    is NetworkResponse.ApiError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text )
                    }
                    is NetworkResponse.NetworkError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        GenderDistributionResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            GenderDistributionResult(error = R.string.token_expired)
                        } else {
                            GenderDistributionResult(error = R.string.unknown_error_text)
                        }
                    }

                }
            )
        }
    }
    /**
     * Requests the entitlement gender distribution with region and date filters. Its log line uses
     * the same label as the farmer version, so the two are told apart only by the response
     * content.
     */
    fun getEntitlementGenderDistribution(regionCode: String?, startDate: String?, endDate: String?) {
        _entitlementGenderDistribution.postValue(GenderDistributionResult(true))
        viewModelScope.launch {

            val response =  reportsRepository.getEntitlementGenderDistribution(regionCode,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getFarmersGenderDistribution: $response" )
            _entitlementGenderDistribution.postValue(
                when (response) {
                    is NetworkResponse.Success -> {
                        GenderDistributionResult(data = response.body )
                    }
                    is NetworkResponse.ApiError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text )
                    }
                    is NetworkResponse.NetworkError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        GenderDistributionResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            GenderDistributionResult(error = R.string.token_expired)
                        } else {
                            GenderDistributionResult(error = R.string.unknown_error_text)
                        }
                    }

                }
            )
        }
    }
    /**
     * Requests the redemption gender distribution. The loading, mapping and posting steps are the
     * same as the other two gender methods, each writing to its own stream.
     */
    fun getRedemptionGenderDistribution(regionCode: String?, startDate: String?, endDate: String?) {
        _redemptionGenderDistribution.postValue(GenderDistributionResult(true))
        viewModelScope.launch {

            val response =  reportsRepository.getRedemptionGenderDistribution(regionCode,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getFarmersGenderDistribution: $response" )
            _redemptionGenderDistribution.postValue(
                when (response) {
                    is NetworkResponse.Success -> {
                        GenderDistributionResult(data = response.body )
                    }
                    is NetworkResponse.ApiError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text )
                    }
                    is NetworkResponse.NetworkError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        GenderDistributionResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        GenderDistributionResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            GenderDistributionResult(error = R.string.token_expired)
                        } else {
                            GenderDistributionResult(error = R.string.unknown_error_text)
                        }
                    }

                }
            )
        }
    }

//    Trend
    fun getEntitlementGenderDistributionMonthlyTrend(regionCode: String?, startDate: String?, endDate: String?) {
        // Fetches the monthly entitlement gender trend and writes the response to the log.
        viewModelScope.launch {
            val response =  reportsRepository.getEntitlementGenderDistributionMonthlyTrend(regionCode,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getEntitlementGenderDistributionMonthlyTrend: $response" )
        }
    }
    fun getRedemptionGenderDistributionMonthlyTrend(regionCode: String?, startDate: String?, endDate: String?) {
        // Fetches the monthly redemption gender trend and writes the response to the log.
        viewModelScope.launch {
            val response =  reportsRepository.getRedemptionGenderDistributionMonthlyTrend(regionCode,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getRedemptionGenderDistributionMonthlyTrend: $response" )
        }
    }
    /**
     * Fetches the entitled-farmer trend under region, gender and date filters, and logs the
     * response.
     */
    fun getEntitledFarmersTrend(regionCode: String?, gender: String?, startDate: String?, endDate: String?) {
        viewModelScope.launch {
            val response = reportsRepository.getEntitledFarmersTrend(regionCode, gender, startDate.orEmpty(), endDate.orEmpty())
            Logger.e(TAG, "getEntitledFarmersTrend: $response" )
        }
    }
    /**
     * Fetches the redeemed-farmer trend under the same filters and logs the response.
     */
    fun getRedeemedFarmersTrend(regionCode: String?, gender: String?, startDate: String?, endDate: String?) {
        viewModelScope.launch {
            val response = reportsRepository.getRedeemedFarmersTrend(regionCode, gender, startDate.orEmpty(), endDate.orEmpty())
            Logger.e(TAG, "getRedeemedFarmersTrend: $response" )
        }
    }




    /**
     * Requests each region's average price for a single item. itemName is non-null here, unlike
     * the detail methods; the dates are normalised with orEmpty.
     */
    fun getCommodityPriceAverageAllRegions(itemName: String, startDate: String?, endDate: String?) {
        _commodityPriceAverageAllRegions.postValue(CommodityPriceAverageAllRegionsResult(loading = true))
        viewModelScope.launch {
            val response = reportsRepository.getCommodityPriceAverageAllRegions(itemName,startDate.orEmpty(),endDate.orEmpty())
            Logger.e(TAG, "getCommodityPriceAverageByZone: $response" )
            _commodityPriceAverageAllRegions.postValue(
                when (response) {
                    is NetworkResponse.Success -> {
                        // A Success whose body is null or an empty list is not turned into an
                        // error. It is mapped to an empty list, so observers get a non-null list
                        // with nothing in it.
                        if (!response.body.isNullOrEmpty()) {
                            CommodityPriceAverageAllRegionsResult(data = response.body )
                        }else{
                            // emptyList replaces a null body, so the data can be iterated without
                            // a null check. A non-empty body is passed on unchanged.
                            CommodityPriceAverageAllRegionsResult(data = emptyList() )
                        }

                    }
                    is NetworkResponse.ApiError -> {
                        CommodityPriceAverageAllRegionsResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.NetworkError -> {
                        CommodityPriceAverageAllRegionsResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.UnknownError -> {
                        CommodityPriceAverageAllRegionsResult(error = R.string.unknown_error_text)
                    }
                    is NetworkResponse.Empty -> {
                        // The Empty response type is separate from a successful empty body: Empty
                        // yields the no_report error, while a successful but empty body yields an
                        // empty data list.
                        CommodityPriceAverageAllRegionsResult(error = R.string.no_report)
                    }
                    is NetworkResponse.DefaultApiError -> {
                        if (response.code == 511) {
                            CommodityPriceAverageAllRegionsResult(error = R.string.token_expired)
                        } else {
                            CommodityPriceAverageAllRegionsResult(error = R.string.unknown_error_text)
                        }
                    }
                }
            )
        }
    }

}
