/*
 * Named list of MonthlyLoanRepayment entries; Gson serializes it as a plain JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.MonthlyLoanRepayment

class MonthlyLoanRepaymentRequest : ArrayList<MonthlyLoanRepayment>()
