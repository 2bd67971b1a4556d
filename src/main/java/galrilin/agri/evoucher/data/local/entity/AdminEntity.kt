/*
 * Room row in the admin table that holds a username and password; id stays null until Room
 * generates it on insert.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "admin")
data class AdminEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,

    @ColumnInfo(name = "password")
    var password: String?,

    @ColumnInfo(name = "username")
    var username: String?,
)
