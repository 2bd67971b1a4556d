/*
 * Signs in offline as ADMIN, opens the admin panel's menu items by their label and drives the
 * dialogs they show, then checks the admin row in the database. A password change stores the md5
 * of the new password, a username change follows it, and a wrong old password leaves the row
 * alone. The last test prepares a password-protected in-memory tag, hands it to the panel's
 * clear-tag handler and reads user memory back.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.domain.util.md5
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminFragment
import com.ralvelor.nfclib.ntag.InMemoryNTag216
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The admin panel: change the admin's password and username (AdminDao), clear a tag. */
@RunWith(RobolectricTestRunner::class)
class AdminControlTest : JobsASupport() {

    private fun admin(): MainActivity {
        val activity = launch()
        signIn(activity, "ADMIN", "Admin@123", online = false)
        waitUntil { activity.fragment is AdminFragment && activity.fragment!!.view != null }
        return activity
    }

    /** Taps the admin menu item labelled [label] and returns the dialog it opens. */
    private fun menu(activity: MainActivity, label: Int): DialogFragment {
        tap(activity, label)
        // The dialog is looked for in the panel's parent fragment manager, and only once its view
        // exists, so its fields can be filled.
        waitUntil { activity.fragment!!.parentFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return activity.fragment!!.parentFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
    }

    private fun tap(activity: MainActivity, label: Int) {
        val list = activity.fragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Each adapter position must already have a laid-out holder or the !! throws, so the
        // wanted item has to be among those bound on screen.
        val holder = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
            .first { activity.getString(label) in visibleTexts(it.itemView) }
        holder.itemView.findViewById<View>(R.id.card).performClick()
    }

    private fun fill(dialog: DialogFragment, vararg fields: Pair<Int, String>) {
        val view = dialog.requireView()
        fields.forEach { (id, text) -> view.findViewById<EditText>(id).setText(text) }
        view.findViewById<Button>(R.id.btn_change).performClick()
    }

    @Test
    fun changePasswordThenUsernameUpdatesAdminRow() {
        val activity = admin()
        fill(menu(activity, R.string.change_password), R.id.old_password_input to "Admin@123",
            R.id.new_password_input to "Admin@456", R.id.re_type_password_input to "Admin@456")
        // The stored password is compared with the md5 of the new one, so the row holds the hash,
        // not the text.
        waitUntil { runBlocking { db.adminDao().get() }!!.password == "Admin@456".md5() }
        val dialog = menu(activity, R.string.change_username)
        // The username change is confirmed with the new password, so it depends on the wait above
        // having seen the password change land.
        fill(dialog, R.id.username_input to "BOSS", R.id.password_input to "Admin@456")
        waitUntil { runBlocking { db.adminDao().get() }!!.username == "BOSS" }
    }

    @Test
    fun wrongOldPasswordKeepsAdminPassword() {
        val activity = admin()
        val dialog = menu(activity, R.string.change_password)
        fill(dialog, R.id.old_password_input to "Wrong@123",
            R.id.new_password_input to "Admin@456", R.id.re_type_password_input to "Admin@456")
        // Read from the dialog's own ViewModelStore; the test then waits for its changeResult.
        val viewModel = ViewModelProvider(dialog)[AdminControlViewModel::class.java]
        waitUntil { viewModel.changeResult.value != null }
        assertEquals(R.string.change_password_error, viewModel.changeResult.value!!.error)
        assertEquals("Admin@123".md5(), runBlocking { db.adminDao().get() }!!.password)
    }

    @Test
    fun clearTagEmptiesTheCard() {
        val activity = admin()
        val fragment = activity.fragment as AdminFragment
        val tag = InMemoryNTag216(byteArrayOf(4, 1, 2, 3, 4, 5, 6))
        // A card as the app leaves it: data in user memory, writes protected by the app's password.
        tag.reader.connect()
        tag.write(4, byteArrayOf(9, 9, 9, 9))
        tag.programPWDPack("1234".toByteArray(), byteArrayOf(0, 0))
        tag.enablePasswordProtection(true, tag.firstUserpage)
        tag.reader.close()
        tap(activity, R.string.clear_tag)
        waitUntil { fragment.childFragmentManager.fragments.any { it is DialogFragment && it.isVisible } }
        // The tag goes straight to processNFC rather than through a system NFC intent, once the
        // prompt dialog is visible.
        fragment.processNFC(WriteToCardService("", tag))
        val viewModel = ViewModelProvider(fragment)[AdminControlViewModel::class.java]
        waitUntil { viewModel.cardResult.value is CardResult.Done }
        tag.reader.connect()
        // A read may return more than one page, so only the first four bytes, page 4, are compared
        // with zeros.
        assertArrayEquals(ByteArray(4), tag.read(4).copyOf(4))
    }
}
