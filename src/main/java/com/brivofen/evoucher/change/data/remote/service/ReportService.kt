/*
 * Declares the Retrofit endpoints for reporting: lookup lists for regions, zones, organizations
 * and commodities; farmer counts and gender splits for customers, entitlements and redemptions;
 * commodity price averages and history; and detail or summary reports. Every method is a suspend
 * function, so it must run inside a coroutine, and each returns a NetworkResponse typed with the
 * expected body and with ErrorResponse as the error type. Many report calls share one filter set,
 * an optional regionCode and gender plus a required startDate and endDate, so a caller can build
 * one filter and reuse it across them.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.google.gson.JsonElement
import com.brivofen.evoucher.change.data.model.CommodityMetadata
import com.brivofen.evoucher.change.data.model.CommodityPriceAverage
import com.brivofen.evoucher.change.data.model.CommodityPriceAverageAllRegions
import com.brivofen.evoucher.change.data.model.CommodityPriceHistoryRequest
import com.brivofen.evoucher.change.data.model.Entitlement
import com.brivofen.evoucher.change.data.model.EntitlementReport
import com.brivofen.evoucher.change.data.model.FarmerCountryCount
import com.brivofen.evoucher.change.data.model.GenderDistribution
import com.brivofen.evoucher.change.data.model.Organization
import com.brivofen.evoucher.change.data.model.RedemptionDetail
import com.brivofen.evoucher.change.data.model.RedemptionReport
import com.brivofen.evoucher.change.data.model.Region
import com.brivofen.evoucher.change.data.model.Zone
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths carry no leading slash, so Retrofit appends them to the path of the base URL the service
 * is built with instead of replacing that path.
 */
interface ReportService {
    @GET("regions")
    suspend fun getRegions(): NetworkResponse<List<Region>, ErrorResponse>

    /**
     * regionName is non-null and always sent, so zones are looked up by name here, while the
     * report endpoints below filter by regionCode.
     */
    @GET("zones")
    suspend fun getZones(@Query("regionName") regionName: String): NetworkResponse<List<Zone>, ErrorResponse>

    /**
     * The body is typed as String rather than a number, so any numeric parsing is left to the
     * caller.
     */
    @GET("customer/count-regional")
    suspend fun getFarmersRegionalCount(): NetworkResponse<String, ErrorResponse>

