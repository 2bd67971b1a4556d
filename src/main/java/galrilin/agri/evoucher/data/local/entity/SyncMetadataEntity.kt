/*
 * Stores one key-value entry with its update time; the value may be null.
 */
package galrilin.agri.evoucher.data.local.entity

data class SyncMetadataEntity(
    val key: String,
    val value: String?,
    val updatedAt: Long
)
