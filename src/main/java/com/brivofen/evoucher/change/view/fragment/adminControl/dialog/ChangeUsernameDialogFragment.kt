/*
 * Dialog where a user submits a new username together with their password, with validation as they
 * type and a coloured Snackbar for the outcome. Edits in either field send both current values to
 * the view model. Its form state turns the button on or off and sets field errors. The button or
 * the keyboard's Done key sends the change request. The result observer hides the progress bar,
 * shows the message and closes the dialog.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.DialogFragmentChangeUsernameBinding
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeUsernameDialogFragment : Hilt_ChangeUsernameDialogFragment() {

    private var _binding: DialogFragmentChangeUsernameBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is only set from onCreateView
     * until onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() gives this dialog its own view model instance, scoped to this fragment.
     */
    private val viewModel: AdminControlViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentChangeUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val passwordInput = binding.passwordInput
        val usernameInput = binding.usernameInput
        val changeBtn = binding.btnChange
        val loadingProgressBar = binding.loading

        viewModel.changeFormState.observe(viewLifecycleOwner) { changeFormState ->
            if (changeFormState == null) return@observe

            // The button stays enabled only while the view model reports the whole form as valid.
            changeBtn.isEnabled = changeFormState.isDataValid

            // Errors are only assigned when present; the password error resource is formatted with
            // the password hint text as its argument.
            changeFormState.usernameError?.let {
                usernameInput.error = getString(it)
            }
            changeFormState.passwordError?.let {
                passwordInput.error = getString(it, getString(R.string.hint_password))
            }
        }

        viewModel.changeResult.observe(viewLifecycleOwner) { loginResult ->
            if (loginResult == null) return@observe

            // Hidden for either outcome, since the result arrives as a single object carrying an
            // error or a success resource ID.
            loadingProgressBar.visibility = View.GONE
            loginResult.error?.let {
                showFailedError(it)
            }
            loginResult.success?.let {
                showSuccess(it)
            }
        }

        // One watcher is shared by both fields, so any keystroke revalidates the username and
        // password together.
        val afterTextChangedListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.usernameDataChanged(
                    usernameInput.text.toString(),
                    passwordInput.text.toString()
                )
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                Unit
        }
        passwordInput.addTextChangedListener(afterTextChangedListener)
        usernameInput.addTextChangedListener(afterTextChangedListener)
        // Submitting with Done skips showing the progress bar; returning false leaves the event
        // unconsumed so default editor handling still runs.
        passwordInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE ->
                    viewModel.changeUsername(
                        usernameInput.text.toString(),
                        passwordInput.text.toString()
                    )
            }
            false
        }

        changeBtn.setOnClickListener {
            loadingProgressBar.visibility = View.VISIBLE
            viewModel.changeUsername(usernameInput.text.toString(), passwordInput.text.toString())
        }
    }

    private fun showFailedError(errorString: Int) {
        // Anchored on the activity's main navigation host view instead of the dialog, so the
        // message stays visible after dismiss() closes the dialog.
        Snackbar
            .make(
                requireActivity().findViewById(R.id.nav_host_fragment_main),
                errorString,
                Snackbar.LENGTH_SHORT
            )
            .setBackgroundTint(Color.RED)
            .show()
        this.dismiss()
    }

    private fun showSuccess(successString: Int) {
        Snackbar
            .make(
                requireActivity().findViewById(R.id.nav_host_fragment_main),
                successString,
                Snackbar.LENGTH_SHORT
            )
            .setBackgroundTint(Color.GREEN)
            .show()
        this.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the dialog's views be released while the fragment object may
        // still exist.
        _binding = null
    }
}
