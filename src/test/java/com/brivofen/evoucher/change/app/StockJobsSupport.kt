package com.brivofen.evoucher.change.app

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.CommodityEntity
import com.brivofen.evoucher.change.data.local.entity.CommodityPriceEntity
import com.brivofen.evoucher.change.data.local.entity.InputBalanceEntity
import com.brivofen.evoucher.change.data.nfc.service.CardAuthenticationService
import com.brivofen.evoucher.change.data.util.KTimeUtil
import com.brivofen.evoucher.change.domain.util.AESEncryption
import java.util.UUID
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.login.LoginFragment
import com.brivofen.evoucher.change.view.fragment.login.LoginViewModel
import com.ralvelor.nfclib.ntag.InMemoryNTag216
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric

/** Login, the app's database and a card on the in-memory tag, for the stock and redemption jobs (C). */
abstract class StockJobsSupport : AppTestSupport() {
    val nfcKey: String get() = prefs.getString("NFC_KEY", "KEY") ?: "KEY"

    /** The app's crash handler ends the JVM; the crash's trace is printed first. */
    @Before
    fun printCrashes() {
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> e.printStackTrace(); crashHandler?.uncaughtException(thread, e) }
    }

    /** An online login on the login screen of the launcher activity. */
    override fun login(user: String) {
        prefs.edit().remove("AUTH_TOKEN").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.fragment is LoginFragment }
        val viewModel = ViewModelProvider(main.fragment as LoginFragment)[LoginViewModel::class.java]
        viewModel.login(user, "pass1234", true)
        waitUntil { prefs.getString("AUTH_TOKEN", null) != null }
    }

    /** Commodities 1 (Urea) and 2 (DAP) with their seed prices, as the sync download stores them. */
    fun seedCommodities() = runBlocking {
        val dao = db.commodityDao()
        dao.insertOrUpdate(listOf(CommodityEntity(1, "UREA", "quintal", "Urea", 1), CommodityEntity(2, "DAP", "quintal", "DAP", 1)))
        dao.insertOrUpdatePrice(listOf(price(1, 3800.0), price(2, 4200.0)))
    }

    fun price(commodityId: Int, unitPrice: Double) =
        CommodityPriceEntity(commodityId, organizationId = 1, unitPrice = unitPrice, envProfile = "UAT")

    fun home(destination: Int, args: Bundle? = null): HomeActivity {
        val home = homeAtLanding()
        home.findNavController(R.id.nav_host_fragment_content_home).navigate(destination, args)
        waitUntil { home.fragment?.view != null }
        return home
    }

    /** Lays a view out on a phone-sized screen, so a list makes its rows. */
    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** A stock row of the logged-in store [daysAgo] days back, as an earlier receipt leaves it. */
    fun seedStock(commodityId: Int, balance: Double, daysAgo: Int) = runBlocking {
        val day = System.currentTimeMillis() - daysAgo * 86_400_000L
        db.inputEntityDao().insert(
            InputBalanceEntity(UUID.randomUUID().toString(), commodityId, prefs.getInt("AUTH_AUTH_OFFICER_ID", -1),
                balance, 0.0, 0.0, balance, 0.0, day, envProfile = "UAT")
        )
    }

    /** The decrypted data block of an input tag, as the card services store it from page 44. */
    fun readInputTag(tag: InMemoryNTag216, noPage: Int): String {
        tag.reader.connect()
        CardAuthenticationService(tag).disablePasswordProtection()
        val bytes = java.io.ByteArrayOutputStream()
        for (i in 0 until (noPage + 3) / 4) bytes.write(tag.read(tag.firstUserpage + 44 + i * 4))
        tag.reader.close()
        return AESEncryption().decrypt(String(bytes.toByteArray(), Charsets.UTF_8).substring(0, noPage * 4), nfcKey)
    }

    /** The stock of a commodity on the business day of [at]. */
    fun balanceOn(commodityId: Int, at: Long = System.currentTimeMillis()): Double? {
        val (start, end) = KTimeUtil.dayBounds(at)
        return query("SELECT total_balance FROM input_balance_table WHERE input_id = ? AND creation_date BETWEEN ? AND ?", commodityId, start, end)
            .singleOrNull()?.get(0)?.toDouble()
    }

    fun newTag() = InMemoryNTag216(byteArrayOf(4, 1, 2, 3, 4, 5, 6))

    fun query(sql: String, vararg args: Any?): List<List<String?>> {
        val c = db.openHelper.readableDatabase.query(sql, args)
        val rows = mutableListOf<List<String?>>()
        while (c.moveToNext()) rows.add((0 until c.columnCount).map { c.getString(it) })
        c.close()
        return rows
    }
}
