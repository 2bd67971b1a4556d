package com.brivofen.evoucher.change.app

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.login.LoginViewModel
import com.brivofen.evoucher.change.view.fragment.sync.downLoad.SyncDownloadViewModel
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowPopupMenu

/** An MFI officer logged in online with the initial download done, on the home screen. */
abstract class MfiSupport : AppTestSupport() {
    lateinit var home: HomeActivity

    /** Online login and the initial download (settings, loan settings, inputs, customers, crops) as the app runs them. */
    fun startHome(username: String): HomeActivity {
        // The process start creates the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.brivofen.evoucher.change.com.squareup.picasso")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = ViewModelProvider(main)[LoginViewModel::class.java]
        login.login(username, "pass1234", true)
        waitUntil { login.loginResult.value?.agentLoginSuccess != null }
        val sync = ViewModelProvider(main)[SyncDownloadViewModel::class.java]
        sync.downloadInput()
        sync.downloadCustomer()
        sync.downloadCrops()
        val results = listOf(sync.settingResult, sync.loanSettingResult, sync.inputResult, sync.customerResult, sync.cropResult)
        val done = { results.all { it.value?.let { r -> r.success != null || r.error != null } == true } }
        waitUntil(30_000, done)
        // The loan chain starts beside the settings chain and reads the officer's credit logic, which
        // the settings chain stores: when it came first, the loan item is tapped again.
        val failed = sync.loanSettingResult.value
        if (failed?.error != null) {
            sync.downloadAllLoanSetting()
            waitUntil(30_000) { sync.loanSettingResult.value !== failed && done() }
        }
        results.forEachIndexed { i, r -> check(r.value?.success != null) { "download $i failed: ${r.value}" } }
        home = homeAtLanding()
        return home
    }

    val nav get() = home.findNavController(R.id.nav_host_fragment_content_home)

    /** The fragment the home screen shows now. */
    val current: Fragment?
        get() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home)
            ?.childFragmentManager?.primaryNavigationFragment

    fun <T : View> view(id: Int): T = current!!.requireView().findViewById(id)

    fun texts(): List<String> = visibleTexts(home.window.decorView)

    /** Types into the text field of the TextInputLayout [id] under [root]. */
    fun type(root: View, id: Int, text: String) = root.findViewById<TextInputLayout>(id).editText!!.setText(text)

    /** A tap: only an enabled view takes it. */
    fun click(root: View, id: Int) = root.findViewById<View>(id).let { check(it.isEnabled) { "disabled" }; it.performClick() }

    /** Chooses an entry of a row's popup menu (the three-dot button, then the item). */
    fun menu(row: View, itemId: Int) {
        row.findViewById<View>(R.id.btn_more).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(itemId, 0)
    }

    /** A tap on the [position]th entry of a dropdown's list. */
    fun pick(box: AutoCompleteTextView, position: Int) = box.onItemClickListener.onItemClick(null, null, position, 0)

    fun rowView(list: RecyclerView, position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Rows of the app's database, read beside the app's own connection. */
    fun dbRows(sql: String, vararg args: String): List<Map<String, String?>> {
        SQLiteDatabase.openDatabase(app.getDatabasePath("customer.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, args).use { c ->
                val out = mutableListOf<Map<String, String?>>()
                while (c.moveToNext()) out += c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) }
                return out
            }
        }
    }
}
