/*
 * Shows a cashier login dialog used to approve voiding a voucher, validating username and password
 * as the user types and passing them to a view model shared with the parent fragment. Typing
 * triggers the validation listeners, which toggle field errors and the login button. Submitting
 * shows a progress indicator and calls login on the view model. The dialog then closes once a
 * non-null login result carrying an error or a success is observed.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.DialogFragmentCashierLoginBinding
import com.brivofen.evoucher.change.domain.util.isPasswordValid
import com.brivofen.evoucher.change.domain.util.isUserNameValid
import com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoidApprovalCashierLoginDialog : Hilt_VoidApprovalCashierLoginDialog() {

    private var _binding: DialogFragmentCashierLoginBinding? = null
    // This property is only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this dialog reuses the parent's VoidVoucherViewModel
     * instance, and login results land where the parent can also observe them.
     */
    private val viewModel: VoidVoucherViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created here and cleared in onDestroyView, which keeps every binding
        // access inside that window.
        _binding = DialogFragmentCashierLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val usernameInput = binding.usernameInput
        val passwordInput = binding.passwordInput
        val introText = binding.introText
        val btnLogin = binding.btnLogin
        val loading = binding.loading

        introText.text = getText(R.string.cashier_login_to_void)

        // Listeners are attached before the userName observer below, so a prefilled name set
        // through setText already passes through username validation.
        validation(usernameInput, btnLogin, passwordInput)

        viewModel.userName.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only non-null names are written. This setText fires the username text listener,
                // which sets the error state and the button for the filled-in value.
                usernameInput.editText?.setText(it)
            }
        }

        // A null result is ignored. Otherwise the spinner is hidden, and the dialog stays open
        // only if neither error nor success is set.
        viewModel.loginResult.observe(viewLifecycleOwner){loginResult->
            if (loginResult == null) return@observe
            loading.visibility = View.GONE
            loginResult.error?.let {

                dismiss()
            }

            loginResult.success?.let {

                dismiss()
            }
        }

        // The keyboard Done action submits only when neither field currently shows an error,
        // mirroring the rules the login button follows.
        passwordInput.editText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE ->
                    if (!passwordInput.isErrorEnabled && !usernameInput.isErrorEnabled) {
                        loginSubmit()
                    }
            }
            // Returning false leaves the action unconsumed, so the platform's default Done
            // handling still runs.
            false
        }

        btnLogin.setOnClickListener {
            loginSubmit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The login button is enabled only when the password reaches a valid state. A username turning
     * valid enables the button again if the password is valid.
     */
    private fun validation(
        usernameEditText: TextInputLayout,
        loginButton: Button,
        passwordEditText: TextInputLayout

    ) {
        // Runs after every edit. A blank name reports the field as required and an invalid one
        // reports it as not valid, and either case disables the button.
        usernameEditText.editText?.addTextChangedListener {
            val input = usernameEditText.editText?.text.toString()
            when {
                input.isBlank() -> {
                    usernameEditText.isErrorEnabled = true
                    usernameEditText.error = getString(R.string.is_required, usernameEditText.hint)
                    loginButton.isEnabled = false
                }
                !isUserNameValid(input) -> {
                    usernameEditText.isErrorEnabled = true
                    usernameEditText.error = getString(R.string.is_valid, usernameEditText.hint)
                    loginButton.isEnabled = false
                }
                else -> {
                    usernameEditText.isErrorEnabled = false
                    val password = passwordEditText.editText?.text.toString()
                    // Re-checks the password, so a valid username with a blank password leaves the
                    // button disabled.
                    loginButton.isEnabled = password.isNotBlank() && isPasswordValid(password)
                }
            }
        }

        // Same blank and invalid checks for the password. A valid password enables the button
        // without looking at the username.
        passwordEditText.editText?.addTextChangedListener {
            val input = passwordEditText.editText?.text.toString()
            when {
                input.isBlank() -> {
                    passwordEditText.isErrorEnabled = true
                    passwordEditText.error = getString(R.string.is_required, passwordEditText.hint)
                    loginButton.isEnabled = false
                }
                !isPasswordValid(input) -> {
                    passwordEditText.isErrorEnabled = true
                    passwordEditText.error = getString(R.string.invalid_password, passwordEditText.hint)
                    loginButton.isEnabled = false
                }
                else -> {
                    passwordEditText.isErrorEnabled = false
                    loginButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Reads both fields at the moment of submission, and the outcome arrives later through the
     * loginResult observer.
     */
    private fun loginSubmit() {
        binding.loading.visibility = View.VISIBLE
        viewModel.login(binding.usernameInput.editText?.text.toString(), binding.passwordInput.editText?.text.toString())
    }


}
