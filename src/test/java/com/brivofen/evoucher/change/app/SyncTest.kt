package com.brivofen.evoucher.change.app

import android.os.Looper
import android.widget.CompoundButton
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** Job 24: the sync screen keeps the auto-sync switch, uploads the unsynced rows and downloads tables. */
@RunWith(RobolectricTestRunner::class)
class SyncTest : ReportsSupport() {
    private fun sell(): String = UUID.randomUUID().toString().also {
        runBlocking {
            db.voucherDao().insert(VoucherSaleEntity(it, "c1", 1, 1, 1, 30.0, null, null,
                listOf(InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 10.0, quantity = 3.0)),
                null, syncDate = null, envProfile = "UAT"))
        }
    }

    private fun unsynced() = runBlocking { db.voucherDao().getAll(1, envProfile = "UAT") }

    @Test
    fun agentUploadsVouchersAndDownloadsCustomers() {
        login("mfi.agent")
        val sold = listOf(sell(), sell())
        val sync = startHome().navigate(R.id.nav_sync)
        sync.requireView().findViewById<CompoundButton>(R.id.autoSync).performClick()
        assertTrue(prefs.getBoolean("AUTO_SYNC", false))

        tapSync(sync, 2) // Upload vouchers (8)
        waitUntil { unsynced().isEmpty() }
        assertTrue(server.rows("vouchers").map { it.get("uuid").asString }.containsAll(sold))

        tapSync(sync, 17) // Download customers (2)
        waitUntil { runBlocking { db.customerDao().getAll() }.orEmpty().isNotEmpty() }
    }

    @Test
    fun expiredTokenLeavesRowsUnsyncedAndReturnsToLogin() {
        login("mfi.agent")
        sell()
        val home = startHome()
        val sync = home.navigate(R.id.nav_sync)
        server.expireTokens()
        tapSync(sync, 2)
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(home).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
        assertEquals(1, unsynced().size)
    }
}
