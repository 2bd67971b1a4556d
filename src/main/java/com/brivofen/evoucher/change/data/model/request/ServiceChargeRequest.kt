/*
 * Named list of ServiceCharge entries; Gson serializes it as a plain JSON array.
 */
package com.brivofen.evoucher.change.data.model.request

import com.brivofen.evoucher.change.data.model.ServiceCharge

class ServiceChargeRequest : ArrayList<ServiceCharge>()
