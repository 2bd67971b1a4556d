package com.brivofen.evoucher.change.app

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.findNavController
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.access.VoucherSaleInfo
import com.brivofen.evoucher.change.data.nfc.model.CustomerCardContent
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.data.remote.NetworkResponse
import com.brivofen.evoucher.change.data.repositories.CashierApprovalRepository
import com.brivofen.evoucher.change.data.repositories.EntitlementCommodityRepository
import com.brivofen.evoucher.change.data.repositories.LoginRepository
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentFragment
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityFragment
import com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherFragment
import com.google.android.material.textfield.TextInputLayout
import com.ralvelor.nfclib.ntag.InMemoryNTag216
import com.squareup.picasso.PicassoProvider
import com.ralvelor.nfclib.utils.Utilities
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The card jobs (15 to 19): an MFI session from an online login, the rows its download brings, sales saved as the
 * cashier approval saves them, and card taps handed to the current fragment as BaseActivity.cardLogic hands them.
 */
abstract class CardJobsSupport : AppTestSupport() {
    val customerA = "c0ffee00-0000-4000-8000-000000000001"
    val customerB = "c0ffee00-0000-4000-8000-000000000002"

    /** A repository as the app's view-model component builds it for the screens. */
    @Suppress("UNCHECKED_CAST")
    fun <T> repository(activity: AppCompatActivity, name: String): T {
        val activityComponent = (activity as GeneratedComponentManager<*>).generatedComponent()
        val builder = activityComponent.javaClass.getMethod("getViewModelComponentBuilder")
            .apply { isAccessible = true }.invoke(activityComponent) as ViewModelComponentBuilder
        val component = builder.savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
    }

    /** Online login of [user], then the officer, customer, commodity and loan rows, as the download screen fetches them. */
    fun loginAndDownload(user: String) = runBlocking {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login: LoginRepository = repository(main, "loginRepository")
        assertTrue(login.authentication(user, "pass1234", false) is NetworkResponse.Success)
        val sync: SyncRepository = repository(main, "syncRepository")
        listOf(sync.downloadOfficerDetail(), sync.downloadCustomers(), sync.downloadCommodity(),
            sync.downloadLoanInterestRates(), sync.downloadLoanDownPaymentSetting(), sync.downloadLoanPenaltySettings())
            .forEach { assertTrue(it.toString(), it is NetworkResponse.Success) }
        main.finish()
    }

    /** A sale of two inputs (credit when [credit]), saved through CashierApprovalRepository. */
    fun sell(activity: AppCompatActivity, customerUuid: String, credit: Boolean): VoucherSaleInfo = runBlocking {
        val repository: CashierApprovalRepository = repository(activity, "cashierApprovalRepository")
        val sale = VoucherSaleInfo(
            customerUuid = customerUuid, paymentMode = if (credit) 2 else 1,
            totalDownPayment = if (credit) 1000.0 else 0.0,
            inputCommodities = listOf(
                InputCommodity(commodityId = 1, type = "Urea", unit = "quintal", unitPrice = 3000.0, quantity = 1.0),
                InputCommodity(commodityId = 2, type = "DAP", unit = "quintal", unitPrice = 2500.0, quantity = 0.5)
            ),
            expiryDate = System.currentTimeMillis() + 90L * 24 * 3600 * 1000
        )
        val downPayment = if (credit) repository.getAllDownPayment().first() else null
        assertTrue(repository.saveSaleVoucher(sale, prefs.getInt("AUTH_AUTH_OFFICER_ID", -1), 1, downPayment, 25.0) == true)
        sale
    }

    /** HomeActivity; Picasso's provider (of the manifest) created first, as the process start would. */
    fun home(): HomeActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.brivofen.evoucher.change.com.squareup.picasso")
        return homeAtLanding()
    }

    fun HomeActivity.navigate(id: Int, vararg args: Pair<String, String>): Fragment {
        findNavController(R.id.nav_host_fragment_content_home).navigate(id, android.os.Bundle().apply {
            args.forEach { putString(it.first, it.second) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return fragment!!
    }

    /** Lets the main looper's clock run on, so that frames (layouts of lists) are drawn. */
    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** A card, read once as the app reads a new card (which sets its password). */
    fun newCard(uid: Int): InMemoryNTag216 = InMemoryNTag216(byteArrayOf(4, 1, 2, 3, 4, 5, uid.toByte())).also {
        ReadCardService(nfcKey, it).readCustomerBasicInfo()
    }

    val nfcKey: String get() = prefs.getString("NFC_KEY", "KEY") ?: "nfc_key"

    /** Hands the tapped card to the current fragment's handler, as BaseActivity.cardLogic does. */
    fun HomeActivity.tap(tag: InMemoryNTag216) {
        val read = ReadCardService(nfcKey, tag)
        val write = WriteToCardService(nfcKey, tag)
        when (val f = fragment) {
            is EntitlementCommodityFragment -> f.processNFC(read, write, Utilities.dumpBytes(tag.uid))
            is CreditRepaymentFragment -> f.processNFC(read, write)
            is VoidVoucherFragment -> f.processNFC(read, write)
            else -> error("no card handler on $f")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the dialogs a screen shows (the card progress dialog, the cashier login). */
    fun dialogTexts(screen: Fragment): List<String> =
        screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().flatMap { d -> d.view?.let { visibleTexts(it) } ?: emptyList() }

    /** The card write as the start of the later card jobs: the sale written to a new card, which the customer then holds. */
    fun issue(home: HomeActivity, sale: VoucherSaleInfo, uid: Int): InMemoryNTag216 {
        val screen = home.navigate(R.id.entitlementCommodityFragment, "customer_uuid" to sale.customerUuid!!, "voucher_sale_uuid" to sale.uuid)
        waitUntil { screen.requireView().findViewById<View>(R.id.btn_write).visibility == View.VISIBLE }
        val card = newCard(uid)
        home.tap(card)
        val vouchers: EntitlementCommodityRepository = repository(home, "entitlementCommodityRepository")
        waitUntil { runBlocking { vouchers.getVoucherSale(sale.uuid)?.status } == 1.toShort() }
        return card
    }

    /** Types [user] and [password] into the cashier login dialog that [screen] shows, and signs in. */
    fun cashierLogin(screen: Fragment, user: String, password: String) {
        waitUntil { screen.childFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.btn_login) != null } }
        val view = screen.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.btn_login) != null }.requireView()
        view.findViewById<TextInputLayout>(R.id.username_input).editText!!.setText(user)
        view.findViewById<TextInputLayout>(R.id.password_input).editText!!.setText(password)
        view.findViewById<View>(R.id.btn_login).performClick()
    }

    /** What the card holds, read with the session's key. */
    fun readCard(tag: InMemoryNTag216): CustomerCardContent {
        val read = ReadCardService(nfcKey, tag)
        return read.readCustomerBasicInfo().also { content ->
            content.saleVoucher = content.noPageForVoucher?.let { read.readVoucherSale(it) }
            content.creditBalance = content.noPageForCredit?.let { read.readCreditBalance(it) }
        }
    }
}
