/*
 * Named list of Voucher entries that Gson writes as a bare JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.Voucher

class VoucherRequest : ArrayList<Voucher>()
