/*
 * Keeps a password-change log row per officer and reads it back either whole or as just its new
 * password.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivofen.evoucher.change.data.local.entity.ChangePasswordEntity

@Dao
interface ChangePasswordDao {

/**
 * REPLACE deletes any conflicting row and inserts this one, then returns the new row id.
 */
@Insert(onConflict = OnConflictStrategy.REPLACE)
suspend fun insertOrUpdate(change: ChangePasswordEntity): Long

@Query("SELECT * FROM change_password_log_table WHERE officer_id=:officerId")
suspend fun get(officerId: Int): ChangePasswordEntity?

@Query("SELECT new_password FROM change_password_log_table WHERE officer_id=:officerId")
suspend fun getNewPassword(officerId: Int): String?

}
