package com.brivofen.evoucher.change.view.fragment

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.brivofen.evoucher.change.data.model.Action
import com.brivofen.evoucher.change.data.model.MessageHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    /**
     * The getter is renamed on the JVM so that getSharePref() below can exist beside it.
     */
    @get:JvmName("sharePref")
    @Inject
    lateinit var sharePref: SharedPreferences

    fun getSharePref(): SharedPreferences = sharePref

    /**
     * Null when the host activity has no support action bar.
     */
    fun getActionBar(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar

    fun showError(messageHolder: MessageHolder) {
        if (!isAdded) return
        showMessage(getString(messageHolder.message), Color.RED, messageHolder.action)
    }

    fun showError(@StringRes message: Int) {
        if (!isAdded) return
        showMessage(getString(message), Color.RED)
    }

    fun showError(message: String?) {
        showMessage(message, Color.RED)
    }

    fun showSuccess(messageHolder: MessageHolder) {
        if (!isAdded) return
        showMessage(getString(messageHolder.message), Color.GREEN, messageHolder.action)
    }

    fun showSuccess(@StringRes message: Int) {
        if (!isAdded) return
        showMessage(getString(message), Color.GREEN)
    }

    fun showSuccess(message: String?) {
        showMessage(message, Color.GREEN)
    }

    fun hideSoftKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Anchored to the activity's content rather than this fragment's view, so the message stays
     * visible when the caller navigates away right after showing it. A holder's action becomes the
     * snackbar button and runs its callback, if it has one.
     */
    private fun showMessage(message: String?, color: Int, action: Action? = null) {
        val root = activity?.findViewById<View>(android.R.id.content) ?: return
        val snack = Snackbar.make(root, message ?: "", Snackbar.LENGTH_LONG)
            .setBackgroundTint(color)
        action?.let { snack.setAction(it.text) { _ -> it.clickCallback?.invoke() } }
        snack.show()
    }
}
