/*
 * Inflates each graph with a NavigatorProvider that holds only a graph navigator and a fragment
 * navigator. Each test passes pairs of a source id and a NavDirections from the generated
 * Directions classes to check, which records a message for every broken link instead of stopping
 * at the first. Each test asserts once on the full list and then requires every direct node of the
 * graph to name a class in the fragment package ending in Fragment. The home test also checks
 * destinations and one action that code reaches by id, for which no Directions call is built here.
 */
package com.brivofen.evoucher.change

import android.app.Application
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.data.model.RedemptionDetails
import com.brivofen.evoucher.change.view.fragment.about.AboutFragmentDirections
import com.brivofen.evoucher.change.view.fragment.addCommission.AddCommissionFragmentDirections
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminFragmentDirections
import com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalFragmentDirections
import com.brivofen.evoucher.change.view.fragment.changeIp.ChangeIpFragmentDirections
import com.brivofen.evoucher.change.view.fragment.changePassword.ChangePasswordFragmentDirections
import com.brivofen.evoucher.change.view.fragment.commissionViewer.CommissionViewerFragmentDirections
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentFragmentDirections
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragmentDirections
import com.brivofen.evoucher.change.view.fragment.customerCredit.CustomerCreditFragmentDirections
import com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentFragmentDirections
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityFragmentDirections
import com.brivofen.evoucher.change.view.fragment.input.InputFragmentDirections
import com.brivofen.evoucher.change.view.fragment.inputBalance.InputEndingBalanceFragmentDirections
import com.brivofen.evoucher.change.view.fragment.inputReceived.InputReceivedFragmentDirections
import com.brivofen.evoucher.change.view.fragment.login.LoginFragmentDirections
import com.brivofen.evoucher.change.view.fragment.logviewer.LogViewerFragmentDirections
import com.brivofen.evoucher.change.view.fragment.manualReader.ManualReaderFragmentDirections
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrFragmentDirections
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingFragmentDirections
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionFragmentDirections
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutFragmentDirections
import com.brivofen.evoucher.change.view.fragment.redemptionReport.RedemptionReportFragmentDirections
import com.brivofen.evoucher.change.view.fragment.report.ReportFragmentDirections
import com.brivofen.evoucher.change.view.fragment.reports.ReportsFragmentDirections
import com.brivofen.evoucher.change.view.fragment.sync.both.SyncFragmentDirections
import com.brivofen.evoucher.change.view.fragment.transactionReport.TransactionReportFragmentDirections
import com.brivofen.evoucher.change.view.fragment.update.UpdateFragmentDirections
import com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherFragmentDirections
import com.brivofen.evoucher.change.view.fragment.voucher.VoucherFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Loads main_navigation and home_navigation (graph mobile_navigation) and checks that each action
 * the Directions classes build leaves from their screen, reaches a destination of the same graph
 * and that the destination declares every argument the action passes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphsTest {

    /** Creates the fragment destinations of a graph; it never navigates. */
    @Navigator.Name("fragment")
    private class FragmentDestinations : Navigator<FragmentNavigator.Destination>() {
        /**
         * The Navigator.Name annotation on this class lets NavInflater map fragment elements to
         * it; FragmentNavigator itself would need a FragmentManager.
         */
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    private fun inflate(graph: Int): NavGraph {
        // NavGraphNavigator handles the navigation elements and FragmentDestinations the fragment
        // elements; a graph that uses any other kind of destination fails to inflate here.
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentDestinations())
        return NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(graph)
    }

    /**
     * Follows one action from the source node, through its action, to the destination and the
     * destination's arguments, and records one message at the first step that breaks.
     */
    private fun check(graph: NavGraph, from: Int, directions: NavDirections, failures: MutableList<String>) {
        val res = RuntimeEnvironment.getApplication().resources
        val action = res.getResourceEntryName(directions.actionId)
        // Global actions are declared on the graph element, so the graph itself is the source when
        // from equals its id.
        val source = if (from == graph.id) graph else graph.findNode(from)
        if (source == null) {
            failures += "$action: no destination ${res.getResourceEntryName(from)}"
            return
        }
        val navAction = source.getAction(directions.actionId)
        // A null action means the Directions class builds an action id that the source cannot
        // resolve.
        if (navAction == null) {
            failures += "$action: not an action of ${res.getResourceEntryName(from)}"
            return
        }
        // The destination is looked up in this graph only, so an action that leads into another
        // graph is reported.
        val target = graph.findNode(navAction.destinationId)
        if (target == null) {
            failures += "$action: its destination is not in the graph"
            return
        }
        // Only argument names are compared: types and defaults are not checked, and a destination
        // argument the action leaves unset causes no failure.
        for (key in directions.arguments.keySet()) {
            if (!target.arguments.containsKey(key)) failures += "$action: ${target.displayName} lacks argument $key"
        }
    }

    @Test
    fun mainNavigationHoldsTheSignInActions() {
        val graph = inflate(R.navigation.main_navigation)
        // The graph id and start destination are asserted before the actions, so a wrong or
        // renamed graph fails at once.
        assertEquals(R.id.main_navigation_xml, graph.id)
        assertEquals(R.id.loginFragment, graph.startDestinationId)
        val failures = mutableListOf<String>()
        // Each pair names the screen the action should leave from; check fails the pair if that
        // screen cannot resolve the action.
        listOf(
            R.id.loginFragment to LoginFragmentDirections.actionLoginFragmentToAdminFragment(),
            R.id.loginFragment to LoginFragmentDirections.actionLoginFragmentToChangePasswordFragment(),
            R.id.loginFragment to LoginFragmentDirections.actionLoginFragmentToSyncDownloadFragment(),
            R.id.loginFragment to LoginFragmentDirections.actionLoginFragmentToChangeIpFragment(),
            R.id.adminFragment to AdminFragmentDirections.actionAdminFragmentToLoginFragment(),
            R.id.adminFragment to AdminFragmentDirections.actionAdminFragmentToNavAppLock(),
            R.id.changeIpFragment to ChangeIpFragmentDirections.actionChangeIpFragmentToLoginFragment(),
            R.id.changePasswordFragment to ChangePasswordFragmentDirections.actionChangePasswordFragmentToSyncDownloadFragment(),
        ).forEach { (from, directions) -> check(graph, from, directions, failures) }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Destination class names are checked only after all action checks have passed.
        assertFragmentClasses(graph)
    }

    @Test
    fun homeNavigationHoldsEveryHomeAction() {
        val graph = inflate(R.navigation.home_navigation)
        // home_navigation declares its graph with the id mobile_navigation, so the global action
        // row below uses graph.id as its source.
        assertEquals(R.id.mobile_navigation, graph.id)
        // These values only have to satisfy the Directions builders; check reads the argument
        // keys, not their contents.
        val inputs = arrayOf(InputCommodity(commodityId = 1, type = "Urea", unit = "quintal"))
        val redemption = RedemptionDetails(
            customerFullName = "A", generationDate = 0L, expiryDate = 0L, status = 1, paymentOption = 1,
            redemptionInput = mutableListOf()
        )
        val failures = mutableListOf<String>()
        // The first row comes from MobileNavigationDirections and is checked from the graph
        // itself; every other row starts from a screen of the graph.
        listOf(
            graph.id to MobileNavigationDirections.actionNavCustomer(),
            R.id.nav_customer to CustomerFragmentDirections.actionNavCustomerToInputFragment("c"),
            R.id.nav_customer to CustomerFragmentDirections.actionNavCustomerToEnrollmentFragment(null),
            R.id.nav_customer to CustomerFragmentDirections.actionNavCustomerToVoucherFragment("c"),
            R.id.nav_customer to CustomerFragmentDirections.actionNavCustomerToCustomerCreditFragment("c"),
            R.id.nav_customer to CustomerFragmentDirections.actionNavCustomer(),
            R.id.inputFragment to InputFragmentDirections.actionInputFragmentToCashierApprovalFragment(inputs, "c"),
            R.id.inputFragment to InputFragmentDirections.actionNavCustomer(),
            R.id.voucherFragment to VoucherFragmentDirections.actionVoucherFragmentToEntitlementCommodityFragment("c", "v"),
            R.id.voucherFragment to VoucherFragmentDirections.actionNavCustomer(),
            R.id.customerCreditFragment to CustomerCreditFragmentDirections.actionCustomerCreditFragmentToNavCreditRepayment("l"),
            R.id.customerCreditFragment to CustomerCreditFragmentDirections.actionNavCustomer(),
            R.id.cashierApprovalFragment to
                CashierApprovalFragmentDirections.actionCashierApprovalFragmentToEntitlementCommodityFragment("c", "v"),
            R.id.cashierApprovalFragment to
                CashierApprovalFragmentDirections.actionCashierApprovalFragmentToPayWithTelebirrFragment("c", "v"),
            R.id.cashierApprovalFragment to CashierApprovalFragmentDirections.actionNavCustomer(),
            R.id.entitlementCommodityFragment to
                EntitlementCommodityFragmentDirections.actionEntitlementCommodityFragmentToPayWithTelebirr2("c", "v"),
            R.id.entitlementCommodityFragment to EntitlementCommodityFragmentDirections.actionNavCustomer(),
            R.id.pay_with_telebirr to
                PayWithTelebirrFragmentDirections.actionPayWithTelebirrFragmentToEntitlementCommodityFragment("c", "v"),
            R.id.pay_with_telebirr to PayWithTelebirrFragmentDirections.actionNavCustomer(),
            R.id.nav_redeemed_commodity to
                RedemptionFragmentDirections.actionNavRedeemedCommodityToRedeemedCheckoutFragment(redemption),
            R.id.nav_redeemed_commodity to RedemptionFragmentDirections.actionNavCustomer(),
            R.id.nav_voidVoucher to VoidVoucherFragmentDirections.actionNavVoidVoucherToNavCustomer(),
            R.id.nav_voidVoucher to VoidVoucherFragmentDirections.actionNavCustomer(),
            R.id.nav_inputReceived to InputEndingBalanceFragmentDirections.actionNavInputReceivedToInputReceivedFragment(),
            R.id.nav_inputReceived to InputEndingBalanceFragmentDirections.actionNavCustomer(),
            R.id.enrollmentFragment to EnrollmentFragmentDirections.actionNavCustomer(),
            R.id.nav_creditRepayment to CreditRepaymentFragmentDirections.actionNavCustomer(),
            R.id.nav_priceSetting to PriceSettingFragmentDirections.actionNavCustomer(),
            R.id.nav_redemption_report to RedemptionReportFragmentDirections.actionNavCustomer(),
            R.id.nav_report to ReportFragmentDirections.actionNavCustomer(),
            R.id.nav_add_commission to AddCommissionFragmentDirections.actionNavCustomer(),
            R.id.nav_log_viewer to LogViewerFragmentDirections.actionNavCustomer(),
            R.id.nav_update to UpdateFragmentDirections.actionNavCustomer(),
            R.id.nav_sync to SyncFragmentDirections.actionNavCustomer(),
            R.id.nav_commissionViewer to CommissionViewerFragmentDirections.actionNavCustomer(),
            R.id.nav_transactionReport to TransactionReportFragmentDirections.actionNavCustomer(),
            R.id.nav_manual_reader to ManualReaderFragmentDirections.actionNavCustomer(),
            R.id.nav_reportsFragment to ReportsFragmentDirections.actionNavCustomer(),
            R.id.redeemedCheckoutFragment to RedemptionCheckoutFragmentDirections.actionNavCustomer(),
            R.id.nav_about to AboutFragmentDirections.actionNavCustomer(),
            R.id.inputReceivedFragment to InputReceivedFragmentDirections.actionNavCustomer(),
        ).forEach { (from, directions) -> check(graph, from, directions, failures) }

        // Navigated to by id: the report selection's action, and the drawer's and HomeActivity's destinations.
        val reportSelection = graph.findNode(R.id.nav_reportSelection)?.getAction(R.id.action_reportSelection_to_reportFragment)
        // A missing node or action leaves reportSelection null, and the resulting null destination
        // id fails the comparison too.
        if (reportSelection?.destinationId != R.id.nav_reportsFragment) failures += "action_reportSelection_to_reportFragment"
        // Only the presence of these destinations is checked, not any action leading to them.
        listOf(
            R.id.nav_about, R.id.nav_update, R.id.nav_customer, R.id.nav_redeemed_commodity, R.id.nav_voidVoucher,
            R.id.nav_changePassword, R.id.nav_priceSetting, R.id.nav_report, R.id.nav_sync, R.id.nav_inputReceived,
            R.id.nav_commissionViewer, R.id.nav_creditRepayment, R.id.nav_transactionReport, R.id.nav_redemption_report,
            R.id.nav_add_commission, R.id.nav_manual_reader, R.id.nav_log_viewer, R.id.nav_reportSelection,
        ).filter { graph.findNode(it) == null }.forEach {
            failures += "no destination ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(it)}"
        }
        // Failures from the action rows, the report selection action and the id list are reported
        // together.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertFragmentClasses(graph)
    }

    private fun assertFragmentClasses(graph: NavGraph) {
        // Iterating a NavGraph visits its direct child nodes; a nested graph among them would fail
        // the cast to FragmentNavigator.Destination.
        for (node in graph) {
            val name = (node as FragmentNavigator.Destination).className
            // The class name is the assertion message, so a failure shows which destination broke
            // the rule.
            assertTrue(name, name.startsWith("com.brivofen.evoucher.change.view.fragment.") && name.endsWith("Fragment"))
        }
    }
}
