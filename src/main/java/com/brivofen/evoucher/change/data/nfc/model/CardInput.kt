/*
 * Bundles tag type, noPage and input balances; their defaults are UNKNOWN, zero and an empty list.
 */
package com.brivofen.evoucher.change.data.nfc.model

import com.brivofen.evoucher.change.domain.enums.CardTagType

class CardInput (
    var cardTagType: CardTagType? = CardTagType.UNKNOWN,
    var noPage: Int? = 0,
    var inputs: List<CardInputBalance>? = ArrayList()
)
