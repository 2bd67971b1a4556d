/*
 * Shared base for the app's screens: it applies the saved locale before the context attaches, sets
 * up the NFC library in onCreate, and opens the home-app settings when another package answers the
 * HOME intent. NFC foreground dispatch is started in onResume and stopped in onPause or
 * onUserLeaveHint, and nfcForegroundDispatchActive records whether a stop is owed. Scanned tags
 * arrive through onNewIntent, where cardLogic accepts only an NTag216, builds read and write card
 * services, and passes them to whichever nested fragment is primary. Language picks are saved to
 * shared preferences and recreate the activity, and several hardware navigation keys are consumed.
 */
package com.brivofen.evoucher.change.view.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.brivofen.evoucher.change.BaseApplication
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.activity.home.dialog.NfcNotSupportDeviceDialog
import com.brivofen.evoucher.change.view.activity.home.dialog.NfcTurnOnPromoteDialog
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminFragment
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentFragment
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragment
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityFragment
import com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedFragment
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingFragment
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionFragment
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutFragment
import com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherFragment
import com.ralvelor.nfclib.CardType
import com.ralvelor.nfclib.NxpNfcLib
import com.ralvelor.nfclib.exceptions.NxpNfcLibException
import com.ralvelor.nfclib.ntag.NTagFactory
import com.ralvelor.nfclib.utils.Utilities
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills sharePref during super.onCreate, so no subclass may read it before that call returns.
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Assigned only when the device reports an NFC adapter, which is why the start and stop paths
     * check nfcAdapter before touching it.
     */
    private lateinit var nxpNfcLib: NxpNfcLib
    private var nfcAdapter: NfcAdapter? = null
    /**
     * True only between a successful startForeGroundDispatch and the next stop, so stop is never
     * sent for a dispatch that did not start.
     */
    private var nfcForegroundDispatchActive = false
    private val dialogNFCNotOn = NfcTurnOnPromoteDialog()
    private val dialogNFCNotSupport = NfcNotSupportDeviceDialog()
    private lateinit var pkgManager: PackageManager
    /**
     * The adapter and lifecycle are checked again at run time because on older versions this runs
     * later from a posted message, when the activity may already be finishing. A start that throws
     * leaves the flag false, so the matching stop is skipped.
     */
    private val enableNfcForegroundRunnable = Runnable {
        if (nfcAdapter == null || isFinishing || isDestroyed) return@Runnable
        try {
            nxpNfcLib.startForeGroundDispatch()
            nfcForegroundDispatchActive = true
        } catch (exception: IllegalStateException) {
            Logger.e("HomeActivity", "startForeGroundDispatch : ${exception.message}")
        }
    }

    private fun stopNfcForegroundDispatchIfNeeded() {
        if (nfcAdapter == null || !nfcForegroundDispatchActive) return
        try {
            nxpNfcLib.stopForeGroundDispatch()
        } catch (exception: IllegalStateException) {
            Logger.e("HomeActivity", "stopForeGroundDispatch : ${exception.message}")
        } finally {
            // Cleared even when stop throws, so a later pause does not try to stop the same
            // dispatch again.
            nfcForegroundDispatchActive = false
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Wraps the incoming context with the locale from localeManager, so the first inflated
        // resources already use the saved language. A null base throws here.
        super.attachBaseContext(BaseApplication.localeManager.setLocale(base!!))
    }
    @Inject
    lateinit var sharePref: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkgManager = packageManager
        // Runs before the launcher check, and on a device without NFC it shows the not-supported
        // dialog and leaves nxpNfcLib unset.
        initializeLibrary()
        // Runs on every creation, including each recreate after a language change, so the settings
        // screen reopens each time this app is not the resolved home app.
        if(!isAppDefaultLauncher()){
            openLauncherSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        val decorView = window?.decorView ?: return
        // Drops any start still queued from an earlier resume, so at most one is pending.
        decorView.removeCallbacks(enableNfcForegroundRunnable)
        if (nfcAdapter == null || isFinishing || isDestroyed) return
        // On API 23 and below the start is posted to the decor view and runs on a later
        // message-loop turn. Newer versions start at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            decorView.post(enableNfcForegroundRunnable)
        } else {
            enableNfcForegroundRunnable.run()
        }
    }

    override fun onUserLeaveHint() {
        window?.decorView?.removeCallbacks(enableNfcForegroundRunnable)
        // onPause usually follows and calls the same stop; the flag makes that second call return
        // early.
        stopNfcForegroundDispatchIfNeeded()
        super.onUserLeaveHint()
    }

    override fun onPause() {
        window?.decorView?.removeCallbacks(enableNfcForegroundRunnable)
        stopNfcForegroundDispatchIfNeeded()
        super.onPause()
    }

    /**
     * Each click builds a fresh popup. Every handled item switches the locale and also saves its
     * code under CURRENT_LANGUAGE. Returning true marks the item as consumed, even for ids that
     * match no branch.
     */
    protected fun setLanguageMenu(btn : ImageButton) {
        btn.setOnClickListener {
            val popupMenu = PopupMenu(this,it,Gravity.END)
            popupMenu.menuInflater.inflate(R.menu.languages_poupup_menu,popupMenu.menu)

            popupMenu.show()

            popupMenu.setOnMenuItemClickListener{

                popupMenu.dismiss()

                val id = it?.itemId
                when(id){
                    R.id.language_en -> {
                        // English
                        displayLang("en")
                        // The order of displayLang and the save differs between branches. Both
                        // calls run in every branch, because recreate does not end this listener.
                        sharePref.edit().putString("CURRENT_LANGUAGE","en").apply()

                    }
                    R.id.language_om -> {
                        // Oromo
                        displayLang("om")
                        sharePref.edit().putString("CURRENT_LANGUAGE","om").apply()
                    }
                    R.id.language_am -> {
                        // Amharic
                        sharePref.edit().putString("CURRENT_LANGUAGE","am").apply()
                        displayLang("am")
                    }
                    R.id.language_ti -> {
                        // Tigrinya
                        displayLang("ti")
                        sharePref.edit().putString("CURRENT_LANGUAGE","ti").apply()
                    }
                    R.id.language_sid ->{
                        displayLang("sid")
                        sharePref.edit().putString("CURRENT_LANGUAGE","sid").apply()
                    }
                }

                true
            }
        }
    }

    /**
     * Re-picking the language already shown skips recreate; for example, choosing "en" while "en"
     * is active only rewrites the preference.
     */
    private fun  displayLang(code:String) {
        if (code != BaseApplication.localeManager.getLanguage()) {
            BaseApplication.localeManager.setNewLocale(this, code)
            recreate()
        }
    }

    private fun initializeLibrary() {
        // Returns null on hardware without NFC, which turns off every NFC path in this class.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        if (nfcAdapter == null) {
            dialogNFCNotSupport.show(supportFragmentManager, "NfcNotSupportDeviceDialog")
            return
        }
        nxpNfcLib = NxpNfcLib.getInstance()
        // Register this activity with the library using its keys
        try {
            // If registration throws, only a Toast is shown and nxpNfcLib stays assigned, so
            // onResume still tries to start dispatch.
            nxpNfcLib.registerActivity(this, "YOUR_TAPLINX_API_KEY", "YOUR_TAPLINX_OFFLINE_KEY")
        }catch (ex:NxpNfcLibException){
            Toast.makeText(this,ex.message,Toast.LENGTH_LONG).show()
        }
    }
    val fragment: Fragment?
        get() = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
    override fun onNewIntent(intent: Intent?) {
        // The tag is handled before super, using the new intent directly; setIntent is not called,
        // so the activity's stored intent stays the one it was started with.
        cardLogic(intent)
        super.onNewIntent(intent)
    }
    private fun cardLogic(intent: Intent?) {
        try {
            val cardType = nxpNfcLib.getCardType(intent)
            if(cardType == CardType.NTag216){
                val ntag216 =
                    NTagFactory.getInstance().getNTAG216(nxpNfcLib.customModules)
                // The fallback after the elvis applies only when the stored value is null. A
                // missing NFC_KEY entry yields the getString default instead.
                val KEY = sharePref.getString("NFC_KEY", "KEY") ?: "nfc_key"
                // Each is-check and each cast reads the fragment getter again, so the chain relies
                // on the primary fragment staying the same during this call.
                if(fragment is AdminFragment){
                    // The admin screen gets a write service only, and it is not built with the
                    // stored key.
                    val writeToCardService = WriteToCardService("", ntag216)
                    (fragment as AdminFragment).processNFC(writeToCardService)
                }else if(fragment is CustomerFragment){
                    // The customer and redemption screens only read. The other screens get a read
                    // and a write service that share one ntag216 object and the same KEY.
                    val readCardService = ReadCardService(KEY, ntag216)
                    (fragment as CustomerFragment).processNFC(readCardService)
                }
                else if(fragment is EntitlementCommodityFragment){
                    val readCardService = ReadCardService(KEY, ntag216)
                    val writeToCardService = WriteToCardService(KEY, ntag216)
                    // The entitlement screen also receives the tag UID, rendered to a string by
                    // Utilities.dumpBytes.
                    val uid = Utilities.dumpBytes(ntag216.uid)
                    (fragment as EntitlementCommodityFragment).processNFC(readCardService,writeToCardService,uid)
                }
                else if(fragment is PriceSettingFragment){
                    val readCardService = ReadCardService(KEY, ntag216)
                    val writeToCardService = WriteToCardService(KEY, ntag216)
                    (fragment as PriceSettingFragment).processNFC(readCardService,writeToCardService)
                }
                else if(fragment is CreditRepaymentFragment){
                    val readCardService = ReadCardService(KEY, ntag216)
                    val writeToCardService = WriteToCardService(KEY, ntag216)
                    (fragment as CreditRepaymentFragment).processNFC(readCardService,writeToCardService)
                }
                else if(fragment is VoidVoucherFragment){
                    val readCardService = ReadCardService(KEY, ntag216)
                    val writeToCardService = WriteToCardService(KEY, ntag216)
                    (fragment as VoidVoucherFragment).processNFC(readCardService,writeToCardService)
                }
                else if(fragment is RedemptionFragment){
                    val readCardService = ReadCardService(KEY, ntag216)
                    (fragment as RedemptionFragment).processNFC(readCardService)
                }
                else if(fragment is RedemptionCheckoutFragment){
                    val readCardService = ReadCardService(KEY, ntag216)
                    val writeToCardService = WriteToCardService(KEY, ntag216)
                    (fragment as RedemptionCheckoutFragment).processNFC(readCardService,writeToCardService)
                }
                else if(fragment is InputReceivedFragment){
                    val readCardService = ReadCardService(KEY, ntag216)
                    val writeToCardService = WriteToCardService(KEY, ntag216)
                    (fragment as InputReceivedFragment).processNFC(readCardService,writeToCardService)
                }
                else{
                    // Reached for any other screen and for a null fragment.
                    val not_support_page = getString(R.string.tag_not_support_page)
                    showError(not_support_page)
                }
            }else{
                // Any card type other than NTag216 is rejected without being read.
                val not_support_error = getString(R.string.tag_not_support_error)
                showError(not_support_error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
        }

    }


    private fun showError(message:String) {

        // Anchors to the view with id toolbar, so every subclass layout needs one for this error
        // to appear.
        val snack = Snackbar.make(findViewById(R.id.toolbar),message, Snackbar.LENGTH_SHORT)
        snack.setBackgroundTint(Color.RED)
        snack.animationMode = Snackbar.ANIMATION_MODE_FADE
        val view = snack.view
        // The cast expects the snackbar to sit in a CoordinatorLayout. Gravity is changed on the
        // existing params object before show, so no setLayoutParams call is needed.
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        snack.show()
    }

    private fun openLauncherSettings() {
        // Opens the system screen where the user chooses the default home app.
        val startMain = Intent(Settings.ACTION_HOME_SETTINGS)
        startActivity(startMain)
    }
    private fun isAppDefaultLauncher(): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo: ResolveInfo? =
            pkgManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val currentHomePackage = resolveInfo?.activityInfo?.packageName
        // Also false when resolveActivity returns null, because null never equals packageName.
        return currentHomePackage == packageName
    }
    private fun hideStatusBarAndPreventSwipeDown() {
        // Hide the status bar
        val decorView = window.decorView
        // API 30 and later use the insets controller, hiding the status bar so that a swipe shows
        // it only briefly. Older versions set the full-screen and immersive-sticky flags instead.
        if (Build.VERSION.SDK_INT >= 30) { // Android 11 (API level 30) or newer
            val windowInsetsController = decorView.windowInsetsController
            windowInsetsController?.hide(WindowInsets.Type.statusBars())
            windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        }

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Each call registers a new listener that replaces the old one. The listener calls this
        // method again whenever the bars reappear.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            // Re-apply when the system UI visibility changes
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // The system UI is visible, prevent swipe down to show status bar
                hideStatusBarAndPreventSwipeDown()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.e("HomeActivity", "onKeyDown: $keyCode")
        // Returning true stops the default handling for volume, back, app switch, menu and home.
        // All other keys go to super.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_APP_SWITCH,
            KeyEvent.KEYCODE_MENU,
            KeyEvent.KEYCODE_HOME -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.e("HomeActivity", "onKeyLongPress: $keyCode")
        // Consumes every long press, whatever the key.
        return true
    }
}
