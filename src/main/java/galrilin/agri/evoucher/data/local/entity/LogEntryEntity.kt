/*
 * Stores log lines in a Room table; an id of 0 lets Room assign the key, and the timestamp index
 * speeds queries filtered or sorted by time.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "log_entries",
    indices = [Index("timestamp")]
)
data class LogEntryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val level: String,
    val category: String,
    val tag: String,
    val message: String,
    val details: String = ""
)
