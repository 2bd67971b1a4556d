/*
 * Room access to the admin table: inserts that skip any row whose key already exists, a full-row
 * update, a lookup by username and password or of the stored row, a delete of every row that
 * returns how many went, and a username check.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.AdminEntity

@Dao
interface AdminDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg admin: AdminEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(admin: AdminEntity)

    @Query("Select * from admin where username=:username and password=:password ")
    suspend fun get(username: String, password: String): AdminEntity

    @Query("Select * from admin")
    suspend fun get(): AdminEntity

    @Query("DELETE FROM admin")
    suspend fun delete(): Int

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM admin WHERE username = :username)")
    suspend fun isExist(username: String): Boolean
}
