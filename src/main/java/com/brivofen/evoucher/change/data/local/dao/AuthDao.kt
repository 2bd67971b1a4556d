/*
 * Room access to the auth table, which holds per-user login rows with a password column, a
 * resource column, a token expiry and a first-login flag. Logins match a row by user id or
 * username together with an already encrypted password. The EXISTS queries give yes-or-no answers,
 * comparing token_expiration_time, kept in epoch milliseconds, with the current clock.
 */
package com.brivofen.evoucher.change.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivofen.evoucher.change.data.local.entity.AuthEntity
import com.brivofen.evoucher.change.data.model.access.AuthInfo

@Dao
interface AuthDao {

    /**
     * A row whose key already exists is skipped rather than overwritten, so changes to an existing
     * row have to go through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrUpdate(vararg auth: AuthEntity)

    @Update
    suspend fun update(auth: AuthEntity): Int

    @Query("SELECT * FROM auth WHERE user_id=:officerId AND password=:encryptedPassword")
    suspend fun get(officerId: Int, encryptedPassword: String): AuthEntity?

    @Query("SELECT * FROM auth WHERE entity_id=:officerId")
    suspend fun get(officerId: Int):AuthInfo?

    @Query("SELECT * FROM auth WHERE username=:username AND password=:encryptedPassword")
    suspend fun get(username: String, encryptedPassword: String): AuthEntity?

    @Query("SELECT resource FROM auth")
    suspend fun getAll(): List<String>

    @Query("SELECT EXISTS(SELECT 1 FROM auth WHERE username = :username)")
    suspend fun isExist(username: String): Boolean

    @Query("Select resource from auth where user_id=:officerId")
    suspend fun getResources(officerId: Int): List<String>


    //check if the officer's token has expired
    @Query("SELECT EXISTS(SELECT 1 FROM auth WHERE user_id=:officerId AND token_expiration_time < strftime('%s', 'now') * 1000)")
    suspend fun isTokenExpired(officerId: Int): Boolean


    @Query("SELECT EXISTS(SELECT 1 FROM auth WHERE user_id = :userId AND first_login = 1)")
    suspend fun isFirstLogin(userId: Int): Boolean

    // Basic offline gate: require a valid authenticated session and non-expired token.
    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM auth
            WHERE user_id = :officerId
              AND (organization_id = :organizationId OR organization_id = 1)
              AND token_expiration_time > strftime('%s','now') * 1000
        )
        """
    )
    /**
     * Example: organization 5 passes for a row whose organization_id is 5 or 1, but only while its
     * expiry lies after strftime('%s','now') * 1000, the current second in milliseconds.
     */
    suspend fun hasBasicOfflineSetting(officerId: Int, organizationId: Int): Boolean
}
