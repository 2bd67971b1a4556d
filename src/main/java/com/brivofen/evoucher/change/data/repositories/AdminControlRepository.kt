/*
 * Changes the single stored admin's password or username only after the supplied password is
 * verified. Each method loads the admin row, compares the md5 of the given password with the
 * stored value, and on a match updates the row and returns true; otherwise it returns false
 * without writing.
 */
package com.brivofen.evoucher.change.data.repositories

import com.brivofen.evoucher.change.data.local.dao.AdminDao
import com.brivofen.evoucher.change.data.local.entity.AdminEntity
import com.brivofen.evoucher.change.domain.util.md5
import javax.inject.Inject

class AdminControlRepository @Inject constructor(private val adminDao: AdminDao) {
    suspend fun changePassword(newPassword: String, oldPassword: String): Boolean {
        val admin: AdminEntity = adminDao.get() ?: return false
        // A missing stored password makes this null rather than true, so the admin is rejected.
        if (admin.password?.equals(oldPassword.md5()) != true) {
            return false
        }
        // Stored in the same md5 form the check above compares against.
        admin.password = newPassword.md5()
        adminDao.update(admin)
        return true
    }

    suspend fun changeUsername(password: String, username: String): Boolean {
        val admin: AdminEntity = adminDao.get() ?: return false
        if (admin.password?.equals(password.md5()) != true) {
            return false
        }
        admin.username = username
        adminDao.update(admin)
        return true
    }
}
