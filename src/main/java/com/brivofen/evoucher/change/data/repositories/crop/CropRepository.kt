/*
 * Implements the crop datasource by passing each call straight to the datasource injected under
 * the Local qualifier, so saving, reading and removing crops all go to that one source.
 */
package com.brivofen.evoucher.change.data.repositories.crop

import com.brivofen.evoucher.change.data.local.dao.crop.CropDatasource
import com.brivofen.evoucher.change.data.model.crop.CropBean
import com.brivofen.evoucher.change.data.scope.Local
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CropRepository @Inject constructor(@Local private val local: CropDatasource) :
    CropDatasource {

    override suspend fun save(crops: List<CropBean>) {
        local.save(crops)
    }

    override fun crops(): Flow<List<CropBean>> {
        return local.crops()
    }

    override suspend fun remove() {
        local.remove()
    }
}
