package com.brivofen.evoucher.change.data.nfc.model

import com.brivofen.evoucher.change.domain.enums.CardTagType
import java.util.ArrayList

/**
 * 价格变更卡数据
 */
data class PriceCardContent (
        var cardTagType: CardTagType? = CardTagType.UNKNOWN,        //价格变更卡类型
        var noPage: Int? = 0,                                       //初始页码
        var commodityPrice: List<CardCommodityPrice>? = ArrayList() //价格变更数据
)
