/*
 * Declares saving, Flow reading and clearing of crops; each default body throws, so implementers
 * must override every call used.
 */
package com.brivofen.evoucher.change.data.local.dao.crop

import com.brivofen.evoucher.change.data.model.crop.CropBean
import kotlinx.coroutines.flow.Flow

interface CropDatasource {

    suspend fun save(crops: List<CropBean>) { throw Exception("Not implemented") }

    fun crops(): Flow<List<CropBean>> { throw Exception("Not implemented") }

    suspend fun remove() { throw Exception("Not implemented") }
}
