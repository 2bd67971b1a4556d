package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordFragment
import com.brivofen.evoucher.change.view.fragment.login.LoginFragment
import com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric

/** Getting in as a person does: the launcher, then the login form; and a look into the app's own database. */
abstract class JobsASupport : AppTestSupport() {

    /** The device is online, as the login's and the download's network checks require. */
    @Before
    fun online() = setOnline()

    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.fragment is LoginFragment }
        // The admin row is seeded by the database's creation callback on a background thread.
        waitUntil { runBlocking { db.adminDao().isExist("ADMIN") } }
        return activity
    }

    fun type(root: View, id: Int, text: String) {
        root.findViewById<TextInputLayout>(id).editText!!.setText(text)
    }

    fun signIn(activity: MainActivity, username: String, password: String, online: Boolean) {
        val view = activity.fragment!!.requireView()
        type(view, R.id.username_input, username)
        type(view, R.id.password_input, password)
        view.findViewById<CheckBox>(R.id.cbOnlineLogin).isChecked = online
        view.findViewById<Button>(R.id.btn_login).performClick()
    }

    /**
     * A first online login, then the change of password it leads to. With a live session the password screen returns
     * to the login (ChangePasswordViewModel's nav_customer branch: navigateUp); signing in with the new password
     * leads to the download screen.
     */
    fun firstLoginAndChangePassword(username: String, newPassword: String = "newpass1"): MainActivity {
        val activity = launch()
        signIn(activity, username, "pass1234", online = true)
        waitUntil { activity.fragment is ChangePasswordFragment }
        val view = activity.fragment!!.requireView()
        type(view, R.id.old_password_input, "pass1234")
        type(view, R.id.new_password_input, newPassword)
        type(view, R.id.re_type_password_input, newPassword)
        view.findViewById<Button>(R.id.btn_change).performClick()
        waitUntil { activity.fragment is LoginFragment && activity.fragment!!.view != null }
        signIn(activity, username, newPassword, online = false)
        waitUntil { activity.fragment is SyncDownloadFragment }
        return activity
    }

    fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
}
