/*
 * Opens the update screen from home and watches the DownloadManager shadow. When nothing is
 * unsynced, one download is enqueued, and completing it makes the app start the package installer.
 * When a voucher is unsynced, the app shows a refusal and enqueues nothing.
 */
package com.brivofen.evoucher.change.app

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The update screen hands the APK download to the host's DownloadManager and opens the installer on it. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest : MaintenanceSupport() {
    private val downloads get() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    @Test
    fun downloadsAndInstallsWhenAllIsSynced() {
        login("mfi.agent")
        val home = startHome()
        home.open(R.id.nav_update)
        waitUntil { downloads.requestCount == 1 }
        // Scans the first ten ids for the one the shadow assigned to the enqueued request.
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        assertEquals("https://downloads.example/download/e-voucher", request.uri.toString())

        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The request is marked successful before the broadcast is sent, so the app's completion
        // handling finds a finished download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val install = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun refusesWhileVouchersAreUnsynced() {
        login("mfi.agent")
        runBlocking {
            // With no sync date this voucher counts as unsynced, which is what blocks the update.
            db.voucherDao().insert(VoucherSaleEntity("v-1", "c-1", 1, 1, 1, 1200.0, null, null, null, null,
                syncDate = null, envProfile = "UAT"))
        }
        val home = startHome()
        home.open(R.id.nav_update)
        val refusal = app.getString(R.string.voucher_and_customer_not_synced)
        waitUntil { visibleTexts(home.window.decorView).contains(refusal) }
        // A count of zero shows the refusal came before any download was queued.
        assertEquals(0, downloads.requestCount)
    }
}
