/*
 * Named list of LoanTransaction entries that Gson writes as a bare JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanTransaction

class LoanTransactionRequest : ArrayList<LoanTransaction>()
