/*
 * Dagger module that supplies the Local-qualified crop datasource as a local datasource wrapping
 * the injected crop DAO, which the crop repository then consumes.
 */
package com.brivofen.evoucher.change.data.repositories.crop

import com.brivofen.evoucher.change.data.local.dao.crop.CropDao
import com.brivofen.evoucher.change.data.local.dao.crop.CropDatasource
import com.brivofen.evoucher.change.data.local.module.crop.CropLocalDatasource
import com.brivofen.evoucher.change.data.scope.Local
import dagger.Module
import dagger.Provides

@Module
class CropRepositoryModule {

    @Local
    @Provides
    fun provideLocal(dao: CropDao): CropDatasource {
        return CropLocalDatasource(dao)
    }

}
