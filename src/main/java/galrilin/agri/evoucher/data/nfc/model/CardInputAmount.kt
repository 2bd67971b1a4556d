/*
 * Same shape as CardInput but holds CardInputsAmount entries instead of balances, with identical
 * defaults.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.brivofen.evoucher.change.domain.enums.CardTagType

data class CardInputAmount(
    var cardTagType: CardTagType? = CardTagType.UNKNOWN,
    var noPage: Int? = 0,
    var inputs: List<CardInputsAmount>? = ArrayList()
)
