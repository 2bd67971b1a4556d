/*
 * Named list of LoanInterestRepayment entries; Gson serializes it as a plain JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanInterestRepayment

class LoanInterestRepaymentsRequest : ArrayList<LoanInterestRepayment>()
