package com.brivofen.evoucher.change.app

import com.brivofen.evoucher.change.R
import com.github.barteksc.pdfviewer.PDFView
import java.io.InputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPausedAsyncTask

/**
 * The manual reader hands PDFView the manual of res/raw that the language and role choose. PDFView's
 * decoding (native pdfium, not loadable here) is held back, so the stream it was given is read as it was handed on.
 */
@RunWith(RobolectricTestRunner::class)
class ManualReaderTest : MaintenanceSupport() {
    @Test
    fun opensTheManualOfLanguageAndRole() {
        ShadowPausedAsyncTask.overrideExecutor { }
        try {
            login("mpc.officer")
            // as the language menu (BaseActivity.setLanguageMenu) stores a choice of Amharic
            prefs.edit().putString("CURRENT_LANGUAGE", "am").commit()
            val reader = startHome().open(R.id.nav_manual_reader).requireView()
            val pdfView = reader.findViewById<PDFView>(R.id.pdfView)
            waitUntil { handedStream(pdfView) != null }
            assertArrayEquals(app.resources.openRawResource(R.raw.amh_mpc).readBytes(), handedStream(pdfView)!!.readBytes())
        } finally {
            ShadowPausedAsyncTask.reset()
        }
    }

    /** The stream PDFView holds: in its decoding task once it has a size, in its waiting configurator before. */
    private fun handedStream(pdfView: PDFView): InputStream? {
        val task = field(pdfView, "decodingAsyncTask")
        val source = if (task != null) field(task, "docSource")
        else field(pdfView, "waitingDocumentConfigurator")?.let { field(it, "documentSource") }
        return source?.let { field(it, "inputStream") as InputStream }
    }

    private fun field(o: Any, name: String): Any? =
        o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
}
