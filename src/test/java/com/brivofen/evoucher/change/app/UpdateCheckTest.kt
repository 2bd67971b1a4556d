/*
 * Writes an update document to a temporary directory before any test of the class runs and points
 * the app at it through the firestore.dir system property. The tests then watch what the app does
 * at start: it either launches the update dialog, or it posts DONE as a sticky event and launches
 * nothing.
 */
package com.brivofen.evoucher.change.app

import com.brivofen.evoucher.change.domain.enums.AppUpdateStatus
import com.brivofen.evoucher.change.view.activity.update.UpdateDialogActivity
import java.io.File
import java.nio.file.Files
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** At start BaseApplication reads the update document (the Firestore stand-in's file) and opens the update dialog. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest : JobsASupport() {

    companion object {
        /**
         * A single temporary directory serves the whole class and is deleted after it.
         */
        private val dir: File = Files.createTempDirectory("firestore").toFile()

        @BeforeClass
        @JvmStatic
        fun updateDocument() {
            File(dir, "applicationProperties").mkdirs()
            File(dir, "applicationProperties/updateInfo.json").writeText(
                """{"latestVersionCode": 41, "latestVersionName": "2.4.4", "lastForcedVersionCode": 0, "apkUrl": "http://127.0.0.1:1/app.apk"}"""
            )
            System.setProperty("firestore.dir", dir.path)
        }

        @AfterClass
        @JvmStatic
        fun noDocument() {
            System.clearProperty("firestore.dir")
            // The property is cleared first so that later classes do not read a directory that no
            // longer exists.
            dir.deleteRecursively()
        }
    }

    @Test
    fun newerVersionOpensUpdateDialog() {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UpdateDialogActivity::class.java.name, intent.component!!.className)
        // 41 is the latestVersionCode written into the document above.
        assertEquals(41, intent.getIntExtra("latestVersionCode", 0))
    }

    @Test
    fun ignoredVersionOpensNothing() {
        // Removes earlier sticky events so that only a DONE posted after this point can end the
        // wait.
        EventBus.getDefault().removeAllStickyEvents()
        // Marks the document's own version as ignored, which should suppress the dialog.
        prefs.edit().putInt("lastIgnoredVersion", 41).commit()
        waitUntil { EventBus.getDefault().getStickyEvent(AppUpdateStatus::class.java) == AppUpdateStatus.DONE }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
