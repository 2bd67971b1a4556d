/*
 * Named list of LoanRepayments entries; Gson serializes it as a plain JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanRepayments

class LoanRepaymentsRequest : ArrayList<LoanRepayments>()
