/*
 * Launches MainActivity through Robolectric's full setup, waits until its fragment is the login
 * screen, prints the texts a person would see and checks that the sign-in label is among them.
 */
package com.brivofen.evoucher.change.app

import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.login.LoginFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: BaseApplication, then the launcher MainActivity, whose first screen is the login. Prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTestSupport() {
    @Test
    fun launcherShowsLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.fragment is LoginFragment }
        // Texts come from the whole decor view, including the hints of empty fields.
        val texts = visibleTexts(activity.window.decorView)
        println("First screen: " + texts.joinToString(" | "))
        assertTrue(texts.contains(app.getString(R.string.action_sign_in)))
    }
}
