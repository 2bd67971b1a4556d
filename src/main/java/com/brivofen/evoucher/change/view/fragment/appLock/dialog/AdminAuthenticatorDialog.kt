/*
 * Shows a dialog where an admin types a password, hands the entry to the AppLockViewModel shared
 * with the parent fragment, and closes. The view binding is created in onCreateView, listeners are
 * attached in onViewCreated, and the binding is cleared in onDestroyView, so the binding may only
 * be read between those calls. The authenticate button is enabled only while the field holds text,
 * and the keyboard's editor action reuses the button's click path.
 */
package com.brivofen.evoucher.change.view.fragment.appLock.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brivofen.evoucher.change.databinding.DialogFragmentAdminAuthenticatorBinding
import com.brivofen.evoucher.change.view.fragment.appLock.AppLockViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdminAuthenticatorDialog : Hilt_AdminAuthenticatorDialog() {
    companion object {
        private const val TAG = "AdminAuthenticatorDialog"
    }

    private var _binding: DialogFragmentAdminAuthenticatorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment so that the parent observes what validatePassword produces;
     * requireParentFragment throws unless this dialog is shown as a child fragment.
     */
    private val viewModel: AppLockViewModel by viewModels(ownerProducer = {requireParentFragment()})
    private var enteredPin: String = "1234"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFragmentAdminAuthenticatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.adminPasswordInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit, so clearing the field disables the button again.
                binding.btnAuthenticate.isEnabled = p0.toString().isNotEmpty()
            }
        })

        // Any editor action, such as the keyboard's Done key, goes through the button's click
        // handler when the button is enabled. Returning true marks the action as consumed.
        binding.adminPasswordInput.editText?.setOnEditorActionListener { _, _, _ ->
            if (binding.btnAuthenticate.isEnabled) {
                binding.btnAuthenticate.callOnClick()
            }
            true
        }

        binding.btnAuthenticate.setOnClickListener {
            // Replaces the field's initial value with the text present at click time.
            enteredPin = binding.adminPasswordInput.editText?.text.toString()
            viewModel.validatePassword(enteredPin)
            // Closes right after the call without waiting for an outcome; reacting to the
            // validation result is left to observers of the shared view model.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
