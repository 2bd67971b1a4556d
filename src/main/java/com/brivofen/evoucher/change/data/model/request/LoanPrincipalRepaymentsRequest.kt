/*
 * Named list of LoanPrincipalRepayment entries; Gson serializes it as a plain JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanPrincipalRepayment

class LoanPrincipalRepaymentsRequest : ArrayList<LoanPrincipalRepayment>()
