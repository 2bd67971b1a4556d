/*
 * Builds the typed navigation requests that leave the cashier approval screen. Each private data
 * class pairs one fixed action id from R with string arguments. Those arguments are packed into a
 * Bundle under the keys the destination looks up. Callers get these requests only through the
 * companion's factory methods, which return plain NavDirections for a NavController to follow. The
 * customer action is delegated to MobileNavigationDirections rather than built here.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivofen.evoucher.change.MobileNavigationDirections
import com.brivofen.evoucher.change.R

/**
 * The private constructor means this class is never instantiated; callers use only its companion.
 */
class CashierApprovalFragmentDirections private constructor() {
    /**
     * As a data class, two requests with equal customerUuid and voucherSaleUuid compare equal.
     */
    private data class ActionCashierApprovalFragmentToEntitlementCommodityFragment(
        val customerUuid: String,
        val voucherSaleUuid: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_cashierApprovalFragment_to_entitlementCommodityFragment

        /**
         * The getter builds a fresh Bundle on every read, so editing one returned Bundle cannot
         * affect a later navigation.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The key strings are the names the destination reads its arguments by.
                    putString("customer_uuid", this@ActionCashierApprovalFragmentToEntitlementCommodityFragment.customerUuid)
                    putString("voucher_sale_uuid", this@ActionCashierApprovalFragmentToEntitlementCommodityFragment.voucherSaleUuid)
                }
            }
    }

    private data class ActionCashierApprovalFragmentToPayWithTelebirrFragment(
        val customerUuid: String,
        val voucher: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_cashierApprovalFragment_to_payWithTelebirrFragment

        /**
         * Same pattern as above; only the action id and the second key differ.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("customer_uuid", this@ActionCashierApprovalFragmentToPayWithTelebirrFragment.customerUuid)
                    putString("voucher", this@ActionCashierApprovalFragmentToPayWithTelebirrFragment.voucher)
                }
            }
    }

    companion object {
        fun actionCashierApprovalFragmentToEntitlementCommodityFragment(
            customerUuid: String,
            voucherSaleUuid: String
        ): NavDirections =
            ActionCashierApprovalFragmentToEntitlementCommodityFragment(
                customerUuid,
                voucherSaleUuid
            )

        /**
         * This passes through the shared action from the top-level graph, so it targets the same
         * destination from any screen.
         */
        fun actionNavCustomer(): NavDirections =
            MobileNavigationDirections.actionNavCustomer()

        fun actionCashierApprovalFragmentToPayWithTelebirrFragment(
            customerUuid: String,
            voucher: String
        ): NavDirections =
            ActionCashierApprovalFragmentToPayWithTelebirrFragment(
                customerUuid,
                voucher
            )
    }
}
