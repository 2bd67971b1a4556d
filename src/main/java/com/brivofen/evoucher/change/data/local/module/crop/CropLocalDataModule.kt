/*
 * Dagger module that supplies CropDao from the shared AppDatabase so it can be injected.
 */
package com.brivofen.evoucher.change.data.local.module.crop

import com.brivofen.evoucher.change.data.local.AppDatabase
import com.brivofen.evoucher.change.data.local.dao.crop.CropDao
import dagger.Module
import dagger.Provides

@Module
class CropLocalDataModule {
    @Provides
    fun provideDao(db: AppDatabase): CropDao = db.crop()
}
