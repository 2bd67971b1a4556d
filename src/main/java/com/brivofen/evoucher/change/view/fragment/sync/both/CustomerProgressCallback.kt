/*
 * Tracks customer upload results and publishes a running progress text to the view model. The
 * counters and the text itself live in Ref objects owned by the caller, so the caller can read the
 * latest text once the uploads are done.
 */
package com.brivofen.evoucher.change.view.fragment.sync.both

import com.brivofen.evoucher.change.data.local.entity.CustomerEntity
import com.brivofen.evoucher.change.domain.util.Logger
import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CustomerProgressCallback(
    private val successCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val progressString: Ref.ObjectRef<String>,
    private val model: SyncViewModel
) : Lambda<Unit>(5), Function5<Int, Int, CustomerEntity, Boolean, String, Unit> {

    override operator fun invoke(index: Int, total: Int, customer: CustomerEntity, success: Boolean, msg: String) {
        // Exactly one counter rises per call. For example, 2 successes and no failures against a
        // total of 4 give "2/4 Uploaded".
        if (success) successCount.element++ else failedCount.element++
        progressString.element =
            if (failedCount.element == 0) "${successCount.element}/$total Uploaded"
            else "${successCount.element}/$total Uploaded (${failedCount.element} Failed)"
        Logger.e("SyncViewModel", "Progress : ${progressString.element}")
        model._customerProgress.postValue(Triple(7, progressString.element, true))
    }

}
