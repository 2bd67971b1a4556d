/*
 * Shows the outcome of a telebirr payment in a bottom sheet. It reads the status string from the
 * view model it shares with its parent fragment. Each status sets the image, the message and which
 * button is shown. Only a "Paid" status enables the button that navigates to the entitlement
 * screen. The view binding exists only between onCreateView and onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.payWithTelebirr.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.DialogFragmentTelebirrPaymentStatusBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrFragmentDirections
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.PayWithTelebirrViewModel

class PayWithTelebirrPaymentStatusDialogFragment : BottomSheetDialogFragment() {

    private var _binding: DialogFragmentTelebirrPaymentStatusBinding? = null
    /**
     * Scoping to requireParentFragment() gives this sheet the parent's view model instance, so
     * status updates made there reach the observer below; it throws if the sheet is not shown as a
     * child of a fragment.
     */
    private val viewModel: PayWithTelebirrViewModel by viewModels({ requireParentFragment() })
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Used here as the tag for logging the payment response.
         */
        const val TAG = "PaymentStatusDialogFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentTelebirrPaymentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paymentStatusImage: ImageView = binding.paymentStatusImage
        val paymentStatusText: TextView = binding.paymentStatusText
        val entitleButton: Button = binding.entitleButton
        val dismissButton: Button = binding.dismissButton

        // Initialize the button in a disabled state
        entitleButton.isEnabled = false

        // Set the click listener for the entitleButton, but it should be disabled initially
        entitleButton.setOnClickListener {
            // Passes the voucher's uuid and the customer id, with a null customerUUID sent as an
            // empty string.
            findNavController().navigate(
                PayWithTelebirrFragmentDirections.actionPayWithTelebirrFragmentToEntitlementCommodityFragment(
                    viewModel.customerUUID ?: "", viewModel.voucher.uuid
                )
            )
        }

        // Set the click listener for the dismissButton
        dismissButton.setOnClickListener {
            // Dismiss the bottom sheet when clicked
            dismiss()
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed and the cached
        // views below are no longer touched.
        viewModel.paymentResponse.observe(viewLifecycleOwner) { result ->
            Logger.e(TAG, "Payment Response: $result")
            // Matching ignores case, so "PAID" counts as Paid; any other value leaves the current
            // state, e.g. the disabled entitle button from setup.
            when {
                result.equals("Paid", ignoreCase = true) -> {
                    entitleButton.isEnabled = true // Enable the entitle button
                    entitleButton.visibility = View.VISIBLE
                    dismissButton.visibility = View.GONE
                    paymentStatusImage.setImageResource(R.drawable.success)
                    paymentStatusText.text = getString(R.string.payment_successful)
                }
                result.equals("Pending", ignoreCase = true) -> {
                    entitleButton.isEnabled = false // Keep the entitle button disabled
                    entitleButton.visibility = View.GONE
                    dismissButton.visibility = View.VISIBLE
                    paymentStatusImage.setImageResource(R.drawable.pending_payment)
                    paymentStatusText.text = getString(R.string.payment_pending)
                }
                result.equals("Rejected", ignoreCase = true) -> {
                    entitleButton.isEnabled = false // Keep the entitle button disabled
                    entitleButton.visibility = View.GONE
                    dismissButton.visibility = View.VISIBLE
                    paymentStatusImage.setImageResource(R.drawable.declined)
                    paymentStatusText.text = getString(R.string.payment_rejected)
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold its destroyed views.
        _binding = null
    }
}
