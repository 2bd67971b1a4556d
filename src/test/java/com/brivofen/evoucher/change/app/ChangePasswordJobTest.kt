/*
 * Robolectric tests of the forced password change after a first login, built on JobsASupport
 * helpers such as launch, signIn, type, waitUntil and the fake server and database handles. One
 * test runs the whole change and then checks both sides: the officer row on the fake server and
 * the local auth row, each keyed by the md5() digest of the new password. The other types a wrong
 * old password, reads the outcome from the fragment's ViewModel, and checks that the server still
 * holds the old digest.
 */
package com.brivofen.evoucher.change.app

import android.widget.Button
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.domain.util.md5
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordFragment
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent changes the password the first login asked to change; the server and the auth row take it. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest : JobsASupport() {

    @Test
    fun changedPasswordReachesServerAndAuthRow() {
        firstLoginAndChangePassword("mfi.agent", "newpass1")
        // The officer row is found by username and its stored password is compared as the md5()
        // digest of the plain text.
        val officer = server.rows("officers").first { it.get("username").asString == "mfi.agent" }
        assertEquals("newpass1".md5(), officer.get("encryptedPassword").asString)
        // The auth lookup takes the username and the new digest. Finding a row with firstLogin
        // false shows the flag was cleared together with the password change.
        val auth = runBlocking { db.authDao().get("mfi.agent", "newpass1".md5()) }
        assertNotNull(auth)
        assertFalse(auth!!.firstLogin)
    }

    @Test
    fun wrongOldPasswordIsRefusedLocally() {
        val activity = launch()
        signIn(activity, "mpc.agent", "pass1234", online = true)
        // With online = true the first login leads to the change-password screen, not home, so the
        // test waits for that fragment before typing.
        waitUntil { activity.fragment is ChangePasswordFragment }
        val fragment = activity.fragment!!
        val view = fragment.requireView()
        type(view, R.id.old_password_input, "wrong99")
        type(view, R.id.new_password_input, "newpass1")
        type(view, R.id.re_type_password_input, "newpass1")
        view.findViewById<Button>(R.id.btn_change).performClick()
        // ViewModelProvider on the same fragment hands back that fragment's existing ViewModel, so
        // changeResult is the one the click filled.
        val viewModel = ViewModelProvider(fragment)[ChangePasswordViewModel::class.java]
        waitUntil { viewModel.changeResult.value != null }
        assertEquals(R.string.change_password_error, viewModel.changeResult.value!!.error!!.message)
        // The server's digest for mpc.agent is still that of pass1234, so a refused change sends
        // nothing.
        assertEquals("pass1234".md5(), server.rows("officers").first { it.get("username").asString == "mpc.agent" }.get("encryptedPassword").asString)
    }
}
