/*
 * Named list of LoanSummary entries that Gson writes as a bare JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanSummary

class LoanSummaryRequest : ArrayList<LoanSummary>()
