/*
 * A dialog collects a store username and password, checks both as the user types, and sends them
 * to the parent fragment's RedemptionViewModel for a store login. The view model belongs to the
 * parent fragment, so the prefilled username and the login result come through state the parent
 * shares. Text listeners on each field enable the login button only while both fields pass
 * validation. Submitting by button or keyboard Done shows the progress bar and calls storeLogin,
 * and any non-null result hides it and closes the dialog.
 */
package com.brivofen.evoucher.change.view.fragment.redemption.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentStoreApprovalDialogBinding
import com.brivofen.evoucher.change.domain.util.isPasswordValid
import com.brivofen.evoucher.change.domain.util.isUserNameValid
import com.brivofen.evoucher.change.view.fragment.cashierApproval.OperationResult
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoreApprovalDialogFragment : Hilt_StoreApprovalDialogFragment() {

    private var _binding: FragmentStoreApprovalDialogBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    // Shared with the parent fragment so the login result reaches it
    private val viewModel: RedemptionViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentStoreApprovalDialogBinding.inflate(inflater, container,false)
        return binding.root
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val usernameEditText = binding.usernameInput
        val passwordEditText = binding.passwordInput
        val loginButton = binding.btnLogin
        val loadingProgressBar = binding.loading

        // The listeners go on before the observer below fills in the username, so a prefilled name
        // is validated too and sets the button and error state.
        validation(usernameEditText, loginButton, passwordEditText)

        viewModel.userName.observe(viewLifecycleOwner, Observer {
            // A null name is ignored, which leaves whatever the user has already typed.
            it?.let {
                usernameEditText.editText?.setText(it)
            }
        })

        viewModel.loginResult.observe(viewLifecycleOwner, Observer<OperationResult?> {
            // A null result is skipped and the dialog stays open with the progress bar still
            // showing.
            val loginResult = it ?: return@Observer

            loadingProgressBar.visibility = View.GONE
            // Error and success both close the dialog, so it never stays open after a result
            // arrives.
            if (loginResult.error != null) {
                dismiss()
            }
            if (loginResult.success != null) {
                dismiss()
            }
        })

        passwordEditText.editText?.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE && loginButton.isEnabled) {
                loginSubmit(loadingProgressBar, usernameEditText, passwordEditText)
            }
            false
        }

        loginButton.setOnClickListener {

            loginSubmit(loadingProgressBar, usernameEditText, passwordEditText)
        }
    }

    private fun loginSubmit(
        loadingProgressBar: ProgressBar,
        usernameEditText: TextInputLayout,
        passwordEditText: TextInputLayout
    ) {
        // The progress bar stays visible until the loginResult observer hides it.
        loadingProgressBar.visibility = View.VISIBLE
        viewModel.storeLogin(
            usernameEditText.editText?.text.toString(),
            passwordEditText.editText?.text.toString()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view, and the binding getter
        // then throws if it is used.
        _binding = null
    }

    private fun validation(
        usernameEditText: TextInputLayout,
        loginButton: Button,
        passwordEditText: TextInputLayout
    ) {

        // Runs after every edit. A blank name shows the required error and a name that fails
        // isUserNameValid shows the invalid error, each with the field's hint in the message. A
        // valid name enables the button only if the password also passes. For example, with a
        // valid name and an empty password the button stays disabled.
        usernameEditText.editText?.addTextChangedListener(afterTextChanged = {
            val email = usernameEditText.editText?.text.toString()

            when {
                email.isBlank() -> {
                    usernameEditText.isErrorEnabled = true
                    usernameEditText.error =
                        getString(R.string.is_required, usernameEditText.hint)
                    loginButton.isEnabled = false

                }
                !(isUserNameValid(email)) -> {
                    usernameEditText.isErrorEnabled = true
                    usernameEditText.error = getString(R.string.is_valid, usernameEditText.hint)
                    loginButton.isEnabled = false

                }
                else -> {
                    usernameEditText.isErrorEnabled = false
                    val password = passwordEditText.editText?.text.toString()
                    loginButton.isEnabled = password.isNotBlank() && isPasswordValid(password)
                }
            }
        })

        // This mirrors the username listener with the password rules, so whichever field changes
        // last decides the button state from both fields.
        passwordEditText.editText?.addTextChangedListener(afterTextChanged = {
            val password = passwordEditText.editText?.text.toString()
            when {
                password.isBlank() -> {
                    passwordEditText.isErrorEnabled = true
                    passwordEditText.error = getString(R.string.is_required, passwordEditText.hint)
                    loginButton.isEnabled = false

                }
                !(isPasswordValid(password)) -> {
                    passwordEditText.isErrorEnabled = true
                    passwordEditText.error =
                        getString(R.string.invalid_password, passwordEditText.hint)
                    loginButton.isEnabled = false

                }
                else -> {
                    passwordEditText.isErrorEnabled = false
                    // The button is enabled only when the username is valid as well.
                    val username = usernameEditText.editText?.text.toString()
                    loginButton.isEnabled = username.isNotBlank() && isUserNameValid(username)
                }
            }

        })
    }

}