    /**
     * Retrofit leaves a null regionCode or gender out of the query string, so the request then
     * carries no filter for it, while startDate and endDate are non-null and always sent.
     */
    @GET("customer/count-country-wide")
    suspend fun getFarmersCountryCount(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<List<FarmerCountryCount>, ErrorResponse>

    /**
     * Takes no gender filter; a null regionCode is left out of the query, and both dates are
     * required.
     */
    @GET("customer/gender-distribution")
    suspend fun getFarmersGenderDistribution(
        @Query("regionCode") regionCode: String?, @Query(
            "startDate"
        ) startDate: String, @Query("endDate") endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse>

    /**
     * The total arrives as a String body, like the regional count, and its four filters follow the
     * same null-omission rule as getFarmersCountryCount.
     */
    @GET("voucher/total-entitled-farmers")
    suspend fun getEntitledFarmers(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<String, ErrorResponse>

    /**
     * The trend variant is also typed as String, so a caller expecting a series must parse the
     * text itself.
     */
    @GET("voucher/total-entitled-farmers-trend")
    suspend fun getEntitledFarmersTrend(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<String, ErrorResponse>

    /**
     * Redemption totals mirror the entitlement pair above: the same four filters and a String
     * body.
     */
    @GET("redemption/total-redeemed-farmers")
    suspend fun getRedeemedFarmers(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<String, ErrorResponse>

    @GET("redemption/total-redeemed-farmers-trend")
    suspend fun getRedeemedFarmersTrend(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<String, ErrorResponse>

    /**
     * The monthly trend below returns the same List of GenderDistribution, so a caller can tell a
     * total from a per-month breakdown only by which method it called.
     */
    @GET("voucher/gender-distribution")
    suspend fun getEntitlementGenderDistribution(
        @Query("regionCode") regionCode: String?, @Query(
            "startDate"
        ) startDate: String, @Query("endDate") endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse>

    @GET("voucher/gender-distribution-monthly-trend")
    suspend fun getEntitlementGenderDistributionMonthlyTrend(
        @Query("regionCode") regionCode: String?, @Query(
            "startDate"
        ) startDate: String, @Query("endDate") endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse>

    @GET("redemption/gender-distribution")
    suspend fun getRedemptionGenderDistribution(
        @Query("regionCode") regionCode: String?, @Query(
            "startDate"
        ) startDate: String, @Query("endDate") endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse>

    @GET("redemption/gender-distribution-trend")
    suspend fun getRedemptionGenderDistributionMonthlyTrend(
        @Query("regionCode") regionCode: String?, @Query(
            "startDate"
        ) startDate: String, @Query("endDate") endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse>

    @GET("organizations/metadata")
    suspend fun getOrganizations(): NetworkResponse<List<Organization>, ErrorResponse>

    @GET("commodity/metadata")
    suspend fun getCommodities(): NetworkResponse<List<CommodityMetadata>, ErrorResponse>

    @GET("commodityPrice/average-price-all-regions")
    suspend fun getCommodityPriceAverageAllRegions(
        @Query("itemName") itemName: String, // Commodity
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<List<CommodityPriceAverageAllRegions>, ErrorResponse>

    /**
     * Both commodityName and woredaName are non-null and always sent, and there is no region or
     * zone filter on this call.
     */
    @GET("commodityPrice/average-by-woreda")
    suspend fun getCommodityPriceAverageByWoreda(
        @Query("commodityName") commodityName: String,
        @Query("woredaName") woredaName: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<List<CommodityPriceAverage>, ErrorResponse>

    /**
     * Unlike the woreda call, this takes no commodity parameter, only the zone and the date
     * window.
     */
    @GET("commodityPrice/average-by-zone")
    suspend fun getCommodityPriceAverageByZone(
        @Query("zoneName") zoneName: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<List<CommodityPriceAverage>, ErrorResponse>

    /**
     * Uses POST so the list of requests travels in the JSON body; the reply stays a JsonElement
     * because no model class fixes its shape, leaving the caller to walk it.
     */
    @POST("commodityPrice/price-history")
    suspend fun getCommodityPriceHistory(@Body request: List<CommodityPriceHistoryRequest>): NetworkResponse<JsonElement, ErrorResponse>

    /**
     * Adds an optional itemName to the shared filters; a null itemName, like a null regionCode or
     * gender, is left out of the query.
     */
    @GET("redemption/detail")
    suspend fun getRedemptionsDetails(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("itemName") itemName: String?
    ): NetworkResponse<List<RedemptionDetail>, ErrorResponse>

    /**
     * The summary counterpart of getRedemptionsDetails has no itemName and parses into a single
     * RedemptionReport instead of a list.
     */
    @GET("redemption/redemption-report")
    suspend fun getRedemptionsReport(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<RedemptionReport, ErrorResponse>

    /**
     * Same filters as getRedemptionsDetails, including the optional itemName, but it reads
     * entitlements and yields a List of Entitlement.
     */
    @GET("voucher/entitlements")
    suspend fun getEntitlementsDetail(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("itemName") itemName: String?
    ): NetworkResponse<List<Entitlement>, ErrorResponse>

    /**
     * Returns one EntitlementReport for the shared four filters, with no itemName.
     */
    @GET("voucher/entitlements-report")
    suspend fun getEntitlementsReport(
        @Query("regionCode") regionCode: String?,
        @Query("gender") gender: String?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): NetworkResponse<EntitlementReport, ErrorResponse>

    @GET
    suspend fun getReport(@Url url: String): NetworkResponse<JsonElement, ErrorResponse>
}
