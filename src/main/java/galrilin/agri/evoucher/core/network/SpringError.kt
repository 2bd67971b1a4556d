/*
 * Holds an error body's error text, message and status, any of which may be null.
 */
package galrilin.agri.evoucher.core.network

import androidx.annotation.Keep

@ConsistentCopyVisibility
@Keep
internal data class SpringError(
    val error: String?,
    val message: String?,
    val status: Int?
)
