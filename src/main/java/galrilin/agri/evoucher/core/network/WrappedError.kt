/*
 * Holds an error body's success flag, message and failure reason, all of them nullable.
 */
package galrilin.agri.evoucher.core.network

import androidx.annotation.Keep

@ConsistentCopyVisibility
@Keep
internal data class WrappedError(
    val success: Boolean?,
    val message: String?,
    val failureReason: String?
)
