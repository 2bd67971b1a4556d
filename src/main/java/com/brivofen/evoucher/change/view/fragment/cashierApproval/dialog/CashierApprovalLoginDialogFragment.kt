/*
 * Shows a cashier login dialog that checks its username and password fields as the user types and
 * passes the entered credentials to a view model shared with the parent fragment. onCreateView
 * inflates the binding, onViewCreated registers the field watchers, the view model observers and
 * the submit listeners, and onDestroyView releases the binding. A submit shows the progress bar
 * and calls login. The loginResult observer hides the bar again and dismisses the dialog.
 */
package com.brivofen.evoucher.change.view.fragment.cashierApproval.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.DialogFragmentCashierLoginBinding
import com.brivofen.evoucher.change.domain.util.isPasswordValid
import com.brivofen.evoucher.change.domain.util.isUserNameValid
import com.brivofen.evoucher.change.view.fragment.cashierApproval.CashierApprovalViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A [androidx.fragment.app.DialogFragment] subclass to display a login dialog.
 */
@AndroidEntryPoint
class CashierApprovalLoginDialogFragment : Hilt_CashierApprovalLoginDialogFragment() {

  private var _binding: DialogFragmentCashierLoginBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws from
   * the non-null assertion.
   */
  private val binding get() = _binding!!

  /**
   * Scoping the view model to the parent fragment lets the dialog and its host share login state.
   * The dialog must be shown as a child fragment, or requireParentFragment throws
   * IllegalStateException.
   */
  private val viewModel: CashierApprovalViewModel by viewModels(
      ownerProducer = { this.requireParentFragment() },
  )

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = DialogFragmentCashierLoginBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val usernameEditText = binding.usernameInput
    val passwordEditText = binding.passwordInput
    val loginButton = binding.btnLogin
    val loadingProgressBar = binding.loading

    // The watchers are registered before the observers, so a username set by the userName observer
    // passes through the same username check.
    validation(usernameEditText, loginButton, passwordEditText)

    viewModel.userName.observe(viewLifecycleOwner) {
      if (it != null) {
        usernameEditText.editText?.setText(it)
      }
    }

    viewModel.loginResult.observe(viewLifecycleOwner) {
      // A null result is skipped and leaves the progress bar as it is.
      val loginResult = it ?: return@observe
      loadingProgressBar.visibility = View.GONE
      // Both an error and a success close the dialog.
      loginResult.error?.let {
        dismiss()
      }
      loginResult.success?.let {
        dismiss()
      }
    }

    // Done submits only while the button is enabled, so the keyboard path follows the same
    // validation as the button. Returning false leaves the action unconsumed, so default handling
    // still runs.
    passwordEditText.editText?.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE && loginButton.isEnabled) {
        loginSubmit(loadingProgressBar, usernameEditText, passwordEditText)
      }
      false
    }

    loginButton.setOnClickListener {
      loginSubmit(loadingProgressBar, usernameEditText, passwordEditText)
    }
  }

  /**
   * Shows the bar before the call, so the spinner stays visible until loginResult emits.
   */
  private fun loginSubmit(
      loadingProgressBar: ProgressBar,
      usernameEditText: TextInputLayout,
      passwordEditText: TextInputLayout
  ) {
    loadingProgressBar.visibility = View.VISIBLE
    val userText = usernameEditText.editText?.text.toString()
    val passwordText = passwordEditText.editText?.text.toString()
    viewModel.login(userText, passwordText)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references, because the fragment can outlive its view.
    _binding = null
  }

  private fun validation(
      usernameEditText: TextInputLayout,
      loginButton: Button,
      passwordEditText: TextInputLayout
  ) {
    usernameEditText.editText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
      override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
      override fun afterTextChanged(editable: Editable?) {
        val text = usernameEditText.editText?.text.toString()
        when {
          text.isBlank() -> {
            usernameEditText.isErrorEnabled = true
            // The field's hint is passed as the format argument, so the message names the field
            // that is empty.
            usernameEditText.error = getString(R.string.is_required, usernameEditText.hint)
            loginButton.isEnabled = false
          }
          !isUserNameValid(text) -> {
            usernameEditText.isErrorEnabled = true
            usernameEditText.error = getString(R.string.is_valid, usernameEditText.hint)
            loginButton.isEnabled = false
          }
          else -> {
            // A valid username only clears its error and never enables the button. For example, if
            // the username is corrected after a valid password was typed, the button stays
            // disabled until the password is edited again.
            usernameEditText.isErrorEnabled = false
          }
        }
      }
    })

    passwordEditText.editText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
      override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
      override fun afterTextChanged(editable: Editable?) {
        val text = passwordEditText.editText?.text.toString()
        when {
          text.isBlank() -> {
            passwordEditText.isErrorEnabled = true
            passwordEditText.error = getString(R.string.is_required, passwordEditText.hint)
            loginButton.isEnabled = false
          }
          !isPasswordValid(text) -> {
            passwordEditText.isErrorEnabled = true
            // Unlike the username branch, this message uses its own invalid_password string.
            passwordEditText.error = getString(R.string.invalid_password, passwordEditText.hint)
            loginButton.isEnabled = false
          }
          else -> {
            passwordEditText.isErrorEnabled = false
            // The button is enabled only here, from a valid password, unless the username is in
            // error.
            loginButton.isEnabled = !usernameEditText.isErrorEnabled
          }
        }
      }
    })
  }
}
