/*
 * Dialog that collects the current password, a new one and a retype, then asks
 * AdminControlViewModel to change the password. Every edit in any of the three fields sends all
 * three values to passwordDataChanged. The view model answers through changeFormState, which
 * enables or disables the change button and sets field errors. Tapping the button or the keyboard
 * done action calls changePassword. The changeResult observer then hides the spinner, shows a red
 * or green snackbar and dismisses the dialog.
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
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.DialogFragmentChangePasswordBinding
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordDialogFragment : Hilt_ChangePasswordDialogFragment() {
    /**
     * by viewModels() scopes the view model to this dialog fragment, so it is not shared with the
     * fragment that opened the dialog.
     */
    private val viewModel: AdminControlViewModel by viewModels()
    private var _binding: DialogFragmentChangePasswordBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentChangePasswordBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val newPasswordInput = binding.newPasswordInput
        val oldPasswordInput = binding.oldPasswordInput
        val reTypePasswordInput = binding.reTypePasswordInput
        val btnChange = binding.btnChange
        val loading = binding.loading

        viewModel.changeFormState.observe(viewLifecycleOwner,
            Observer { passwordState ->
                if (passwordState == null) {
                    return@Observer
                }
                btnChange.isEnabled = passwordState.isDataValid

                // Each error is a format string resource, filled with the matching field's hint
                // label as its argument.
                passwordState.newPasswordError?.let {
                    newPasswordInput.error = getString(it, getString(R.string.hint_new_password))
                }
                passwordState.passwordError?.let {
                    oldPasswordInput.error = getString(it, getString(R.string.hint_current_password))
                }
                passwordState.reTypePasswordError?.let {
                    reTypePasswordInput.error = getString(it, getString(R.string.hint_re_type_password))
                }
            })

        viewModel.changeResult.observe(viewLifecycleOwner,
            Observer { result ->
                if (result == null) return@Observer

                // Any non-null result means the request has finished, so the spinner is hidden
                // before either snackbar appears.
                loading.visibility = View.GONE
                result.error?.let { showFailedError(it) }
                result.success?.let { showSuccess(it) }
            })

        val afterTextChangedListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ignore
            }
            // One watcher is shared by all three fields, so a change to any one of them
            // revalidates the whole form.
            override fun afterTextChanged(s: Editable) {
                viewModel.passwordDataChanged(
                    oldPasswordInput.text.toString(),
                    newPasswordInput.text.toString(),
                    reTypePasswordInput.text.toString()
                )
            }
        }
        oldPasswordInput.addTextChangedListener(afterTextChangedListener)
        newPasswordInput.addTextChangedListener(afterTextChangedListener)
        reTypePasswordInput.addTextChangedListener(afterTextChangedListener)
        // The done action submits only when the latest form state is valid. Returning false leaves
        // the action unconsumed, so default handling still runs.
        reTypePasswordInput.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.changeFormState.value?.isDataValid == true) {
                viewModel.changePassword(
                    oldPasswordInput.text.toString(),
                    newPasswordInput.text.toString()
                )
            }
            false
        }

        btnChange.setOnClickListener {
            // Only this path shows the spinner; the changeResult observer hides it again.
            loading.visibility = View.VISIBLE
            viewModel.changePassword(
                oldPasswordInput.text.toString(),
                newPasswordInput.text.toString()
            )
        }
    }

    private fun showFailedError(errorString: Int) {
        // The snackbar is attached to the activity's nav host view rather than to the dialog, so
        // it stays visible after dismiss() removes the dialog.
        Snackbar.make(requireActivity().findViewById(R.id.nav_host_fragment_main), errorString, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(Color.RED)
            .show()
        dismiss()
    }

    private fun showSuccess(successString: Int) {
        Snackbar.make(requireActivity().findViewById(R.id.nav_host_fragment_main), successString, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(Color.GREEN)
            .show()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy so the fragment does not hold
        // on to it.
        _binding = null
    }

}
