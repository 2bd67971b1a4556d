/*
 * Drives the sync screen against the test server by putting rows straight into the local database,
 * tapping sync actions through tapSync and polling with waitUntil. Each upload is checked on both
 * sides: the local unsynced query must empty and the server must hold the same rows. Download
 * checks start from an empty local table, so any rows that appear afterwards came from the server.
 */
package com.brivofen.evoucher.change.app

import android.os.Looper
import android.widget.CompoundButton
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.LoanPenaltyChargeEntity
import com.brivofen.evoucher.change.data.local.entity.VoucherSaleEntity
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.domain.enums.Gender
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** The sync screen keeps the auto-sync switch, uploads the unsynced rows and downloads tables. */
@RunWith(RobolectricTestRunner::class)
class SyncTest : ReportsSupport() {
    /**
     * Inserts one voucher with a fresh random uuid and no sync date, and returns that uuid so
     * callers can match it against server rows. Its payment of 30.0 equals the single line's 3.0
     * kg at 10.0.
     */
    private fun sell(): String = UUID.randomUUID().toString().also {
        runBlocking {
            db.voucherDao().insert(VoucherSaleEntity(it, "c1", 1, 1, 1, 30.0, null, null,
                listOf(InputCommodity(commodityId = 1, type = "Urea", unit = "kg", unitPrice = 10.0, quantity = 3.0)),
                null, status = 1, syncDate = null, envProfile = "UAT"))
        }
    }

    /**
     * These are the rows an upload is expected to clear, so an empty result is read as every
     * voucher having been marked synced.
     */
    private fun unsynced() = runBlocking { db.voucherDao().getAll(1, envProfile = "UAT") }

    @Test
    fun agentUploadsVouchersThenDownloadsThemAndCustomers() {
        login("mfi.agent")
        val sold = listOf(sell(), sell())
        val sync = startHome().navigate(R.id.nav_sync)
        sync.requireView().findViewById<CompoundButton>(R.id.autoSync).performClick()
        // The default of false means this passes only if the click itself stored true.
        assertTrue(prefs.getBoolean("AUTO_SYNC", false))

        tapSync(sync, 2) // Upload vouchers (8)
        waitUntil { unsynced().isEmpty() }
        assertTrue(server.rows("vouchers").map { it.get("uuid").asString }.containsAll(sold))

        // Raw SQL empties the table outside the DAO, so the download that follows has to restore
        // both rows.
        db.openHelper.writableDatabase.execSQL("DELETE FROM voucher_sale_table")
        tapSync(sync, 18) // Download vouchers and card allocations (3)
        // Set equality fails on a missing uuid or on any extra row, so the download must bring
        // back exactly the two vouchers sold.
        waitUntil { db.openHelper.readableDatabase.query("SELECT uuid FROM voucher_sale_table").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() } == sold.toSet() }

        tapSync(sync, 17) // Download customers (2)
        waitUntil { runBlocking { db.customerDao().getAll() }.orEmpty().isNotEmpty() }
        assertEquals(Gender.FEMALE, runBlocking { db.customerDao().getAll() }!!.first { it.fullName == "Almaz Bekele Tufa" }.gender)
    }

    @Test
    fun uploadedPenaltyChargesAreMarkedSynced() {
        login("mfi.agent")
        runBlocking(Dispatchers.IO) {
            db.loanPenaltyChargeDao().insert(LoanPenaltyChargeEntity(loanRepaymentsUuid = "r1", customerUuid = "c1", organizationId = 1,
                loanTransactionUuid = "l1", penaltyType = 1, penaltyPercentage = 2.0, penaltyAmountRepaid = 10.0, createdDate = null, envProfile = "UAT"))
        }
        val sync = startHome().navigate(R.id.nav_sync)
        tapSync(sync, 12) // Upload loan penalty charges (34)
        waitUntil { runBlocking { db.loanPenaltyChargeDao().getUnSyncedLoanPenaltyCharges(1, "UAT") }.isEmpty() }
        assertEquals(1, server.rows("loanPenaltyCharges").size)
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
            // The main looper is advanced on each poll so posted UI work can run and the start of
            // the login activity can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(home).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
        // The voucher sold above is still unsynced, because the upload ran with expired tokens.
        assertEquals(1, unsynced().size)
    }
}
