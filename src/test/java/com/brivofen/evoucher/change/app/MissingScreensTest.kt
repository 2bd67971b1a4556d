/*
 * Walks several routes in one test, waiting at each step for the expected fragment and its view.
 * First, an update document is written to a temporary directory that the firestore.dir system
 * property names, and the app is expected to start UpdateDialogActivity with its message. Next,
 * the admin login leads to the app lock. Last, the agent's home goes from the customer list to
 * enrollment, entitlement commodities, pay with telebirr and the report selection.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.lifecycle.ViewModelProvider
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.update.UpdateDialogActivity
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminFragment
import com.brivofen.evoucher.change.view.fragment.appLock.AppLockFragment
import com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentFragment
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrFragment
import com.brivofen.evoucher.change.view.fragment.reports.ReportSelectionFragment
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 7: each screen written for it opens from the route the app already has to it. */
@RunWith(RobolectricTestRunner::class)
class MissingScreensTest : MaintenanceSupport() {
    @Test
    fun eachScreenOpensFromItsRoute() {
        // the update document names a newer version: BaseApplication opens UpdateDialogActivity
        val dir = Files.createTempDirectory("firestore").toFile()
        // The document sits at applicationProperties/updateInfo.json under the directory that
        // firestore.dir names.
        File(dir, "applicationProperties").mkdirs()
        // Sets a latest version code with a forced version code of 0.
        File(dir, "applicationProperties/updateInfo.json").writeText(
            """{"latestVersionCode": 41, "latestVersionName": "2.4.4", "lastForcedVersionCode": 0, "apkUrl": "https://downloads.example/e.apk"}""")
        System.setProperty("firestore.dir", dir.path)
        try {
            // Waits for any activity start to be queued on the application; the next lines check
            // which one it was.
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        } finally {
            // The property is cleared in finally so that later code does not keep reading the
            // temporary directory.
            System.clearProperty("firestore.dir")
        }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(UpdateDialogActivity::class.java.name, started.component!!.className)
        // The dialog is built from the intent that was started, so it gets the same extras the app
        // gave it.
        val dialog = Robolectric.buildActivity(UpdateDialogActivity::class.java, started).setup().get()
        assertTrue(visibleTexts(dialog.window.decorView).contains(app.getString(R.string.update_dialog_message)))

        // admin control -> app lock
        val main = signInOnScreen("ADMIN", "Admin@123")
        waitUntil { main.fragment is AdminFragment && main.fragment!!.view != null }
        main.fragment!!.requireView().findViewById<View>(R.id.buttonAppLock).performClick()
        waitUntil { main.fragment is AppLockFragment && main.fragment!!.view != null }

        login("mfi.agent")
        val home = startHome()
        val nav = home.findNavController(R.id.nav_host_fragment_content_home)
        // Navigation starts only once home has landed on the customer list, because the action
        // below begins there.
        waitUntil { nav.currentDestination?.id == R.id.nav_customer }
        // Opens enrollment with a null customer_uuid.
        nav.navigate(R.id.action_nav_customer_to_enrollmentFragment, bundleOf("customer_uuid" to null))
        waitUntil { home.fragment is EnrollmentFragment && home.fragment!!.view != null }
        // Opens the entitlement screen by destination id, with uuids c-1 and v-1 that the voucher
        // JSON below repeats.
        val entitlement = home.open(R.id.entitlementCommodityFragment, bundleOf("customer_uuid" to "c-1", "voucher_sale_uuid" to "v-1"))
        assertNotNull(ViewModelProvider(entitlement)[EntitlementCommodityViewModel::class.java])
        val voucher = """{"uuid": "v-1", "customerUuid": "c-1", "paymentMode": 2, "totalDownPayment": 300.0, "inputCommodities": []}"""
        // The voucher goes as a JSON string argument with payment mode 2, a down payment of 300
        // and no commodities.
        nav.navigate(R.id.action_entitlementCommodityFragment_to_pay_with_telebirr2, bundleOf("customer_uuid" to "c-1", "voucher" to voucher))
        waitUntil { home.fragment is PayWithTelebirrFragment && home.fragment!!.view != null }
        home.open(R.id.nav_reportSelection)
        assertTrue(home.fragment is ReportSelectionFragment)
    }
}
