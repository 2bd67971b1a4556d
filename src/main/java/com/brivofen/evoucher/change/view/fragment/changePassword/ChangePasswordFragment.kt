/*
 * Lets the user change their password on a form with three fields: the old password, the new
 * password and the new password typed again. Each field's text watcher checks the form as it is
 * edited and turns the change button on or off. Each watcher reads the other fields' current text
 * only when its own field changes, so the button's state comes from whichever watcher ran last. A
 * submit shows the loading indicator and sends the old and new text to the view model. The
 * fragment then reacts to changeResult by hiding the indicator, showing an error or success
 * message, and navigating.
 */
package com.brivofen.evoucher.change.view.fragment.changePassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentChangePasswordBinding
import com.brivofen.evoucher.change.domain.util.isPasswordValid
import com.brivofen.evoucher.change.view.fragment.BaseFragment

class ChangePasswordFragment : BaseFragment() {
    /**
     * Holds the view binding only while the view exists; onDestroyView clears it so the fragment
     * does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentChangePasswordBinding? = null

    private val viewModel by viewModels<ChangePasswordViewModel>()
    /**
     * Throws if used before onCreateView or after onDestroyView, so it is only used from view
     * callbacks and listeners.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        getActionBar()?.title = getString(R.string.change_password)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val newPasswordEditText = binding.newPasswordInput
        val oldPasswordEditText = binding.oldPasswordInput
        val reNewPasswordEditText = binding.reTypePasswordInput
        val changeButton = binding.btnChange
        val loading = binding.loading
        // The watchers fire only on later edits, not on the fields' initial contents.
        validation(oldPasswordEditText, newPasswordEditText, changeButton, reNewPasswordEditText)
        // Tied to viewLifecycleOwner so results stop arriving once the view is destroyed; a null
        // result is skipped and leaves the loading indicator visible.
        viewModel.changeResult.observe(viewLifecycleOwner) { changeResult ->
            if (changeResult == null) {
                return@observe
            }
            loading.visibility = View.GONE
            // Error and success are checked separately, so a result carrying both shows both.
            if (changeResult.error != null) {
                showError(changeResult.error)
            }
            if (changeResult.success != null) {
                showSuccess(changeResult.success)
            }
            if (changeResult.moveTo != null) {
                // nav_customer goes back one step instead of pushing a new destination; any other
                // id navigates forward to that id.
                if (changeResult.moveTo == R.id.nav_customer) {
                    findNavController().navigateUp()
                } else {
                    findNavController().navigate(changeResult.moveTo)
                }
            }
        }

        // The Done key submits only while the button is enabled, so it follows the same checks as
        // a tap; returning false leaves the action unconsumed so default handling still runs.
        reNewPasswordEditText.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && changeButton.isEnabled) {
                submit()
            }
            false
        }

        changeButton.setOnClickListener {
            submit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun validation(
        oldPassword: TextInputLayout,
        newPassword: TextInputLayout,
        changeButton: Button,
        reTypePassword: TextInputLayout,
    ) {
        // This watcher can only disable the button; enabling happens only in the new and re-typed
        // watchers.
        oldPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val oldPasswordText = oldPassword.editText?.text.toString()
                // Whitespace-only text such as "   " counts as missing.
                if (oldPasswordText.isBlank()) {
                    oldPassword.isErrorEnabled = true
                    // The field's hint is the format argument, so the message names the field.
                    oldPassword.error = getString(R.string.is_required, oldPassword.hint)
                    changeButton.isEnabled = false
                } else if (!isPasswordValid(oldPasswordText)) {
                    oldPassword.isErrorEnabled = true
                    oldPassword.error = getString(R.string.invalid_password, oldPassword.hint)
                    changeButton.isEnabled = false
                } else {
                    oldPassword.isErrorEnabled = false
                }
            }
        })
        newPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val newPasswordText = newPassword.editText?.text.toString()
                val oldPasswordText = oldPassword.editText?.text.toString()
                if (newPasswordText.isBlank()) {
                    newPassword.isErrorEnabled = true
                    newPassword.error = getString(R.string.is_required, newPassword.hint)
                    changeButton.isEnabled = false
                } else if (!isPasswordValid(newPasswordText)) {
                    newPassword.isErrorEnabled = true
                    newPassword.error = getString(R.string.invalid_password, newPassword.hint)
                    changeButton.isEnabled = false
                } else if (newPasswordText.equals(oldPasswordText)) {
                    newPassword.isErrorEnabled = true
                    newPassword.error = getString(R.string.same_old_new_password_error)
                    changeButton.isEnabled = false
                } else {
                    newPassword.isErrorEnabled = false
                    // Enabled only on an exact match with the re-typed field; a mismatch disables
                    // it without setting an error on that field.
                    changeButton.isEnabled = newPasswordText.equals(reTypePassword.editText?.text.toString())
                }
            }
        })
        reTypePassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val reNewPasswordText = reTypePassword.editText?.text.toString()
                val newPasswordText = newPassword.editText?.text.toString()
                if (reNewPasswordText.isBlank()) {
                    reTypePassword.isErrorEnabled = true
                    reTypePassword.error = getString(R.string.is_required, reTypePassword.hint)
                    changeButton.isEnabled = false
                } else if (!reNewPasswordText.equals(newPasswordText)) {
                    reTypePassword.isErrorEnabled = true
                    reTypePassword.error = getString(R.string.not_match_password)
                    changeButton.isEnabled = false
                } else {
                    // The button is enabled here when the re-typed field is edited to match, or
                    // above when the new password is edited to match it.
                    changeButton.isEnabled = isPasswordValid(newPasswordText) &&
                        !newPasswordText.equals(oldPassword.editText?.text.toString())
                    reTypePassword.isErrorEnabled = false
                }
            }
        })

    }

    /**
     * The indicator is hidden again only when a non-null changeResult arrives.
     */
    private fun submit() {
        binding.loading.visibility = View.VISIBLE

        // The build flavor is fixed at compile time; the dev call is only used on dev builds.
        if ("production".equals("dev", ignoreCase = false)) {
            viewModel.changePasswordDev(
                binding.oldPasswordInput.editText?.text.toString(),
                binding.newPasswordInput.editText?.text.toString()
            )
        } else {
            viewModel.changePassword(
                binding.oldPasswordInput.editText?.text.toString(),
                binding.newPasswordInput.editText?.text.toString()
            )
        }
    }
}
