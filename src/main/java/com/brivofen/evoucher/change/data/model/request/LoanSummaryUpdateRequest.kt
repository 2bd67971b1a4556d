/*
 * Named list of LoanSummaryUpdate entries; Gson serializes it as a plain JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.LoanSummaryUpdate

class LoanSummaryUpdateRequest : ArrayList<LoanSummaryUpdate>()
