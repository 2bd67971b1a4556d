package galrilin.agri.evoucher.data.nfc.model

/**
 * Same shape as CardInput, but the list holds CardInputsAmount entries.
 */
data class CardInputAmount(
    var cardTagType: CardTagType? = CardTagType.UNKNOWN,
    var noPage: Int? = 0,
    var inputs: List<CardInputsAmount>? = ArrayList()
)
