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
     * Reads every crop. The Flow emits again whenever the crop table changes.
     */
    @Query("SELECT * FROM crop_table")
    override fun crops(): Flow<List<CropBean>>

    /**
     * Empties the whole crop table.
     */
    @Query("DELETE FROM crop_table")
    override suspend fun remove()

}
