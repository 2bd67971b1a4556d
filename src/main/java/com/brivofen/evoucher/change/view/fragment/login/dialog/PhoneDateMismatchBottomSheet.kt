/*
 * Shows a bottom sheet with a message chosen by the caller and three actions: open the system date
 * settings, continue once through a callback the caller sets, or dismiss. newInstance stores the
 * message resource and the continue flag in the fragment arguments, so both survive recreation,
 * and onViewCreated reads them back. Every button closes the sheet with dismissAllowingStateLoss.
 */
package com.brivofen.evoucher.change.view.fragment.login.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivofen.evoucher.change.databinding.DialogPhoneDateMismatchBinding

class PhoneDateMismatchBottomSheet : BottomSheetDialogFragment() {

    private var _binding: DialogPhoneDateMismatchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    private val messageResId: Int
        get() = requireArguments().getInt(ARG_MESSAGE_RES_ID)

    private val showContinueButton: Boolean
        get() = requireArguments().getBoolean(ARG_SHOW_CONTINUE, false)

    /**
     * This callback is not kept in the arguments, so it is null after the sheet is recreated, and
     * the continue button then only dismisses.
     */
    var onContinueOnce: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPhoneDateMismatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageText.setText(messageResId)

        binding.btnSetAutomaticTime.setOnClickListener {
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            // Closes the sheet even after the host has saved its state, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }

        binding.btnContinueOnce.isVisible = showContinueButton
        binding.btnContinueOnce.setOnClickListener {
            onContinueOnce?.invoke()
            dismissAllowingStateLoss()
        }

        binding.btnDismiss.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view from being held while the fragment lives
        // on.
        _binding = null
    }

    companion object {
        private const val ARG_MESSAGE_RES_ID = "arg_message_res_id"
        private const val ARG_SHOW_CONTINUE = "arg_show_continue"

        fun newInstance(
            @androidx.annotation.StringRes messageResId: Int,
            showContinue: Boolean
        ): PhoneDateMismatchBottomSheet {
            return PhoneDateMismatchBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MESSAGE_RES_ID, messageResId)
                    putBoolean(ARG_SHOW_CONTINUE, showContinue)
                }
            }
        }
    }
}
