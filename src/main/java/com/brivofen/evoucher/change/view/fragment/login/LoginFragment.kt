/*
 * Runs the login screen: it checks username and password input as the user types, sends them to
 * LoginViewModel, and reacts to each LoginResult the view model emits. A result can show an error
 * or a date-mismatch bottom sheet, show a success message, move inside the navigation graph, or
 * start HomeActivity. The button and spinner are then reset. After an agent login while the
 * internet is reachable, it collects device identifiers and passes them to the view model with the
 * version string. All view access goes through the binding, which exists only between onCreateView
 * and onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.entity.AdminEntity
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.databinding.FragmentLoginBinding
import com.brivofen.evoucher.change.domain.util.DeviceInfoUtils
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.domain.util.isPasswordValid
import com.brivofen.evoucher.change.domain.util.isUserNameValid
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.login.dialog.PhoneDateMismatchBottomSheet

class LoginFragment : BaseFragment() {

    private val viewModel: LoginViewModel by viewModels()

    // UI
    private lateinit var onlineLoginCB: CheckBox
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    private var phoneDateMismatchBottomSheet: PhoneDateMismatchBottomSheet? = null


    /**
     * Mirrors the online checkbox and decides in loginSubmit whether a network check runs first.
     */
    private var isLoginOnline = false

    /**
     * Registered as a field initializer so it exists before the fragment starts. The callback runs
     * whether or not permission is granted, passing the grant flag on, so the upload still happens
     * after a denial.
     */
    private val phoneStatePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handleDeviceIdentifiers(
                "2.4.3",
                DeviceInfoUtils.buildIdentifiers(requireContext(), isGranted)
            )
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as? AppCompatActivity)?.apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        getActionBar()?.title = getString(R.string.login)
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root  // Return root view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val username = binding.usernameInput
        val password = binding.passwordInput
        val login = binding.btnLogin
        onlineLoginCB = binding.cbOnlineLogin 
        val loading = binding.loading

        onlineLoginCB.setOnCheckedChangeListener { _, isChecked ->
            isLoginOnline = isChecked
        }
        binding.versionText.text = getString(R.string.version, "2.4.3")
        validation(username, login, password)
        viewModel.userNames.observe(viewLifecycleOwner) { usernames ->
            if (usernames == null) return@observe
            usernameDropdown(usernames)
        }

        // Each field of a result is checked on its own, so one result could trigger several
        // actions. The loading reset at the end runs for every non-null result, even after
        // navigation.
        viewModel.loginResult.observe(viewLifecycleOwner) { observedLoginResult: LoginResult? ->
            val loginResult = observedLoginResult ?: return@observe
            loginResult.error?.let {
                // Compares string resource ids: the two date-mismatch ids open the bottom sheet,
                // and any other id becomes a plain error.
                when (it.message) {
                    R.string.phone_date_mismatch_warning,
                    R.string.phone_date_mismatch_blocked -> showPhoneDateMismatchBottomSheet(it)

                    else                                 -> showError(it)
                }
            }
            loginResult.agentLoginSuccess?.let {
                // Identifiers are only gathered when a connection is available. The success
                // message runs either way and also resets the view model.
                if (NetworkUtils.isInternetAvailable(requireContext()))
                    resolveDeviceIdentifiers("2.4.3")
                loginSuccessMessage(it.username)
            }
            loginResult.adminLoginSuccess?.let {
                gotToAdmin(it)
            }
            loginResult.moveTo?.let {
                findNavController().navigate(it)
            }

            if (loginResult.moveToHome) {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        HomeActivity::class.java
                    )
                )
                // Finishing the host activity takes the login screen off the back stack once
                // HomeActivity is started.
                requireActivity().finish()
            }


            loading.visibility = View.GONE
            login.isEnabled = true
            login.setText(R.string.action_sign_in)
        }

        password.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && login.isEnabled) {
                loginSubmit() // Enter starts loader
            }
            false // If you return true, then the keyboard will not be dismissed
        }

        login.setOnClickListener {
            loginSubmit()
        }
    }

    /**
     * On API 29 and above, the identifiers are built with false and no permission is requested.
     * Below that, an existing READ_PHONE_STATE grant builds them with true. Otherwise the
     * permission dialog opens, and its callback finishes the upload later.
     */
    private fun resolveDeviceIdentifiers(appVersion: String) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> handleDeviceIdentifiers(
                appVersion,
                DeviceInfoUtils.buildIdentifiers(requireContext(), false)
            )

            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED -> handleDeviceIdentifiers(
                appVersion,
                DeviceInfoUtils.buildIdentifiers(
                    requireContext(),
                    true
                )
            )

            else -> phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }


    private fun handleDeviceIdentifiers(
        versionName: String,
        ids: DeviceInfoUtils.DeviceIdentifiers
    ) {
        // Missing hardware values fall back to the Android ID. If both imei and serial are null,
        // all three values sent or logged are the same Android ID.
        val imei = ids.imei ?: ids.androidId
        val serialNo = ids.serial ?: ids.androidId
        val androidId = ids.androidId

        Logger.e("DeviceIds", "imei=$imei, serial=$serialNo, androidId=$androidId")

        viewModel.uploadDeviceStatus(
            appVersion = versionName,
            serialNumber = serialNo,
            imei = imei
        )
    }



    /**
     * Unchecking here fires the checkbox listener, so isLoginOnline also goes back to false
     * whenever the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        // Reset checkbox to its default unchecked state
        onlineLoginCB.isChecked = false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only drops this fragment's reference. A sheet already shown stays managed by
        // childFragmentManager.
        phoneDateMismatchBottomSheet = null
        _binding = null
    }

    private fun showPhoneDateMismatchBottomSheet(message: MessageHolder) {
        // Stops a second sheet from stacking when a mismatch result arrives while one is already
        // visible.
        if (phoneDateMismatchBottomSheet?.isVisible == true) {
            return
        }

        // The warning id opens the sheet as a warning, and the blocked id opens it as a
        // non-warning.
        val isWarning = message.message == R.string.phone_date_mismatch_warning
        phoneDateMismatchBottomSheet =
            PhoneDateMismatchBottomSheet
                .newInstance(message.message, isWarning)
                .apply {
                    // Continuing forwards to the click callback carried in the message, if there
                    // is one.
                    onContinueOnce = {
                        message.action.clickCallback?.invoke()
                    }
                }

        phoneDateMismatchBottomSheet?.show(
            childFragmentManager,
            "phone_date_mismatch_bottom_sheet"
        )
    }

    /**
     * Username and password validation field
     */
    private fun validation(
        usernameEditText: TextInputLayout,
        loginButton: Button,
        passwordEditText: TextInputLayout
    ) {
        // Each field's listener also re-checks the other field, so the button is enabled only when
        // both are non-blank and valid. For example, a valid username with a blank password keeps
        // it disabled.
        usernameEditText.editText?.addTextChangedListener(afterTextChanged = {
            val username = usernameEditText.editText?.text.toString()
            if (username.isBlank()) {
                usernameEditText.isErrorEnabled = true
                usernameEditText.error = getString(R.string.is_required, usernameEditText.hint)
                loginButton.isEnabled = false

            } else if (!isUserNameValid(username)) {
                usernameEditText.isErrorEnabled = true
                usernameEditText.error = getString(R.string.is_valid, usernameEditText.hint)
                loginButton.isEnabled = false
            } else {
                usernameEditText.isErrorEnabled = false
                loginButton.isEnabled = passwordEditText.editText?.text.toString()
                    .let { it.isNotBlank() && isPasswordValid(it) }
            }

        })

        // Mirror of the username listener: a valid password enables the button only if the
        // username also passes.
        passwordEditText.editText?.addTextChangedListener(afterTextChanged = {

            val password = passwordEditText.editText?.text.toString()

            if (password.isBlank()) {
                passwordEditText.isErrorEnabled = true;
                passwordEditText.error = getString(R.string.is_required, passwordEditText.hint)
                loginButton.isEnabled = false
            } else if (!isPasswordValid(password)) {
                passwordEditText.isErrorEnabled = true;
                passwordEditText.error =
                    getString(R.string.invalid_password, passwordEditText.hint)
                loginButton.isEnabled = false
            } else {
                passwordEditText.isErrorEnabled =
                    false;
                loginButton.isEnabled = usernameEditText.editText?.text.toString()
                    .let { it.isNotBlank() && isUserNameValid(it) }
            }
        })
    }

    /**
     * The network check runs only for online login, so offline login goes ahead without a
     * connection.
     */
    private fun loginSubmit() {
        // Network check: only if user wants to login online AND no network is available
        if (isLoginOnline && !NetworkUtils.isInternetAvailable(requireContext())) {
            showError(R.string.network_error_text)
            return
        }
        // Shows the spinner and blanks and disables the button until the loginResult observer
        // restores them, which blocks double submission.
        binding.loading.visibility = View.VISIBLE
        binding.btnLogin.isEnabled = false
        binding.btnLogin.text = ""

        // The username is trimmed but the password is sent exactly as typed.
        val username = binding.usernameInput.editText?.text.toString().trim()
        val password = binding.passwordInput.editText?.text.toString()

        viewModel.login(username, password, isLoginOnline)

    }

    /**
     * Showing username drop down menu
     */
    private fun usernameDropdown(usernames: List<String>) {
        // A new adapter replaces the old one each time the username list is emitted.
        binding.autoCompleteUsername.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                usernames
            ),
        )
        // Suggestions appear after the first typed character.
        binding.autoCompleteUsername.threshold = 1
    }

    /**
     * Resets the view model and clears both fields before navigating, so the admin result is not
     * handled again and the form is empty when the user comes back.
     */
    private fun gotToAdmin(adminEntity: AdminEntity) {
        viewModel.reset()

        resetLoginFields()

        // The success message is skipped when the admin entity has no username.
        adminEntity.username?.let {
            loginSuccessMessage(it)
        }

        findNavController().navigate(R.id.action_loginFragment_to_adminFragment)
    }

    /**
     * Also resets the view model, so for admins reset runs twice.
     */
    private fun loginSuccessMessage(name: String) {
        val successMessage = getString(R.string.login_successfully, name)
        showSuccess(successMessage)
        viewModel.reset()
    }

    private fun resetLoginFields() {
        // Setting the text fires the validation listeners, which mark both fields as required and
        // disable the button.
        binding.passwordInput.editText?.setText("")
        binding.usernameInput.editText?.setText("")
    }
}
