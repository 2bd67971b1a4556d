/*
 * Named list of LoanRepayment entries that Gson writes as a bare JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanRepayment

class LoanRepaymentRequest : ArrayList<LoanRepayment>()
