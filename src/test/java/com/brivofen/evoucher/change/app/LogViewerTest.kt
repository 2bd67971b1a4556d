/*
 * Writes an exception through FileLogger, opens the log viewer from the home screen and expects to
 * see the message and tag. It then clears the log through the confirmation dialog and expects the
 * file gone and the clear button hidden. The second test checks the same empty state without any
 * log written.
 */
package com.brivofen.evoucher.change.app

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.util.FileLogger
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The log viewer shows app_exceptions.log as FileLogger writes it, and clears it. */
@RunWith(RobolectricTestRunner::class)
class LogViewerTest : MaintenanceSupport() {
    /**
     * Uses the external files directory when there is one, otherwise internal storage. As a getter
     * it is worked out on every use.
     */
    private val logFile get() = File(app.getExternalFilesDir(null) ?: app.filesDir, "app_exceptions.log")

    @Test
    fun showsAndClearsTheExceptionLog() {
        login("mfi.agent")
        FileLogger.log(app, "SyncWorker", IllegalStateException("card reader lost"))
        val viewer = startHome().open(R.id.nav_log_viewer).requireView()
        waitUntil { visibleTexts(viewer).any { "card reader lost" in it && "SyncWorker" in it } }

        viewer.findViewById<View>(R.id.btnClearLogs).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { visibleTexts(viewer).contains(app.getString(R.string.no_logs_found)) }
        // Clearing deletes the file itself rather than leaving an empty one.
        assertFalse(logFile.exists())
        assertFalse(viewer.findViewById<View>(R.id.btnClearLogs).isShown)
    }

    @Test
    fun emptyLogSaysSoAndOffersNoClearing() {
        login("mfi.agent")
        // The test relies on starting with no log file, so the viewer's empty state comes from the
        // file's absence.
        assertFalse(logFile.exists())
        val viewer = startHome().open(R.id.nav_log_viewer).requireView()
        assertTrue(visibleTexts(viewer).contains(app.getString(R.string.no_logs_found)))
        assertFalse(viewer.findViewById<View>(R.id.btnClearLogs).isShown)
    }
}
