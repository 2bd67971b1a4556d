/*
 * Holds the customer and voucher sale named in the saved-state arguments for a commodity
 * entitlement screen, and builds what a card tap writes from them. Loading starts in init on IO
 * coroutines and reaches observers through LiveData. For a credit voucher, the interest rates and
 * both forms of the loan balance are loaded as well. The fragment asks for the voucher's payment
 * transaction and reports card results through updateCardResult. It stores the written status with
 * updateVoucherStatus, whose outcome is posted to isUpdateSaleVoucher.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.LoanBalances
import com.brivofen.evoucher.change.data.model.access.CustomerInfo
import com.brivofen.evoucher.change.data.model.access.InterestRateInfo
import com.brivofen.evoucher.change.data.model.access.LoanBalanceInfo
import com.brivofen.evoucher.change.data.model.access.TransactionInfo
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.nfc.model.CardCommodityEntitlement
import com.brivofen.evoucher.change.data.nfc.model.CardCreditBalance
import com.brivofen.evoucher.change.data.nfc.model.CardSaleVoucher
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.repositories.CreditRepaymentRepository
import com.brivofen.evoucher.change.data.repositories.EntitlementCommodityRepository
import com.brivofen.evoucher.change.data.repositories.PaymentRepository
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.toLoanBalances
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class EntitlementCommodityViewModel @Inject constructor(
    private val entitlementCommodityRepository: EntitlementCommodityRepository,
    private val creditRepaymentRepository: CreditRepaymentRepository,
    private val paymentRepository: PaymentRepository,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Either argument may be absent; each load or update that needs one returns without doing
     * anything when it is null.
     */
    val customerUUID: String? = state.get<String>("customer_uuid")
    private val voucherSaleUUID: String? = state.get<String>("voucher_sale_uuid")

    /**
     * Each private mutable LiveData is exposed read-only beside it, and every write in this class
     * uses postValue, so any thread may write.
     */
    private val _customer = MutableLiveData<CustomerInfo?>()
    val customer: LiveData<CustomerInfo?> = _customer

    private val _loanInterestRate = MutableLiveData<List<InterestRateInfo>?>()
    val loanInterestRate: LiveData<List<InterestRateInfo>?> = _loanInterestRate

    private val _loanBalancesData = MutableLiveData<LoanBalances?>()
    val loanBalancesData: LiveData<LoanBalances?> = _loanBalancesData

    private val _loanBalance = MutableLiveData<LoanBalanceInfo?>()
    val loanBalance: LiveData<LoanBalanceInfo?> = _loanBalance

    private val _voucherSale = MutableLiveData<VoucherSaleInfo>()
    val voucherSale: LiveData<VoucherSaleInfo> = _voucherSale

    private val _transactionInfo = MutableLiveData<TransactionInfo?>()
    val transactionInfo: LiveData<TransactionInfo?> = _transactionInfo

    private val _cardResult = MutableLiveData<CardResult?>()
    val cardResult: LiveData<CardResult?> = _cardResult

    /**
     * Starts false; then holds the repository's answer to the last status update.
     */
    private val _isUpdateSaleVoucher = MutableLiveData(false)
    val isUpdateSaleVoucher: LiveData<Boolean> = _isUpdateSaleVoucher

    /**
     * What a card tap writes, built from the loaded customer, voucher and, for a credit voucher,
     * its loan balance. Status 1 is a voucher on the card with nothing redeemed yet.
     */
    val cardContent: CustomerCardContent
        get() {
            // Both values are read at the moment of the call, so content built before loading
            // finishes has nulls in their place.
            val voucher = _voucherSale.value
            val loanBalance = _loanBalance.value
            // The voucher uuid falls back to the argument when the voucher has not loaded; the
            // loan balance uuid and credit block stay null for a non-credit voucher.
            return CustomerCardContent(
                CardTagType.CUSTOMER,
                customerUUID,
                voucher?.uuid ?: voucherSaleUUID,
                loanBalance?.uuid,
                CardSaleVoucher(
                    _customer.value?.fullName,
                    voucher?.generationDate,
                    voucher?.expiryDate,
                    1.toShort(),
                    voucher?.paymentMode,
                    voucher?.inputCommodities?.map {
                        // Each commodity line of the voucher becomes one entitlement on the card,
                        // keeping its uuid, commodity, quantity and unit price.
                        CardCommodityEntitlement(it.uuid, it.commodityId, it.quantity, it.unitPrice)
                    }
                ),
                loanBalance?.let {
                    CardCreditBalance(
                        it.remainingPrincipalAmount,
                        it.totalLoanAmount,
                        it.downPaymentAmount,
                        it.interestAmount,
                        it.cbeInterest,
                        it.interestType,
                        it.type,
                        it.interestPeriod,
                        it.includeDownPayment
                    )
                }
            )
        }

    /**
     * Loading starts as soon as the view model is created, without waiting for the fragment.
     */
    init {
        loadCustomer()
        loadVoucherSale()
    }

    private fun loadCustomer() {
        val uuid = customerUUID ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // Each value the repository emits is posted, for as long as the view model lives.
            entitlementCommodityRepository.getCustomer(uuid).collect { _customer.postValue(it) }
        }
    }

    /**
     * The loan rows are posted before the voucher, because the fragment lays out the loan figures
     * when the voucher arrives.
     */
    private fun loadVoucherSale() {
        val uuid = voucherSaleUUID ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val voucher: VoucherSaleInfo? = entitlementCommodityRepository.getVoucherSale(uuid)
            // A missing voucher is only logged; nothing is posted, so voucherSale observers never
            // fire.
            if (voucher == null) {
                Logger.e(TAG, "No voucher sale for $uuid")
                return@launch
            }
            // Payment mode 2 is a credit sale; only it has an interest rate and a loan balance.
            if (voucher.paymentMode == 2.toShort()) {
                _loanInterestRate.postValue(entitlementCommodityRepository.getInterestRate())
                // Two queries read the same voucher's loan: one is mapped to LoanBalances for
                // display, and the other is kept as the LoanBalanceInfo that cardContent writes.
                _loanBalancesData.postValue(
                    creditRepaymentRepository.getLoanBalanceByVoucherSaleUuid(uuid)?.toLoanBalances()
                )
                _loanBalance.postValue(creditRepaymentRepository.getLoanBalanceInfoByVoucherSaleUuid(uuid))
            }
            _voucherSale.postValue(voucher)
        }
    }

    /**
     * Posts null when the voucher has no payment transaction, for example a cash sale.
     */
    fun getVoucherTransactionIfExists() {
        val uuid = voucherSaleUUID ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val info: TransactionInfo? = paymentRepository.getVoucherTransactionIfExists(uuid)
            _transactionInfo.postValue(info)
        }
    }

    /**
     * postValue lets the card handler call this from its IO coroutine.
     */
    fun updateCardResult(cardResult: CardResult) {
        _cardResult.postValue(cardResult)
    }

    /**
     * Stores the status written to the card. A tag UID is given when the card newly holds this
     * voucher, and it is then recorded as the voucher's card allocation.
     */
    fun updateVoucherStatus(status: Short, tagUID: String?) {
        val uuid = voucherSaleUUID ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // When the repository reports no update, no allocation is saved and false is posted.
            val isUpdated = entitlementCommodityRepository.updateVoucherStatus(uuid, status)
            if (isUpdated && tagUID != null) {
                // Passes whichever voucher is loaded at this moment.
                entitlementCommodityRepository.saveCardAllocation(_voucherSale.value, tagUID)
            }
            _isUpdateSaleVoucher.postValue(isUpdated)
        }
    }

    companion object {
        const val TAG = "EntitlementCommodityViewModel"
    }
}
