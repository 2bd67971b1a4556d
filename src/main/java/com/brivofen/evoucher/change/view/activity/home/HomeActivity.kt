/*
 * Hosts the drawer-based home screen: it wires the toolbar and drawer to the navigation host, then
 * shapes the drawer menu from the signed-in agent's role whenever the view model's agentInfo
 * emits. Each emission hides items for the role, folds items into collapsible sections, moves the
 * host to a role-specific landing screen and checks that item. A launcher-app scan at creation
 * records one phone app and one messages app, whose launch intents the Phone and Messages drawer
 * entries use on click. onResume pushes pending crash reports when the network is available.
 */
package com.brivofen.evoucher.change.view.activity.home

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.ActivityHomeBinding
import com.brivofen.evoucher.change.domain.models.AppInfo
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.view.activity.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Built in onCreate and read by onSupportNavigateUp, so up navigation relies on onCreate
     * having run first.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityHomeBinding

    private val viewModel: HomeActivityViewModel by viewModels()

    /**
     * Assigned in onCreate before getInstalledApps runs; also used by openApp at click time.
     */
    private lateinit var pkgManager: PackageManager
    /**
     * The default is replaced in onCreate by the view model's server name, which navMenuManagement
     * reads once to decide whether the commission item is shown.
     */
    private var currentServer = "TRAINING"

    /**
     * Each stays null until getInstalledApps meets a matching package; with null, openApp shows
     * the "app not found" toast.
     */
    private var phonePackageInfo: AppInfo? = null
    private var messagesPackageInfo: AppInfo? = null

    companion object {
        const val TAG = "HomeActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarHome.toolbar)

        pkgManager = packageManager

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_home)

        val searchInput = binding.appBarHome.searchInput
        val btnEnrollment = binding.appBarHome.btnEnrollment

        // Must run before navMenuManagement, which reads currentServer when it sets the commission
        // item's visibility.
        currentServer = viewModel.getCurrentServerName()

        searchInput.visibility = View.GONE
        btnEnrollment.visibility = View.GONE

        // Each of these counts as a top-level destination, so the toolbar shows the drawer icon on
        // it rather than an Up arrow.
        val topDestinations = setOf(
            R.id.nav_about,
            R.id.nav_update,
            R.id.nav_customer,
            R.id.nav_redeemed_commodity,
            R.id.nav_voidVoucher,
            R.id.nav_changePassword,
            R.id.nav_priceSetting,
            R.id.nav_report, 
            R.id.nav_sync,
            R.id.nav_inputReceived,
            R.id.nav_commissionViewer,
            R.id.nav_creditRepayment,
            R.id.nav_transactionReport,
            R.id.nav_redemption_report,
            R.id.nav_add_commission,
            R.id.nav_manual_reader,
            R.id.nav_log_viewer,
            R.id.nav_phone,
            R.id.nav_messages,
            R.id.nav_reportSelection,
            R.id.nav_logout
        )

        // The fallback listener returns false, so when the controller cannot navigate up,
        // navigateUp reports it unhandled and onSupportNavigateUp falls through to super.
        appBarConfiguration = AppBarConfiguration.Builder(topDestinations)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Drawer is unlocked only on the listed destinations, locked closed elsewhere
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.nav_about,
                R.id.nav_transactionReport,
                R.id.nav_redemption_report,
                R.id.nav_priceSetting,
                R.id.nav_customer,
                R.id.nav_inputReceived,
                R.id.nav_voidVoucher,
                R.id.nav_report,
                R.id.nav_commissionViewer,
                R.id.nav_creditRepayment,
                R.id.nav_changePassword,
                R.id.nav_sync,
                R.id.nav_redeemed_commodity
                    -> drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

                else -> drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
        // Sets the start destination on the graph the host has already loaded; the agentInfo
        // observer later swaps the first shown screen for the role's landing screen when the two
        // differ.
        navController.graph.setStartDestination(R.id.nav_redeemed_commodity)

        val btnLanguage = binding.appBarHome.btnLanguage

        setLanguageMenu(btnLanguage)
        navMenuManagement(navView)
        // It runs after the menu listeners are set, which still works because those listeners read
        // phonePackageInfo and messagesPackageInfo only when an item is clicked.
        getInstalledApps()
    }


    override fun onResume() {
        super.onResume()

        // Offline, unsent reports stay queued and are tried again on a later resume.
        val connected = NetworkUtils.isInternetAvailable(this)
        if (connected) {
            FirebaseCrashlytics.getInstance().sendUnsentReports()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_home)
        // navigateUp either opens the drawer on a top-level destination or pops the back stack;
        // super is consulted only when that returns false.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    /**
     * Registers the click handlers for the logout, phone and messages items, then observes
     * agentInfo to fill the drawer header, apply role visibility, build the sections and choose
     * the landing screen.
     */
    private fun navMenuManagement(navView: NavigationView) {
        val menu = navView.menu
        // Returning false leaves the click unconsumed, so the NavigationView's own selection
        // handling still runs after this listener.
        menu.findItem(R.id.nav_logout).setOnMenuItemClickListener {
            // Finishing this activity keeps Back from returning to the home screen after logout.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            false
        }
        menu.findItem(R.id.nav_phone).setOnMenuItemClickListener {
            openApp(phonePackageInfo?.packageName)
            false
        }
        menu.findItem(R.id.nav_messages).setOnMenuItemClickListener {
            openApp(messagesPackageInfo?.packageName)
            false
        }

        // Runs on every emission; with a null agentInfo the header texts become null, the location
        // line reads "null (null)" and the role falls to the else branch.
        viewModel.agentInfo.observe(this) { agentInfo ->
            val currentUserInfo = "${agentInfo?.organizationName} (${agentInfo?.orgType})"

            navView.getHeaderView(0).findViewById<TextView>(R.id.header_full_name_text).text =
                agentInfo?.officerFullName
            // For example "ROLE_MPC_AGENT" is shown as "ROLE MPC AGENT".
            navView.getHeaderView(0).findViewById<TextView>(R.id.header_agent_role_text).text =
                agentInfo?.roleName?.replace('_', ' ')
            navView.getHeaderView(0).findViewById<TextView>(R.id.header_agent_location_text).text =
                currentUserInfo

            Logger.e("HomeActivity", "Role Name : ${agentInfo?.roleName}")

            // These branches only hide or retitle items, so hides from an earlier emission remain
            // on later ones; only the ROLE_MOB_REPORT branch sets visibility on every item reached
            // by index.
            when (agentInfo?.roleName) {
                "ROLE_MPC_OFFICER", "ROLE_MPC_AGENT" -> {
                    // For the two MPC roles the price-setting entry keeps its destination but
                    // shows the price-list input title.
                    menu.findItem(R.id.nav_priceSetting).setTitle(getText(R.string.menu_input_price_list))
                    menu.findItem(R.id.nav_customer).setVisible(false)
                    menu.findItem(R.id.nav_transactionReport).setVisible(false)
                    menu.findItem(R.id.nav_voidVoucher).setVisible(false)
                    menu.findItem(R.id.nav_creditRepayment).setVisible(false)
                    menu.findItem(R.id.nav_report).setVisible(false)
                    menu.findItem(R.id.nav_reportSelection).setVisible(false)
                }

                "ROLE_MPC_STORE" -> {
                    menu.findItem(R.id.nav_redeemed_commodity).setVisible(false)
                    menu.findItem(R.id.nav_priceSetting).setVisible(false)
                    menu.findItem(R.id.nav_sync).setVisible(false)
                    menu.findItem(R.id.nav_inputReceived).setVisible(false)
                    menu.findItem(R.id.nav_customer).setVisible(false)
                    menu.findItem(R.id.nav_transactionReport).setVisible(false)
                    menu.findItem(R.id.nav_voidVoucher).setVisible(false)
                    menu.findItem(R.id.nav_creditRepayment).setVisible(false)
                    menu.findItem(R.id.nav_commissionViewer).setVisible(false)
                    menu.findItem(R.id.nav_report).setVisible(false)
                    menu.findItem(R.id.nav_reportSelection).setVisible(false)
                }

                "ROLE_MFI_CASHIER" -> {
                    menu.findItem(R.id.nav_redeemed_commodity).setVisible(false)
                    menu.findItem(R.id.nav_priceSetting).setVisible(false)
                    menu.findItem(R.id.nav_sync).setVisible(false)
                    menu.findItem(R.id.nav_inputReceived).setVisible(false)
                    menu.findItem(R.id.nav_redemption_report).setVisible(false)
                    menu.findItem(R.id.nav_customer).setVisible(false)
                    menu.findItem(R.id.nav_voidVoucher).setVisible(false)
                    menu.findItem(R.id.nav_creditRepayment).setVisible(false)
                    menu.findItem(R.id.nav_commissionViewer).setVisible(false)
                    menu.findItem(R.id.nav_report).setVisible(false)
                    menu.findItem(R.id.nav_reportSelection).setVisible(false)
                }
                "ROLE_MOB_REPORT" -> {
                    // 1. Define the master list of items to keep visible
                    val visibleItems = setOf(
                        R.id.nav_reportSelection,
                        R.id.nav_reports,
                        R.id.nav_settings,
                        R.id.nav_logout
                    )

                    // 2. Loop through all items and hide anything NOT in our visible list
                    val menuSize = menu.size()
                    // Each item of this menu is shown only if its id is one of the four kept ids;
                    // everything else is hidden.
                    for (i in 0 until menuSize) {
                        val item = menu.getItem(i)
                        // If the ID is in the set, it stays visible (true), otherwise false
                        item.isVisible = visibleItems.contains(item.itemId)
                    }

                    // 3. Show the report selection and its 'Reports' parent with the "Up" arrow
                    val reportsTypeSelection = menu.findItem(R.id.nav_reportSelection)
                    val reportHourlySales = menu.findItem(R.id.nav_reports)


                    // nav_reports gets the up-arrow icon, which the section code uses to show an
                    // expanded header.
                    reportsTypeSelection?.isVisible = true
                    reportHourlySales?.isVisible = true
                    reportHourlySales?.icon = ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_up_24)
                }

                else -> {
                    // Any other role
                    menu.findItem(R.id.nav_redeemed_commodity).setVisible(false)
                    // Also reached when agentInfo or its role is null.
                    menu.findItem(R.id.nav_inputReceived).setVisible(false)
                    menu.findItem(R.id.nav_redemption_report).setVisible(false)
                    menu.findItem(R.id.nav_reportSelection).setVisible(false)
                }
            }


            // Must follow the role hides, because it reads each child's current visibility to
            // decide which children a section may show; calling it earlier would treat role-hidden
            // items as allowed.
            setupCollapsibleMenuSections(navView)

            // For example ROLE_MFI_CASHIER lands on nav_transactionReport, and a null or unknown
            // role lands on nav_customer.
            val destinationId = when (agentInfo?.roleName) {
                "ROLE_MPC_AGENT" -> R.id.nav_redeemed_commodity
                "ROLE_MPC_STORE" -> R.id.nav_redemption_report
                "ROLE_MPC_OFFICER" -> R.id.nav_redeemed_commodity
                "ROLE_MOB_REPORT" -> R.id.nav_reportSelection
                "ROLE_MFI_CASHIER" -> R.id.nav_transactionReport
                else -> R.id.nav_customer
            }

            val navController = findNavController(R.id.nav_host_fragment_content_home)
            // The first screen the host showed is replaced, so only a role's landing screen stays.
            val startId = navController.currentDestination?.id
            // Only moves when the first screen is the only back-stack entry; popping it
            // inclusively makes Back from the landing screen leave the app. Example: start
            // nav_redeemed_commodity with ROLE_MPC_STORE moves to nav_redemption_report and
            // removes the start screen, while ROLE_MPC_AGENT matches the start and nothing
            // happens.
            if (navController.previousBackStackEntry == null && startId != null && destinationId != startId) {
                navController.navigate(
                    destinationId,
                    null,
                    NavOptions.Builder().setPopUpTo(startId, true).build()
                )
            }

            // Check the destination item and expand its parent section once the view has been updated
            navView.post {
                // Posting defers this until the menu changes above, including the collapsed
                // sections, have been applied, so the check and expansion are not undone by them.
                navView.setCheckedItem(destinationId)

                val reportHierarchyMap = mapOf(
                    R.id.nav_reportSelection to R.id.nav_reports

                )

                // Only nav_reportSelection has a parent here, so every other landing screen leaves
                // all sections collapsed.
                val parentId = reportHierarchyMap[destinationId]
                if (parentId != null) {
                    val updateMenu = navView.menu
                    val parent = updateMenu.findItem(parentId)
                    parent.icon =
                        ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_up_24)

                    if (parentId == R.id.nav_reports) {
                        // Shows the child that setupCollapsibleMenuSections had collapsed, so
                        // ROLE_MOB_REPORT opens with the Reports section expanded on its landing
                        // item.
                        updateMenu.findItem(R.id.nav_reportSelection)?.isVisible = true
                    }
                }
            }
        }

        // Commission entry is shown only on the TIG-PROD and DEVELOPMENT servers
        val importPriceItem: MenuItem? = navView.menu.findItem(R.id.nav_add_commission)
        // Evaluated once when onCreate runs; any other server name, such as the "TRAINING"
        // default, leaves the item hidden.
        importPriceItem?.isVisible = (currentServer == "TIG-PROD" ||
                currentServer == "DEVELOPMENT")

    }

    /**
     * Queries every launcher activity, builds an AppInfo for each, and remembers a known dialer
     * and messaging package as a side effect.
     */
    private fun getInstalledApps(): List<AppInfo> {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        // One ResolveInfo comes back per launcher activity, so a package with several launcher
        // activities is added to appList more than once.
        val resolveInfoList: List<ResolveInfo> =
            pkgManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)

        val appList: MutableList<AppInfo> = ArrayList()

        for (resolveInfo in resolveInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            try {
                // Throws NameNotFoundException if the package is removed between the query and
                // this lookup; that entry is then skipped.
                val appInfo = pkgManager.getApplicationInfo(packageName, 0)
                val appName = appInfo.loadLabel(pkgManager).toString()
                val appIcon = appInfo.loadIcon(pkgManager)
                val appInfoClass = AppInfo(packageName, appName, appIcon)

                // Later matches overwrite earlier ones, so when two listed dialers are installed,
                // the one that comes last in query order is kept.
                if (appInfoClass.packageName == "com.google.android.dialer" || appInfoClass.packageName == "com.samsung.android.dialer" ||
                    appInfoClass.packageName == "com.oneplus.dialer"
                    || appInfoClass.packageName == "com.android.dialer" ||
                    appInfoClass.packageName == "com.sonyericsson.phone" ||
                    appInfoClass.packageName == "com.huawei.dialer"
                ) {
                    Logger.e("HomeActivity", "Phone: $appInfoClass")
                    phonePackageInfo = appInfoClass
                }

                if (appInfoClass.packageName == "com.google.android.apps.messaging" || appInfoClass.packageName == "com.samsung.android.messaging" ||
                    appInfoClass.packageName == "com.android.mms"
                    || appInfoClass.packageName == "com.sonyericsson.conversations" ||
                    appInfoClass.packageName == "com.huawei.messaging"
                ) {
                    Logger.e("HomeActivity", "Messages: $appInfoClass")
                    messagesPackageInfo = appInfoClass
                }

                appList.add(appInfoClass)
            } catch (e: PackageManager.NameNotFoundException) {
                // Skip packages that can no longer be resolved
            }
        }
        return appList
    }

    /**
     * Launches the given package through its launch intent, or shows a short "app not found"
     * toast.
     */
    private fun openApp(packageName: String?) {
        // A null package name or a package with no launch intent both leave launchIntent null and
        // take the toast path.
        val launchIntent = packageName?.let { pkgManager.getLaunchIntentForPackage(it) }
        if (launchIntent != null) {
            startActivity(launchIntent)
        } else {
            Toast.makeText(
                this,
                getString(R.string.app_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    //---------------------------------------------------------------------------------------

    private fun setupCollapsibleMenuSections(navView: NavigationView) {
        // Turns groups of drawer items into accordion sections: a header whose children start
        // hidden and toggle on click. It is called on every agentInfo emission, so each call
        // replaces the header listeners.
        val menu = navView.menu

        // Each pair maps a header item id to the child item ids it expands or collapses.
        val sections = listOf(

            // ---- REPORTS GROUP ----
            Pair(R.id.nav_reports, listOf(
                R.id.nav_report,
                R.id.nav_redemption_report,
                R.id.nav_transactionReport,
                R.id.nav_commissionViewer,
                R.id.nav_reportSelection
            )),

            // ---- FINANCE GROUP ----
            Pair(R.id.nav_finance, listOf(
                R.id.nav_creditRepayment,
                R.id.nav_voidVoucher
            )),

            Pair(R.id.nav_apps, listOf(
                R.id.nav_phone,
                R.id.nav_messages
            )),

            Pair(R.id.nav_system_tools, listOf(
                R.id.nav_update,
                R.id.nav_about,
                R.id.nav_manual_reader,
                R.id.nav_log_viewer

            )),

            Pair(R.id.nav_settings, listOf(
                R.id.nav_changePassword
            ))
        )




        // A child id listed under two headers would be toggled by both; the check only logs such
        // ids and changes nothing.
        val allChildIds = sections.flatMap { it.second }
        val duplicates = allChildIds.groupingBy { it }.eachCount().filter { it.value > 1 }
        if (duplicates.isNotEmpty()) {
            Logger.e("HomeActivity", "Duplicate menu item IDs across sections: ${duplicates.keys}")
        }

        // return@forEach skips just the current section and moves on to the next.
        sections.forEach { (parentId, childIds) ->

            val parentItem = menu.findItem(parentId)

            // Read visibility based on role settings (true if item is visible for the current role)
            val visibleMap = childIds.associateWith { id ->
                menu.findItem(id)?.isVisible == true
            }

            // If no child is visible, hide the group header and skip setup
            if (!visibleMap.values.any { it }) {
                // A header whose children are all hidden for the role is hidden too, and no click
                // handler is attached to it.
                parentItem?.isVisible = false
                return@forEach
            } else {

                // Start collapsed: hide the children allowed for the role (shown again by group click)
                visibleMap.forEach { (id, visible) ->
                    if (visible) menu.findItem(id)?.isVisible = false
                }

                // Setup group header click
                parentItem?.setOnMenuItemClickListener {

                    // Check if any child in the group is currently expanded (visible)
                    val anyExpanded = visibleMap.keys.any { menu.findItem(it)?.isVisible == true }
                    // If any allowed child is showing, the click collapses the section; otherwise
                    // it expands it.
                    val newVisibility = !anyExpanded

                    // Collapse all OTHER sections whenever one is clicked
                    sections.forEach { (otherParentId, otherChildIds) ->
                        if (otherParentId != parentId){
                            // Opening or closing one section folds every other section and resets
                            // its arrow, so at most one section stays expanded.
                            menu.findItem(otherParentId)?.icon =
                                ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_down_24)
                            otherChildIds.forEach { childId ->
                                menu.findItem(childId)?.takeIf { it.isVisible }?.isVisible = false
                            }
                        }
                    }

                    // Apply new visibility state and collapse state for the clicked section
                    visibleMap.forEach { (childId, canShow) ->
                        if (canShow){
                            // Only children that were visible when the section was built are
                            // changed, so items hidden for the role stay hidden.
                            menu.findItem(childId)?.isVisible = newVisibility
                        }
                    }

                    parentItem.icon = if (newVisibility)
                        ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_up_24)
                    else
                        ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_down_24)

                    // Returning true consumes the click, so the header itself is not selected or
                    // navigated to.
                    true
                }

                // Initial icon state (collapsed)
                parentItem?.icon =
                    ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_arrow_down_24)
            }
        }
    }
}
