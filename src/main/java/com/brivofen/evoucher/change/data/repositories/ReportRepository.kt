/*
 * Builds sales, transaction, redemption and commission reports from stored records, and forwards
 * dashboard and analytics queries to a remote report service. The organization id, role flag and
 * environment label are read from shared preferences once, at construction. They then scope every
 * local DAO query, so each local report covers only one organization and one environment profile.
 * Local report methods take a from/to range in milliseconds, and voucher-sale rows pass through
 * filterCommodity, which merges input commodities by commodityId before callers reshape them. The
 * remote methods take date strings and return the service's NetworkResponse without adding the
 * stored scope.
 */
package com.brivofen.evoucher.change.data.repositories

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.model.CommissionResult
import com.brivofen.evoucher.change.data.model.CommissionRule
import com.brivofen.evoucher.change.data.model.CommodityMetadata
import com.brivofen.evoucher.change.data.model.CommodityPriceAverage
import com.brivofen.evoucher.change.data.model.CommodityPriceAverageAllRegions
import com.brivofen.evoucher.change.data.model.CommoditySale
import com.brivofen.evoucher.change.data.model.Entitlement
import com.brivofen.evoucher.change.data.model.EntitlementReport
import com.brivofen.evoucher.change.data.model.FarmerCountryCount
import com.brivofen.evoucher.change.data.model.GenderDistribution
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.Organization
import com.brivofen.evoucher.change.data.model.RedemptionDetail
import com.brivofen.evoucher.change.data.model.RedemptionReport
import com.brivofen.evoucher.change.data.model.Region
import com.brivofen.evoucher.change.data.model.ReportCommodityList
import com.brivofen.evoucher.change.data.model.TransactionReport
import com.brivofen.evoucher.change.data.model.Zone
import com.brivofen.evoucher.change.data.model.access.CommodityReport
import com.brivofen.evoucher.change.data.model.access.CommoditySaleReport
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.remote.service.ReportService
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.toCommissionRule
import javax.inject.Inject

/**
 * Every dependency comes through the injected constructor. sharePref is a plain parameter, not a
 * property, so it is readable only inside init, and later preference changes are not picked up by
 * an existing instance.
 */
