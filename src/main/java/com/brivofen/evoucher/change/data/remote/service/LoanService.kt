/*
 * Declares the loan endpoints of the remote API, each scoped by organization or customer. They
 * cover settings reads (service charges and their types, penalty types and settings, down payment,
 * interest rates), and reads and writes for balances, repayments, interest, principal, penalty
 * charges and summaries. They also cover transaction and amortization queries. Writes use POST and
 * return a list of ApiMessage, while balances and summaries also accept PUT on the same path as
 * their POST and GET. Each call stands alone, with no shared state or required order.
 */
package com.brivofen.evoucher.change.data.remote.service

import com.brivofen.evoucher.change.data.model.Amortization
import com.brivofen.evoucher.change.data.model.ApiMessage
import com.brivofen.evoucher.change.data.model.Balance
import com.brivofen.evoucher.change.data.model.DownPayment
import com.brivofen.evoucher.change.data.model.InterestRate
import com.brivofen.evoucher.change.data.model.LoanBalances
import com.brivofen.evoucher.change.data.model.LoanInterestRepayment
import com.brivofen.evoucher.change.data.model.LoanPenaltyCharge
import com.brivofen.evoucher.change.data.model.LoanPrincipalRepayment
import com.brivofen.evoucher.change.data.model.LoanRepayments
import com.brivofen.evoucher.change.data.model.LoanSummary
import com.brivofen.evoucher.change.data.model.LoanTransactionResponse
import com.brivofen.evoucher.change.data.model.Penalty
import com.brivofen.evoucher.change.data.model.PenaltyType
import com.brivofen.evoucher.change.data.model.ServiceCharge
import com.brivofen.evoucher.change.data.model.ServiceChargeType
import com.brivofen.evoucher.change.data.model.request.LoanBalancesRequest
import com.brivofen.evoucher.change.data.model.request.LoanBalancesUpdateRequest
import com.brivofen.evoucher.change.data.model.request.LoanInterestRepaymentsRequest
import com.brivofen.evoucher.change.data.model.request.LoanPenaltyChargeRequest
import com.brivofen.evoucher.change.data.model.request.LoanPrincipalRepaymentsRequest
import com.brivofen.evoucher.change.data.model.request.LoanRepaymentRequest
import com.brivofen.evoucher.change.data.model.request.LoanRepaymentsRequest
import com.brivofen.evoucher.change.data.model.request.LoanSummaryRequest
import com.brivofen.evoucher.change.data.model.request.LoanSummaryUpdateRequest
import com.brivofen.evoucher.change.data.model.request.LoanTransactionRequest
import com.brivofen.evoucher.change.data.model.request.MonthlyLoanRepaymentRequest
import com.brivofen.evoucher.change.data.model.request.ServiceChargeRequest
import com.brivofen.evoucher.change.data.model.response.ErrorResponse
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoanService {

    /**
     * Besides organizationId, a customerUuid narrows the result to one customer; omitting it sends
     * null, which Retrofit leaves out of the query.
     */
    @GET("loan/balance")
    suspend fun getLoanBalance(
        @Query("organizationId") organizationId: Int,
        @Query("customerUuid") customerUuid: String? = null
    ): NetworkResponse<List<@JvmSuppressWildcards Balance>, ErrorResponse>

    /**
     * Same path as pushServicesCharges; only the HTTP method decides whether charges are read or
     * written.
     */
    @GET("loan-service-charges")
    suspend fun getServiceCharges(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards ServiceCharge>, ErrorResponse>

    /**
     * service-charge-types sits at the root path, not under loan/, though it is also filtered by
     * organizationId.
     */
    @GET("service-charge-types")
    suspend fun getServiceChargeTypes(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards ServiceChargeType>, ErrorResponse>

    @POST("loan/transaction")
    suspend fun pushLoanTransaction(
        @Body loanTransactionRequest: LoanTransactionRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("penalty-types")
    suspend fun getPenaltyTypes(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards PenaltyType>, ErrorResponse>

    /**
     * Unlike the other settings reads, the organization id is put into the URL path, e.g. 12 gives
     * loan/settings/penalty/12.
     */
    @GET("loan/settings/penalty/{organizationId}")
    suspend fun getLoanPenaltySettings(
        @Path("organizationId") organizationId: Int?
    ): NetworkResponse<List<@JvmSuppressWildcards Penalty>, ErrorResponse>

    /**
     * loan-balances takes three verbs: POST sends a LoanBalancesRequest, PUT sends a
     * LoanBalancesUpdateRequest and GET reads by organization. Only the verb and body type tell
     * them apart.
     */
    @POST("loan-balances")
    suspend fun pushLoanBalances(
        @Body loanBalancesRequest: LoanBalancesRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @PUT("loan-balances")
    suspend fun putLoanBalances(
        @Body loanBalancesUpdateRequest: LoanBalancesUpdateRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("loan-balances")
    suspend fun getLoanBalances(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards LoanBalances>, ErrorResponse>

    /**
     * The interest, penalty, principal and general repayment endpoints below each pair a POST of a
     * request wrapper with a GET on the same path filtered by organizationId.
     */
    @POST("loan-interest-repayments")
    suspend fun pushLoanInterestRepayments(
        @Body loanInterestRepaymentsRequest: LoanInterestRepaymentsRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("loan-interest-repayments")
    suspend fun getLoanInterestRepayments(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards LoanInterestRepayment>, ErrorResponse>

    @POST("loan-penalty-charges")
    suspend fun pushLoanPenaltyCharges(
        @Body penaltyChargeRequest: LoanPenaltyChargeRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("loan-penalty-charges")
    suspend fun getLoanPenaltyCharges(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards LoanPenaltyCharge>, ErrorResponse>

    @POST("loan-principal-repayments")
    suspend fun pushLoanPrincipalRepayments(
        @Body loanPrincipalRepaymentsRequest: LoanPrincipalRepaymentsRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("loan-principal-repayments")
    suspend fun getLoanPrincipalRepayments(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards LoanPrincipalRepayment>, ErrorResponse>

    @POST("loan-repayments")
    suspend fun pushLoanRepayments(
        @Body loanRepaymentsRequest: LoanRepaymentsRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("loan-repayments")
    suspend fun getLoanRepayments(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards LoanRepayments>, ErrorResponse>

    /**
     * Writes to the path getServiceCharges reads from.
     */
    @POST("loan-service-charges")
    suspend fun pushServicesCharges(
        @Body serviceChargeRequest: ServiceChargeRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    /**
     * As with loan-balances, loan-summary takes POST with LoanSummaryRequest, PUT with
     * LoanSummaryUpdateRequest and GET by organization.
     */
    @POST("loan-summary")
    suspend fun pushLoanSummary(
        @Body loanSummaryRequest: LoanSummaryRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @PUT("loan-summary")
    suspend fun putLoanSummary(
        @Body loanSummaryUpdateRequest: LoanSummaryUpdateRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @GET("loan-summary")
    suspend fun getLoanSummary(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards LoanSummary>, ErrorResponse>

    /**
     * Reads the LoanTransactionResponse list for an organization from the same path
     * pushLoanTransaction posts to.
     */
    @GET("loan/transaction")
    suspend fun getLoanTransaction(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<LoanTransactionResponse>, ErrorResponse>

    @GET("loan/downPayment")
    suspend fun getLoanDownPaymentSetting(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards DownPayment>, ErrorResponse>

    @GET("loan/interestRate")
    suspend fun getLoanInterestRates(
        @Query("organizationId") organizationId: Int
    ): NetworkResponse<List<@JvmSuppressWildcards InterestRate>, ErrorResponse>

    /**
     * paymentStatus is 1 when the argument is omitted, and dateFrom and dateTo are dropped while
     * null, so getLoanAmortization(5) requests loan/amortization?organizationId=5&paymentStatus=1.
     * Passing status = null explicitly removes paymentStatus from the query. The Long dates are
     * sent as plain numbers.
     */
    @GET("loan/amortization")
    suspend fun getLoanAmortization(
        @Query("organizationId") organizationId: Int,
        @Query("paymentStatus") status: Short? = 1,
        @Query("dateFrom") dateFrom: Long? = null,
        @Query("dateTo") dateTo: Long? = null
    ): NetworkResponse<List<@JvmSuppressWildcards Amortization>, ErrorResponse>

    /**
     * Repayment writes use three distinct paths and bodies: this one, loan/repayment with
     * LoanRepaymentRequest, and loan-repayments with LoanRepaymentsRequest. Callers must pick the
     * one that matches their request type.
     */
    @POST("loan/payCreditMonthly")
    suspend fun pushMonthlyLoanRepayment(
        @Body monthlyLoanRepaymentRequest: MonthlyLoanRepaymentRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>

    @POST("loan/repayment")
    suspend fun pushLoanRepaymentTransaction(
        @Body loanRepaymentRequest: LoanRepaymentRequest
    ): NetworkResponse<List<@JvmSuppressWildcards ApiMessage>, ErrorResponse>
}
