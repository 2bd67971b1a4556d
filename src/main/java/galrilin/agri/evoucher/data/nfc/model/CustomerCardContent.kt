/*
 * Gathers what is read from a customer card into one mutable object: identifiers, the decoded
 * voucher and credit balance, and page counts for each section.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.brivofen.evoucher.change.domain.enums.CardTagType

data class CustomerCardContent(
    var cardTagType : CardTagType? = CardTagType.UNKNOWN,
    var customerUuid: String? = null,
    var saleVoucherUuid: String? = null,
    var creditBalanceUuid: String? = null,
    var saleVoucher: CardSaleVoucher? = null,
    var creditBalance: CardCreditBalance? = null,
    var noPageForVoucher: Int? = 0,
    var noPageForCredit: Int? = 0,
    var noPageForInput: Int? = 0
)
