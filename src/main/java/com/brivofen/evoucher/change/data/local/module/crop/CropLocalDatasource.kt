/*
 * Single shared CropDatasource that hands every call to CropDao. The suspend save and remove
 * switch to Dispatchers.IO before touching the DAO. crops() returns the DAO's Flow as it is, with
 * no dispatcher change here, so observers see the stored crop list.
 */
package com.brivofen.evoucher.change.data.local.module.crop

import com.brivofen.evoucher.change.data.local.dao.crop.CropDao
import com.brivofen.evoucher.change.data.local.dao.crop.CropDatasource
import com.brivofen.evoucher.change.data.model.crop.CropBean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@Singleton
class CropLocalDatasource @Inject constructor(
    private val dao: CropDao
): CropDatasource {
    override suspend fun save(crops: List<CropBean>): Unit = withContext(Dispatchers.IO){
        dao.save(crops)
    }

    override fun crops(): Flow<List<CropBean>> {
        return dao.crops()
    }

    override suspend fun remove(): Unit = withContext(Dispatchers.IO){
        dao.remove()
    }
}
