/*
 * Bundles card tag type, page count and input balances, defaulting to UNKNOWN, zero and an empty
 * list.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.brivofen.evoucher.change.domain.enums.CardTagType

data class CardInput(
    var cardTagType: CardTagType? = CardTagType.UNKNOWN,
    var noPage: Int? = 0,
    var inputs: List<CardInputBalance>? = ArrayList()
)
