package com.brivofen.evoucher.change.view.fragment.cashierApproval

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.CommissionRuleEntity
import com.brivofen.evoucher.change.data.local.entity.DownPaymentEntity
import com.brivofen.evoucher.change.data.local.entity.getActiveDownPayment
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.repositories.CashierApprovalRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.calculateInterestAmount
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Holds the state for cashier approval of a voucher sale. The commodity list and customer UUID
 * come from saved navigation arguments, a voucher is rebuilt whenever the cash or credit payment
 * mode is chosen, and an offline cashier login leads to saving that voucher through the
 * repository. Results go to observers as LiveData posted from coroutines or from the caller's
 * thread.
 */
class CashierApprovalViewModel @Inject constructor(
    private val repository: CashierApprovalRepository, private val sharedPref: SharedPreferences, private val syncRepository: SyncRepository, state: SavedStateHandle
) : ViewModel() {
    /**
     * Null if the navigation argument is absent; the repository gets an empty string instead, the voucher
     * unchanged.
     */
    val customerUUID: String? = state.get<String>("customer_uuid")

    /**
     * Passes an empty string to the repository when no UUID argument exists, and turns the
     * repository result into LiveData for the fragment.
     */
    val customer = repository.getCustomer(customerUUID ?: "").asLiveData()

    /**
     * Holds -1 when no loan product is chosen. save() recomputes this value from the first
     * interest rate before saving, so a value set by selectProductId does not reach the saved
     * voucher.
     */
    private var loanProductId: Int = -1

    /**
     * Casts each element of the "inputList" argument to InputCommodity, so any element of another
     * type throws ClassCastException. The field stays null when the argument is missing.
     */
    private val commodityList: Array<InputCommodity>? = state.get<Array<*>>("inputList")?.map { it as InputCommodity }?.toTypedArray()

    // Discounts as passed in, so credit payment can restore what cash payment zeroed.
    private val originalDiscounts = commodityList?.map { it.discount }

    private val _loanInterestRate = MutableLiveData<List<InterestRateInfo>>()
    val loanInterestRate: LiveData<List<InterestRateInfo>> = _loanInterestRate

    private val _loanInterestAmount = MutableLiveData<Double>()
    val loanInterestAmount: LiveData<Double> = _loanInterestAmount

    private val _commissionRule = MutableLiveData<CommissionRuleEntity?>()
    val commissionRule: LiveData<CommissionRuleEntity?> = _commissionRule

    private val _voucher = MutableLiveData<VoucherSaleInfo>()
    val voucher: LiveData<VoucherSaleInfo> = _voucher

    private val _downPayment = MutableLiveData<List<DownPaymentEntity>>()
    val downPayment: LiveData<List<DownPaymentEntity>> = _downPayment

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> = _userName

    private val _loginResult = MutableLiveData<OperationResult?>()
    val loginResult: LiveData<OperationResult?> = _loginResult

    private val _saveResult = MutableLiveData<OperationResult?>()
    val saveResult: LiveData<OperationResult?> = _saveResult

    private val _downPaymentPercentage = MutableLiveData<Double>()
    val downPaymentPercentage: LiveData<Double> = _downPaymentPercentage

    private var paymentSelected: String = ""

    fun setPaymentSelected(paymentSelected: String) {
        this.paymentSelected = paymentSelected
    }

    // Store the initial voucher state when "Credit" is selected.
    private var initialVoucher: VoucherSaleInfo? = null
    /**
     * Cleared by paymentByCash, so the next switch to credit records originalDownPayment again.
     */
    private var isOriginalDownPaymentSet = false

    // The down payment computed when "Credit" was first selected.
    var originalDownPayment = 0.0
        private set

    /**
     * Calculates the maximum allowable down payment from the initial credit voucher
     * and the current loan interest amount.
     *
     * @return The maximum down payment value.
     */
    fun getMaxDownPayment(): Double {
        // Returns 0.0 while no credit voucher is stored, for example after paymentByCash.
        // Otherwise it passes the current interest, or 0.0 if none has been posted, to the initial
        // credit voucher.
        return initialVoucher?.totalInterestRemainPayment(loanInterestAmount.value ?: 0.0) ?: 0.0
    }

    /**
     * Updates the down payment based on a manually entered amount and recalculates loan details.
     * @param newDownPayment The new down payment amount from user input.
     */
    fun updateDownPaymentManually(newDownPayment: Double) {
        // Get the current voucher state and update its down payment property.
        _voucher.value?.let { currentVoucher ->
            // The selling price is not changed, only the down payment.
            val updatedVoucher = currentVoucher.copy(totalDownPayment = newDownPayment)

            // Recalculate the loan details based on the new down payment.
            val finalVoucher = calculateLoanAmounts(updatedVoucher)
            // postValue applies the new voucher later on the main thread. For that reason the
            // percentage below is computed from finalVoucher and not from _voucher.value.
            _voucher.postValue(finalVoucher)
            updateDownPaymentPercentage(newDownPayment, finalVoucher.getTotalPayment())
        }
    }

    /**
     * Builds a voucher with payment mode 1, no down payment and zero interest.
     */
    fun paymentByCash() {
        isOriginalDownPaymentSet = false
        // Reset credit information when switching to cash.
        initialVoucher = null // Reset the stored initial state for credit payments.

        // Take the commodity list and set discounts to 0.
        val discountedCommodityList = commodityList?.toList()
        // toList copies only the list, so setting discount here changes the same InputCommodity
        // objects held in commodityList. originalDiscounts keeps their earlier values.
        discountedCommodityList?.forEach { commodity ->
            commodity.discount = 0.0
        }

        // Create a new voucher instance for cash payment.
        val cashVoucher = VoucherSaleInfo(
            customerUuid = customerUUID, inputCommodities = discountedCommodityList, paymentMode = 1, totalDownPayment = 0.0
        )

        // Cash carries no loan interest, so any interest left from a credit calculation is
        // cleared.
        _loanInterestAmount.postValue(0.0)
        _voucher.postValue(cashVoucher)
    }

    /**
     * Builds a voucher with payment mode 2. Its down payment starts as the full discounted price,
     * the sum of totalPrice minus totalDiscount, and is replaced when an active down payment rule
     * exists. Discounts are first put back by index from originalDiscounts.
     */
    fun paymentByCredit() {
        commodityList?.forEachIndexed { index, commodity ->
            originalDiscounts?.getOrNull(index)?.let { commodity.discount = it }
        }
        val creditVoucher = VoucherSaleInfo(
            customerUuid = customerUUID,
            inputCommodities = commodityList?.toList(),
            paymentMode = 2,
            totalDownPayment = this.commodityList?.sumOf { it.totalPrice - it.totalDiscount } ?: 0.0
        )

        val totalSellingPrice = creditVoucher.getTotalPayment()
        // Stays null while getAllDownPayment has not posted yet, or when getActiveDownPayment
        // finds no rule. The down payment then remains the full discounted price.
        val activeDownPayment = downPayment.value?.let { getActiveDownPayment(it) }

        val creditVoucherWithDownPayment = if (activeDownPayment != null) {
            creditVoucher.copy(
                totalDownPayment = if (activeDownPayment.type == "1") {
                    // Type "1" treats amount as a percent of the total, so an amount of 20 on a
                    // total of 500 gives 100. Any other type uses amount as a fixed value. In both
                    // cases a null amount throws.
                    activeDownPayment.amount!! * totalSellingPrice / 100 //If percentage, compute down payment based on amount
                } else {
                    activeDownPayment.amount!! //If not %, use value as flat down payment
                },
            )
        } else {
            creditVoucher
        }

        // Store the voucher state before any further calculations.
        initialVoucher = creditVoucherWithDownPayment.copy()

        // Set the original down payment only if it hasn't been set before.
        if (!isOriginalDownPaymentSet) {
            // Keeps the first credit down payment until cash is chosen again, even if credit is
            // selected several times.
            originalDownPayment = creditVoucherWithDownPayment.totalDownPayment
            isOriginalDownPaymentSet = true
        }

        // Perform the calculations.
        val finalVoucher = calculateLoanAmounts(creditVoucherWithDownPayment)

        _voucher.postValue(finalVoucher)

        //Update Percentage
        updateDownPaymentPercentage(creditVoucherWithDownPayment.totalDownPayment, creditVoucherWithDownPayment.getTotalPayment())
    }

    private fun updateDownPaymentPercentage(downPayment: Double, totalSellingPrice: Double) {
        val percentage = if (totalSellingPrice != 0.0) {
            String.format(Locale.US, "%.2f", (downPayment / totalSellingPrice) * 100).toDouble()
        } else {
            0.0
        }
        _downPaymentPercentage.postValue(percentage)
    }

    // Computes and publishes the loan interest amount for the voucher
    private fun calculateLoanAmounts(voucherSale: VoucherSaleInfo): VoucherSaleInfo {
        val updatedVoucher = voucherSale.copy()
        // If no rates are loaded yet, as during the init call to paymentByCash, the copy is
        // returned and the previously posted interest amount is left as it is.
        if (_loanInterestRate.value.isNullOrEmpty()) {
            return updatedVoucher
        }

        val total = updatedVoucher.getTotalRemainPayment()
        val interestRateInfo = _loanInterestRate.value!!.first()
        val downPayment = updatedVoucher.totalDownPayment

        // Only the first rate is used. The day count is interestPeriod times 30, so a period of 12
        // gives 360, and a null period also gives 360.
        val interest = calculateInterestAmount(
            totalAmount = total, interestInfo = interestRateInfo, downPayment = downPayment, noDays = _loanInterestRate.value!!.first().interestPeriod?.times(30) ?: 360
        )

        _loanInterestAmount.postValue(interest)
        return updatedVoucher
    }

    /**
     * Runs asynchronously, so a voucher built before this finishes has no interest computed.
     */
    private fun loadLoanInterestRate() {
        viewModelScope.launch {
            _loanInterestRate.postValue(repository.getInterestRate())
        }
    }

    private fun getCommissionRuleEntity() {
        viewModelScope.launch {
            val commissionRuleEntity = repository.getCommissionRule()
            Logger.e(TAG, "Commission amount : ${commissionRuleEntity?.amount}")
            Logger.e(TAG, "Commission type : ${commissionRuleEntity?.type}")
            _commissionRule.postValue(commissionRuleEntity)
        }
    }

    /**
     * An out-of-range index, or rates not loaded yet, sets -1.
     */
    fun selectProductId(
        index: Int,
    ) {
        loanProductId = _loanInterestRate.value?.getOrNull(index)?.loanProductId ?: -1
    }

    private fun getAllDownPayment() {
        viewModelScope.launch {
            _downPayment.postValue(repository.getAllDownPayment())
        }
    }

    private fun getCashierUserName() {
        viewModelScope.launch {
            _userName.postValue(repository.getCashierUserName())
        }
    }

    /**
     * paymentByCash runs synchronously and posts a cash voucher at once. The other loads are
     * launched coroutines, so down payment rules and rates may arrive after it.
     */
    init {
        getAllDownPayment()
        paymentByCash() // Default payment method
        loadLoanInterestRate()
        getCommissionRuleEntity()
        getCashierUserName()
    }

    /**
     * Posting null lets the fragment clear a result it has already handled.
     */
    fun setLoginResult(value: OperationResult?) {
        _loginResult.postValue(value)
    }

    /**
     * A null repository result means the credentials were rejected. On success, the returned id
     * becomes the cashier officer id for save.
     */
    fun login(username: String, password: String) {
        viewModelScope.launch {
            val result = repository.offlineCashierLogin(username, password)
            if (result == null) {
                setLoginResult(OperationResult(R.string.login_failed))
            } else {
                setLoginResult(OperationResult(success = R.string.cashier_login_success))

                Logger.e("CashierApprovalViewModel", "Payment Selected: ${paymentSelected}")

                save(result.id)
            }
        }
    }

    /**
     * Returns silently if no voucher has been posted. Any payment selection other than "Cash",
     * ignoring case, only posts the make_payment_notice message and saves nothing. This includes
     * the empty default.
     */
    fun save(id: Int) {
        viewModelScope.launch {
            val currentVoucher = _voucher.value ?: return@launch
            val currentDownPaymentPercentage = _downPaymentPercentage.value ?: 0.0

            if (!paymentSelected.equals("Cash", ignoreCase = true)) {
                _saveResult.postValue(OperationResult(success = R.string.make_payment_notice))
                return@launch
            }

            loanProductId = if (_loanInterestRate.value.isNullOrEmpty()) {
                -1
            } else {
                _loanInterestRate.value?.first()?.loanProductId ?: -1
            }

            // Looks up the active rule again at save time, so the saved rule can differ from the
            // one used when credit was selected if the list changed in between.
            val activeDownPayment = _downPayment.value?.let { getActiveDownPayment(it) }

            val saleVoucherEntity = repository.saveSaleVoucher(
                saleVoucher = currentVoucher,
                cashierOfficerId = id,
                loanProductId = loanProductId,
                activeDownPayment = activeDownPayment,
                downPaymentPercentage = currentDownPaymentPercentage
            )

            // A null entity from the repository is reported with the unknown-error message.
            if (saleVoucherEntity != null) {
                _saveResult.postValue(OperationResult(success = R.string.write_notice))
            } else {
                _saveResult.postValue(OperationResult(R.string.unknown_error_interest_rate_text))
            }
        }
    }


    companion object {
        const val TAG = "CashierApprovalViewModel"
    }
}
