/*
 * Holds a price card's tag type, page count and commodity prices, starting as UNKNOWN, zero and
 * empty.
 */
package galrilin.agri.evoucher.data.nfc.model

import com.brivofen.evoucher.change.domain.enums.CardTagType

data class PriceCardContent(
    var cardTagType : CardTagType? = CardTagType.UNKNOWN,
    var noPage: Int? = 0,
    var commodityPrice: List<CardCommodityPrice>? = ArrayList()
)
