/*
 * Taps the toolbar's language button and picks Amharic from the popup. The choice is then checked
 * in three places: LocaleManager, the stored CURRENT_LANGUAGE preference, and the configuration of
 * an activity launched afterwards.
 */
package com.brivofen.evoucher.change.app

import android.widget.ImageButton
import com.brivofen.evoucher.change.BaseApplication
import com.brivofen.evoucher.change.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The toolbar's language button, its menu, LocaleManager, and the screen in the chosen language. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest : JobsASupport() {

    @Test
    fun choosingAmharicChangesTheLocale() {
        val activity = launch()
        activity.findViewById<ImageButton>(R.id.btn_language).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow's click listener is called directly with the menu item, since the popup is
        // never drawn on screen to be tapped.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.language_am))
        assertEquals("am", BaseApplication.localeManager.getLanguage())
        assertEquals("am", prefs.getString("CURRENT_LANGUAGE", null))
        // A second launch checks that the stored language is applied when an activity starts, and
        // not only held in memory.
        val again = launch()
        assertEquals("am", again.resources.configuration.locales[0].language)
    }
}
