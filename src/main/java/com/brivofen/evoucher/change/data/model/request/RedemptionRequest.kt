/*
 * Named list of Redemption entries that Gson writes as a bare JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.Redemption

class RedemptionRequest : ArrayList<Redemption>()
