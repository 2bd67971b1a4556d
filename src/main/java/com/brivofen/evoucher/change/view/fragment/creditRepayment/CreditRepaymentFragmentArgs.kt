/*
 * Holds the single loan_balance_uuid navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under that same key. The argument is nullable but still required. A key that is
 * present but mapped to null gives a null uuid, while a missing key throws
 * IllegalArgumentException.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreditRepaymentFragmentArgs(
    val loanBalanceUuid: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores a null uuid as a key with a null value, so fromBundle reads it back as
        // present.
        result.putString("loan_balance_uuid", this.loanBalanceUuid)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("loan_balance_uuid", this.loanBalanceUuid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditRepaymentFragmentArgs {
            // The class loader is set before any key is read, so the bundle unpacks its contents
            // with this class's loader.
            bundle.classLoader = CreditRepaymentFragmentArgs::class.java.classLoader
            val __loanBalanceUuid : String?
            if (bundle.containsKey("loan_balance_uuid")) {
                __loanBalanceUuid = bundle.getString("loan_balance_uuid")
            } else {
                throw IllegalArgumentException("Required argument \"loan_balance_uuid\" is missing and does not have an android:defaultValue")
            }
            return CreditRepaymentFragmentArgs(__loanBalanceUuid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreditRepaymentFragmentArgs {
            val __loanBalanceUuid : String?
            if (savedStateHandle.contains("loan_balance_uuid")) {
                // A stored null comes back as null here, which the nullable field accepts.
                __loanBalanceUuid = savedStateHandle["loan_balance_uuid"]
            } else {
                throw IllegalArgumentException("Required argument \"loan_balance_uuid\" is missing and does not have an android:defaultValue")
            }
            return CreditRepaymentFragmentArgs(__loanBalanceUuid)
        }
    }
}
