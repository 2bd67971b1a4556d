package com.brivofen.evoucher.change.data.nfc.model

import com.brivofen.evoucher.change.domain.enums.CardTagType

/**
 * 顾客卡数据
 */
data class CustomerCardContent(
    var cardTagType: CardTagType? = CardTagType.UNKNOWN,   //顾客卡类型
    var customerUuid: String? = null,                         //顾客UUID
    var saleVoucherUuid: String? = null,                      //充值面值（商品）UUID
    var creditBalanceUuid: String? = null,                    //“账户充值面值”的充值金额（虚拟商品）UUID
    var saleVoucher: CardSaleVoucher? = null,                   //商品详情
    var creditBalance: CardCreditBalance? = null,              //虚拟商品详情
    var noPageForVoucher: Int? = 0,                           //商品数据起始页码
    var noPageForCredit: Int? = 0,                            //虚拟商品数据起始页码
    var noPageForInput: Int? = 0                              //预留位起始页码
)