class ReportRepository @Inject constructor(
   private  var voucherSaleDao: VoucherSaleDao,
   private  val redemptionDao: RedemptionDao,
   private val repaymentDao: RepaymentDao,
   private val repaymentsDao: LoanRepaymentsDao,
   private val commissionRuleDao: CommissionRuleDao,
    private val reportService: ReportService,

    sharePref: SharedPreferences
) {

    companion object {
        /**
         * Log tag shared by every Logger.e call in this class.
         */
        const val TAG = "ReportRepository"
    }


    /**
     * Cached from preferences in init. It is -1 when the key is absent, and that value is passed
     * to the DAOs unchanged.
     */
    private  var organizationId:Int
     private var officerId:Int
    /**
     * True when the stored role name contains "MFI" in any letter case, and false when the role
     * name is missing. It selects which table getCommissionReport sums.
     */
    private val isMfi: Boolean
    /**
     * The stored server address, or the default literal when the key is missing or null. It is
     * used only to derive environmentType.
     */
    private val currentServerName: String
    /**
     * Profile label passed as the environment filter to every DAO query. It is set once, in init.
     */
    private var environmentType: String

    init {
        organizationId = sharePref.getInt("AUTH_ORGANIZATION_ID", -1)
        officerId = sharePref.getInt("AUTH_AUTH_OFFICER_ID",-1)
        isMfi = sharePref.getString("AUTH_ROLE_NAME", "")?.contains("MFI", true)?:false
        currentServerName = sharePref.getString("server_address_key", "http://203.0.113.10:8080/evoucher/api/v1/")?: "http://203.0.113.10:8080/evoucher/api/v1/"
        // The checks run in order, so an address that passes the production check is labelled PROD
        // even if a later check would also match. An address that matches none falls through to
        // UAT.
        environmentType =
            if (NetworkUtils.isProdEnvironment(currentServerName)) {
                "PROD"
            } else if (NetworkUtils.isDevEnvironment(currentServerName)) {
                "DEV"
            } else if (NetworkUtils.isUatEnvironment(currentServerName)) {
                "UAT"
            } else {
                "UAT"
            }


    }


    /**
     * Returns one row per commodityId across every voucher sale of the organization in the range.
     * No sale-type filter is applied, so cash and credit sales are merged together. Each row's
     * unitPrice holds the summed amount, as described at filterCommodity.
     */
    suspend fun getIssuedVouchersReport(from:Long, to:Long): List<InputCommodity>{

        Logger.e(TAG, "environmentType: $environmentType")
        val vouchersList: List<CommodityReport> = voucherSaleDao.getAll(organizationId,from,to,envProfile = environmentType)
        val result = filterCommodity(vouchersList)
        return  result
    }
    suspend fun getTransactionReport(from:Long, to:Long): TransactionReport {
        Logger.e(TAG, "environmentType: $environmentType")


        // The two queries differ only in the Short filter value. Rows fetched with 1 feed the cash
        // columns and rows fetched with 2 feed the credit columns below.
        val cashVouchers: List<CommodityReport> = voucherSaleDao.getAll(organizationId,from,to,arrayListOf<Short>(1),envProfile = environmentType)
        val creditVouchers: List<CommodityReport> = voucherSaleDao.getAll(organizationId,from,to,arrayListOf<Short>(2),envProfile = environmentType)

        val filterCash =  filterCommodity(cashVouchers)
        val filterCredit =  filterCommodity(creditVouchers)


        // filterCommodity has already put the summed amount in unitPrice, so cashSale here is a
        // total amount, not a per-unit price. The credit columns are zero so that summing with the
        // credit rows later adds nothing extra.
        val cashReport = filterCash.map {
            ReportCommodityList(
                commodityId = it.commodityId,
                name = it.type,
                unit = it.unit,
                cashSale = it.unitPrice ?: 0.0,
                creditSale = 0.0,
                cashQuantity = it.quantity ?: 0.0,
                creditQuantity = 0.0
            )
        }
        val creditReport = filterCredit.map {
            ReportCommodityList(
                commodityId = it.commodityId,
                name = it.type,
                unit = it.unit,
                cashSale = 0.0,
                creditSale = it.unitPrice ?: 0.0,
                cashQuantity = 0.0,
                creditQuantity = it.quantity ?: 0.0
            )
        }
        // Concatenating and then grouping by commodityId merges a commodity sold both ways into
        // one row. Example: commodity 3 with cash amount 40 and quantity 4, plus credit amount 25
        // and quantity 2, becomes cashSale 40, creditSale 25, cashQuantity 4, creditQuantity 2. A
        // commodity sold only for cash keeps zero credit columns.
        val combinedReport = cashReport + creditReport
        val groupedReport = combinedReport.groupBy { it.commodityId }
        // Keys are nullable, so rows without a commodityId merge into a single null-keyed row
        // rather than being dropped.
        val reportCommodityMap = mutableMapOf<Int?, ReportCommodityList>()
        for ((commodityId, commodities) in groupedReport) {

            Logger.e(TAG,"Commodity ID: $commodityId, Items: ${Gson().toJson(commodities)}")
            // groupBy never yields an empty group, so first() cannot throw. Name and unit come
            // from the cash row when one exists, because cash rows are concatenated first and
            // groupBy keeps that order.
            val first = commodities.first()
            val commodity = ReportCommodityList(
                commodityId = commodityId,
                name = first.name,
                unit = first.unit,
                cashSale = commodities.sumOf { it.cashSale },
                creditSale = commodities.sumOf { it.creditSale },
                cashQuantity = commodities.sumOf { it.cashQuantity },
                creditQuantity = commodities.sumOf { it.creditQuantity }
            )
            reportCommodityMap[commodityId] = commodity
        }
        // Final row order is by commodity name, whatever order the map produced.
        val reportCommodity = reportCommodityMap.values.sortedBy { it.name }.toList()

        // The three totals come straight from DAO aggregate queries over the same organization,
        // range and profile. Each may be null and is reported as 0.0 in the result.
        val totalRepayment =  repaymentsDao.getSumOfRepaymentAmount(organizationId,from,to,environmentType)

        val totalDownPayment =  voucherSaleDao.getTotalDownPayment(organizationId,from,to,envProfile = environmentType)
        val totalPayment =  voucherSaleDao.getTotalPayment(organizationId,from,to,envProfile = environmentType)
        val filterDate = KTimeUtil.convertMillisToDates(from, to)
        Logger.e(TAG,"Total Repayment : $totalRepayment")
        Logger.e(TAG,"Total Down Payment : $totalDownPayment")
        Logger.e(TAG,"Total Payment : $totalPayment")
        // The first and third parts of each date triple are printed as integers, with the second
        // part between them. This is logging only; getCommissionReport builds the same strings for
        // its result.
        Logger.e(TAG,"From : ${filterDate.first.first.toInt()} ${filterDate.first.second}, ${filterDate.first.third.toInt()}")
        Logger.e(TAG,"To : ${filterDate.second.first.toInt()} ${filterDate.second.second}, ${filterDate.second.third.toInt()}")

        Logger.e(TAG,"Filtered Cash Report : $cashReport")
        Logger.e(TAG,"Filtered Credit Report : $creditReport")
        Logger.e(TAG,"Filtered Report Report : $reportCommodity")

        return  TransactionReport(reportCommodity, totalRepayment?:0.0, totalDownPayment?:0.0, totalPayment?:0.0)
    }
   /**
    * Unlike the voucher reports, redemptions are grouped by commodityId and unit price together.
    * The same commodity redeemed at two prices therefore yields two rows, and the rows are sorted
    * by name.
    */
   suspend fun getRedemptionReport(from:Long, to:Long): List<CommoditySale>{
        val redemptionsList: List<CommoditySaleReport> = redemptionDao.getAll(organizationId,from,to,environmentType)
        val commoditySales: List<CommoditySale> = redemptionsList.flatMap {
            it.commoditySales ?: emptyList()
        }
        // Pair keys compare by value, so rows with equal commodityId and unitPrice land in the
        // same group, including rows where either value is null.
        val groupedSales = commoditySales.groupBy { Pair(it.commodityId, it.unitPrice) }
        val distinctSalesList = groupedSales.map { (_, sales) ->
            val totalQuantity = sales.sumOf { it.quantity ?: 0.0 }
            // The output unitPrice is replaced by the group's total amount. Example: two sales of
            // a commodity at 10 with quantities 2 and 3 give quantity 5 and unitPrice 50. A null
            // quantity counts as zero and a null price adds nothing.
            val totalPrice = sales.sumOf { it.unitPrice?.times(it.quantity ?: 0.0) ?: 0.0 }
            CommoditySale(
                name = sales.first().name,
                unitPrice = totalPrice,
                quantity = totalQuantity,
                unit = sales.first().unit,
                commodityId = sales.first().commodityId,
                commodityEntitlementUuid = null,
            )
        }

        val filteredList = distinctSalesList.sortedBy { it.name }
        return filteredList
      }

    /**
     * Computes one commission figure for the range from the latest stored rule for this
     * organization and profile. Rule type 1 is a percentage of the collected amount and type 2 is
     * a fixed amount per collected unit. With no rule, or any other type, the commission stays 0.0
     * while commissionType still reads "Flat Rate".
     */
    suspend fun getCommissionReport(from: Long, to: Long): CommissionResult {

        Logger.e(TAG, "environmentType: $environmentType")
        val latestCommissionRule = commissionRuleDao.getLatestCommissionRule(organizationId, environmentType)
        Logger.e(TAG, "commission rule: $latestCommissionRule")
        val commissionType = if (latestCommissionRule?.type?.toInt() == 1) "Percentage" else "Flat Rate"
        Logger.e(TAG, "commissionType : $commissionType")
        var totalCollectedAmount = 0.0
        var totalCollectedQuantity = 0.0
        var totalCommissionAmount = 0.0
        // Non-MFI roles sum redemption records, while MFI roles sum voucher-sale records, so the
        // collected figures come from different tables depending on isMfi.
        if(!isMfi){
            val saleReports: List<CommoditySaleReport> = redemptionDao.getAll(organizationId, from, to, environmentType)
            Logger.e(TAG,"Organization ID : $organizationId")
            Logger.e(TAG,"sale Reports : $saleReports")
            // The amount for each commodity is unitPrice times quantity, with missing values
            // counting as zero. Reports with null commoditySales add nothing.
            totalCollectedAmount = saleReports.sumOf { report ->
                report.commoditySales?.sumOf { commodity ->
                    commodity.unitPrice?.times(commodity.quantity ?: 0.0) ?: 0.0
                } ?: 0.0
            }
            totalCollectedQuantity = saleReports.sumOf { report ->
                report.commoditySales?.sumOf { it.quantity ?: 0.0 } ?: 0.0
            }
            when (latestCommissionRule?.type?.toInt() == 1) {
                true -> {
                    Logger.e(TAG, "sales report: $saleReports")
                    // Example: rule amount 5 with 2000 collected gives 5 * 2000 / 100 = 100. A
                    // rule with a null amount yields 0.0.
                    totalCommissionAmount =
                        latestCommissionRule?.amount?.let { commColl -> commColl * totalCollectedAmount / 100 }
                            ?: 0.0
                    Logger.e(TAG, "t-commission rule amount: ${latestCommissionRule?.amount}")
                    Logger.e(TAG, "t-total collected amount: ${totalCollectedAmount}")
                    Logger.e(TAG, "t-commission amount: ${totalCommissionAmount}")
                }
                false -> {
                    if(latestCommissionRule?.type?.toInt() == 2) {
                        // Example: rule amount 2 with 150 units collected gives 300. The += starts
                        // from 0.0, so it acts as an assignment here.
                        totalCommissionAmount +=
                            latestCommissionRule?.amount?.let { commCol -> commCol * totalCollectedQuantity }
                                ?: 0.0
                    }
                }
            }
        } else{
            val saleReportList: List<CommodityReport> = voucherSaleDao.getAll(organizationId, from, to, envProfile = environmentType)
            // In this branch the amount is each input commodity's stored totalPrice, not unitPrice
            // times quantity as in the redemption branch.
            totalCollectedAmount = saleReportList.sumOf { saleReport ->
                saleReport.inputCommodities?.sumOf {
                    it.totalPrice
                } ?: 0.0
            }
            totalCollectedQuantity = saleReportList.sumOf { saleReport ->
                saleReport.inputCommodities?.sumOf {
                    it.quantity ?: 0.0
                } ?: 0.0
            }
            when (latestCommissionRule?.type?.toInt() == 1) {
                true -> {
                    Logger.e(TAG,"commission rule amount: ${latestCommissionRule?.amount}")
                    Logger.e(TAG,"sales report: $saleReportList")
                    // Applies the percentage to each sale report's total and sums the results.
                    // This equals the percentage of totalCollectedAmount, apart from
                    // floating-point rounding.
                    totalCommissionAmount = saleReportList.sumOf { saleReport ->
                        latestCommissionRule?.amount?.let { arLoan ->
                            arLoan * (saleReport.inputCommodities?.sumOf { it.totalPrice } ?: 0.0)  / 100
                        } ?: 0.0
                    }
                }

                false -> {
                    if(latestCommissionRule?.type?.toInt() == 2) {
                        Logger.e(TAG,"commission rule amount: ${latestCommissionRule?.amount}")
                        Logger.e(TAG,"totalCollectedQuantity: $totalCollectedQuantity")
                        Logger.e(TAG,"commodity size: ${saleReportList.size}")
                        totalCommissionAmount +=
                            latestCommissionRule?.amount?.let { commCollection -> commCollection * totalCollectedQuantity }
                                ?: 0.0
                    }
                }
            }
        }
        Logger.e(TAG,"totalCollectedAmount: $totalCollectedAmount")
        Logger.e(TAG,"totalCollectedQuantity: $totalCollectedQuantity")
        Logger.e(TAG,"totalCommissionAmount: $totalCommissionAmount")
        val filterDate = KTimeUtil.convertMillisToDates(from, to)
        // A missing rule or a missing amount is reported as a rule amount of 0.0.
        val commissionRuke = latestCommissionRule?.amount?:0.0
        // Same date formatting as the transaction report log. These strings become the commission
        // start and end dates.
        val fromDate = "${filterDate.first.first.toInt()} ${filterDate.first.second}, ${filterDate.first.third.toInt()}"
        val toDate = "${filterDate.second.first.toInt()} ${filterDate.second.second}, ${filterDate.second.third.toInt()}"
        return CommissionResult(
            collectedQuantity = totalCollectedQuantity,
            collectedAmount = totalCollectedAmount,
            commissionAmount = totalCommissionAmount,
            commissionType = commissionType,
            commissionRuleAmount = commissionRuke,
            commissionStartDate = fromDate,
            commissionEndDate = toDate
        )
    }


    /**
     * Flattens the input commodities of all reports and merges them by commodityId, sorted by
     * type. In each merged row, unitPrice is the sum of unitPrice x quantity, and quantity and
     * discount are sums. Callers therefore read the amount from unitPrice.
     * A null quantity counts as zero. Name and unit come from the first row in each group.
     */
    private fun filterCommodity(saleCommodity: List<CommodityReport>): List<InputCommodity> {
        // Sale reports whose inputCommodities is null are skipped rather than failing.
        val voucherSalesEntities: List<InputCommodity> = saleCommodity.flatMap {
            it.inputCommodities ?: emptyList()
        }
        val aggregatedReport = voucherSalesEntities.groupBy { commodity ->
            commodity.commodityId

        }.map { (_, commodities) ->
            val commodity = commodities.first()
            val totalQuantity = commodities.sumOf { it.quantity ?: 0.0 }
            // Example: rows of one commodity at price 10 with quantities 2 and null give quantity
            // 2 and amount 20.
            val totalAmount = commodities.sumOf { it.unitPrice?.times(it.quantity?:0.0)?:0.0 }
            // discount is a non-null value, so it is summed directly with no fallback, unlike
            // quantity.
            val totalDiscount = commodities.sumOf { it.discount }
            InputCommodity(
                commodityId = commodity.commodityId,
                type = commodity.type,
                unit = commodity.unit,
                unitPrice = totalAmount,
                quantity = totalQuantity,
                discount = totalDiscount,
                uuid =  ""
            )

        }.sortedBy { it.type }

        Logger.e(TAG,"Filtered Commodities : $aggregatedReport")

        return  aggregatedReport
    }

 /**
  * Returns the same latest rule that getCommissionReport uses, converted by toCommissionRule. It
  * is null when no rule is stored for this organization and profile.
  */
 suspend fun getCommissionRule(): CommissionRule? {
        Logger.e(TAG,"getCommissionRule called")
     val entity =   commissionRuleDao.getLatestCommissionRule(organizationId, environmentType)
     val result = entity?.toCommissionRule()
     Logger.e(TAG,"getCommissionRule: $result")
     return  result
     }

    /**
     * Passes an arbitrary endpoint string to the service and returns the raw JSON element, leaving
     * parsing to the caller.
     */
    suspend fun fetchReport(endpoint: String): NetworkResponse<JsonElement, ErrorResponse> {
        return reportService.getReport(endpoint)
    }
    /**
     * This and the following methods are one-line forwards to ReportService. Unlike the local
     * reports, they add no organization id or environment profile, so any scoping comes only from
     * the arguments given.
     */
    suspend fun getRegions(): NetworkResponse<List<Region>, ErrorResponse> {
        return reportService.getRegions()
    }
    /**
     * The zone list is requested by region name, not by region code.
     */
    suspend fun getZones(regionName: String): NetworkResponse<List<Zone>, ErrorResponse> {
        return reportService.getZones(regionName)
    }
    suspend fun getOrganizations(): NetworkResponse<List<Organization>, ErrorResponse> {
        return reportService.getOrganizations()
    }
    suspend fun getCommodities(): NetworkResponse<List<CommodityMetadata>, ErrorResponse> {
        return reportService.getCommodities()
    }
    /**
     * A null regionCode or gender is passed through as given. Dates here are strings, not the
     * millisecond range the local reports use.
     */
    suspend fun getEntitlementsReport(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<EntitlementReport, ErrorResponse> {
        return reportService.getEntitlementsReport(regionCode, gender, startDate, endDate)
    }
    /**
     * Same filters as the entitlement summary, plus an optional itemName that narrows the detail
     * rows.
     */
    suspend fun getEntitlementsDetails(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String,
        itemName: String?
    ): NetworkResponse<List<Entitlement>, ErrorResponse> {
        return reportService.getEntitlementsDetail(regionCode, gender, startDate, endDate, itemName)
    }
    suspend fun getRedemptionsReport(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<RedemptionReport, ErrorResponse> {
        return reportService.getRedemptionsReport(regionCode, gender, startDate, endDate)
    }
    suspend fun getRedemptionsDetails(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String,
        itemName: String?
    ): NetworkResponse<List<RedemptionDetail>, ErrorResponse> {
        return reportService.getRedemptionsDetails(regionCode, gender, startDate, endDate, itemName)
    }
    /**
     * Returns the body as a raw String, so the caller parses the farmer figures itself.
     */
    suspend fun getEntitledFarmers(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<String, ErrorResponse> {
        return reportService.getEntitledFarmers(regionCode, gender, startDate, endDate)
    }

    suspend fun getRedeemedFarmers(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<String, ErrorResponse> {
        return reportService.getRedeemedFarmers(regionCode, gender, startDate, endDate)
    }

    suspend fun getFarmersCountryCount(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<FarmerCountryCount>, ErrorResponse> {
        return reportService.getFarmersCountryCount(regionCode, gender, startDate, endDate)
    }

    /**
     * Takes no region, gender or date filters.
     */
    suspend fun getFarmersRegionalCount(): NetworkResponse<String, ErrorResponse> {
        return reportService.getFarmersRegionalCount()
    }

    /**
     * These gender distribution calls take no gender filter, only a region and a date range.
     */
    suspend fun getFarmersGenderDistribution(
        regionCode: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse> {
        return reportService.getFarmersGenderDistribution(regionCode, startDate, endDate)
    }

    suspend fun getEntitlementGenderDistribution(
        regionCode: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse> {
        return reportService.getEntitlementGenderDistribution(regionCode, startDate, endDate)
    }

    suspend fun getRedemptionGenderDistribution(
        regionCode: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse> {
        return reportService.getRedemptionGenderDistribution(regionCode, startDate, endDate)
    }

    suspend fun getRedemptionGenderDistributionMonthlyTrend(
        regionCode: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse> {
        return reportService.getRedemptionGenderDistributionMonthlyTrend(regionCode, startDate, endDate)
    }

    suspend fun getEntitlementGenderDistributionMonthlyTrend(
        regionCode: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<GenderDistribution>, ErrorResponse> {
        return reportService.getEntitlementGenderDistributionMonthlyTrend(regionCode, startDate, endDate)
    }

    /**
     * Same filter set as getRedeemedFarmers, and it also returns a raw String for the caller to
     * parse.
     */
    suspend fun getRedeemedFarmersTrend(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<String, ErrorResponse> {
        return reportService.getRedeemedFarmersTrend(regionCode, gender, startDate, endDate)
    }

    suspend fun getEntitledFarmersTrend(
        regionCode: String?,
        gender: String?,
        startDate: String,
        endDate: String
    ): NetworkResponse<String, ErrorResponse> {
        return reportService.getEntitledFarmersTrend(regionCode, gender, startDate, endDate)
    }

    /**
     * Filters by region name, while the distribution calls above filter by region code.
     */
    suspend fun getCommodityPriceAverageByZone(
        regionName: String,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<CommodityPriceAverage>, ErrorResponse> {
        return reportService.getCommodityPriceAverageByZone(regionName, startDate, endDate)
    }

    /**
     * Selects a single item across all regions for the date range.
     */
    suspend fun getCommodityPriceAverageAllRegions(
        itemName: String,
        startDate: String,
        endDate: String
    ): NetworkResponse<List<CommodityPriceAverageAllRegions>, ErrorResponse> {
        return reportService.getCommodityPriceAverageAllRegions(itemName, startDate, endDate)
    }

}
