/*
 * Named list of LoanPenaltyCharge entries that Gson writes as a bare JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanPenaltyCharge

class LoanPenaltyChargeRequest : ArrayList<LoanPenaltyCharge>()
