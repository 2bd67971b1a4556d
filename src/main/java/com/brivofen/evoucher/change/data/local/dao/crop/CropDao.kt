package com.brivofen.evoucher.change.data.local.dao.crop

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.model.crop.CropBean
import kotlinx.coroutines.flow.Flow

@Dao
interface CropDao : CropDatasource {

    /**
     * Rows whose key matches an existing crop replace it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun save(crops: List<CropBean>)

    /**
     * Reads only name and value. The Flow emits again whenever the crops table changes.
     */
    @Query("SELECT name, value FROM crops")
    override fun crops(): Flow<List<CropBean>>

    /**
     * Empties the whole crops table.
     */
    @Query("DELETE FROM crops")
    override suspend fun remove()

}
