/*
 * A dialog that collects a cashier's username and password, checks them as they are typed, and
 * passes them to the credit-repayment view model shared with the parent fragment. Text watchers
 * set an error flag on each input and turn the login button on or off. The button, or the
 * keyboard's Done action, shows the progress bar and calls login. The dialog observes the view
 * model's login result and closes on either outcome. It also fills in the username from the view
 * model.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.DialogFragmentCashierLoginBinding
import com.brivofen.evoucher.change.domain.util.isPasswordValid
import com.brivofen.evoucher.change.domain.util.isUserNameValid
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CashierApprovalLoginDialogFragment : DialogFragment() {
    private var _binding: DialogFragmentCashierLoginBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val binding: DialogFragmentCashierLoginBinding
        get() = checkNotNull(_binding)

    // Shared with the parent fragment
    private val viewModel: CreditRepaymentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DialogFragmentCashierLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val usernameEditText = binding.usernameInput
        val passwordEditText = binding.passwordInput
        val loginButton = binding.btnLogin
        val loadingProgressBar = binding.loading

        // Listeners are attached before the userName observer runs, so a prefilled name also goes
        // through the username check.
        validation(usernameEditText, loginButton, passwordEditText)

        // Submits only when neither input has its error flag set. Returning false leaves the
        // keyboard's default Done handling in place.
        passwordEditText.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE &&
                !passwordEditText.isErrorEnabled && !usernameEditText.isErrorEnabled
            ) {
                loginSubmit()
            }
            false
        }

        viewModel.userName.observe(viewLifecycleOwner) {
            it?.let {
                usernameEditText.editText?.setText(it)
            }
        }

        viewModel.loginResult.observe(viewLifecycleOwner) {
            // A null result is ignored and leaves the progress bar showing.
            val loginResult = it ?: return@observe

            loadingProgressBar.visibility = View.GONE

            // Error and success both just close the dialog; no error message is shown here.
            loginResult.error?.let {
                dismiss()
            }

            loginResult.success?.let {
                dismiss()
            }
        }

        loginButton.setOnClickListener {
            loginSubmit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold onto them after its view is
        // destroyed.
        _binding = null
    }

    private fun validation(
        usernameEditText: TextInputLayout,
        loginButton: Button,
        passwordEditText: TextInputLayout
    ) {
        usernameEditText.editText?.addTextChangedListener(afterTextChanged = {
            if (usernameEditText.editText?.text.toString().isBlank()) {
                // Any username error disables the button.
                usernameEditText.isErrorEnabled = true
                usernameEditText.error = getString(R.string.is_required, usernameEditText.hint)
                loginButton.isEnabled = false
            } else if (!isUserNameValid(usernameEditText.editText?.text.toString())) {
                usernameEditText.isErrorEnabled = true
                usernameEditText.error = getString(R.string.is_valid, usernameEditText.hint)
                loginButton.isEnabled = false
            } else {
                // Clearing the username error does not turn the button back on; only the password
                // watcher does that.
                usernameEditText.isErrorEnabled = false
            }
        })

        passwordEditText.editText?.addTextChangedListener(afterTextChanged = {
            if (passwordEditText.editText?.text.toString().isBlank()) {
                passwordEditText.isErrorEnabled = true
                passwordEditText.error = getString(R.string.is_required, passwordEditText.hint)
                loginButton.isEnabled = false
            } else if (!isPasswordValid(passwordEditText.editText?.text.toString())) {
                passwordEditText.isErrorEnabled = true
                passwordEditText.error =
                    getString(R.string.invalid_password, passwordEditText.hint)
                loginButton.isEnabled = false
            } else {
                passwordEditText.isErrorEnabled = false
                // Enables the button only if the username has no error flag. For example, a valid
                // password with a blank username keeps it disabled.
                loginButton.isEnabled = !usernameEditText.isErrorEnabled
            }
        })
    }

    private fun loginSubmit() {
        // The bar stays visible until a non-null login result arrives and the observer hides it.
        binding.loading.visibility = View.VISIBLE
        viewModel.login(
            username = binding.usernameInput.editText?.text.toString(),
            password = binding.passwordInput.editText?.text.toString()
        )
    }
}
