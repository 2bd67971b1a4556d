/*
 * Runs the admin screen: a three-column menu for clearing an NFC tag or changing the password or
 * username, a server dropdown whose choice is saved through ChangeIpViewModel, and buttons that
 * lead on to the login or app-lock screens. Clearing works in two steps: the clear-tag menu item
 * sets AdminControlViewModel.isReadyClearTag and shows the shared ClearTagDialogFragment, and a
 * later processNFC call with a WriteToCardService does the clear and reports Write, then Done or
 * Error, through updateCardResult. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.databinding.FragmentAdminBinding
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.adminControl.adapter.MenuRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ChangePasswordDialogFragment
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ChangeUsernameDialogFragment
import com.brivofen.evoucher.change.view.fragment.adminControl.dialog.ClearTagDialogFragment
import com.brivofen.evoucher.change.view.fragment.changeIp.ChangeIpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdminFragment: BaseFragment() {
    private var _binding: FragmentAdminBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AdminControlViewModel>()
    private val changeIpViewModel by viewModels<ChangeIpViewModel>()

    /**
     * Text of the last dropdown choice; it stays null until the spinner reports a selection, and
     * the save button refuses to save until it is set.
     */
    private var selectedServer: String? = null
    // becomes 1 once the spinner has reported a selection
    private var selectionState: Int = 0

    /**
     * One instance is shared by the menu click and processNFC, so showNfcDialog checks isAdded
     * before showing it.
     */
    private var dialog = ClearTagDialogFragment()

    //menu list
    private val items = arrayListOf(
        MenuItem(R.drawable.ic_baseline_delete_24, R.string.clear_tag),
        MenuItem(R.drawable.ic_baseline_key, R.string.change_password),
        MenuItem(R.drawable.ic_baseline_username, R.string.change_username)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.admin_control)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
        }
        setHasOptionsMenu(true)

        _binding = FragmentAdminBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val recyclerView            = recyclerview
            val dropdown                = dropdownAdminServerAddress
            val currentServer           = adminCurrentServer
            val adminSaveButton         = buttonAdminSave
            val customerSupportButton   = buttonAppLock

            //menu options
            recyclerView.layoutManager  = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL,  false)
            // The adapter passes back the item's title string resource, not its position, so the
            // when below matches on R.string ids; any other id does nothing.
            recyclerView.adapter        = MenuRecyclerViewAdapter(items, object : MenuRecyclerViewAdapter.ClickAction{
                override fun click(item: Int) {
                    when(item) {
                        R.string.clear_tag -> {
                            // The flag is set before the dialog opens so that a later processNFC
                            // call clears the tag instead of showing the not-supported error.
                            viewModel.isReadyClearTag = true
                            showNfcDialog()
                        }
                        R.string.change_password -> {
                            ChangePasswordDialogFragment().show(parentFragmentManager, "Change Password Dialog")
                        }
                        R.string.change_username -> {
                            ChangeUsernameDialogFragment().show(parentFragmentManager, "Change Password Dialog")
                        }
                    }
                }
            })

            dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the first reported selection fills in the current-server label; later
                    // selections change selectedServer but leave the label as it is.
                    if (selectionState == 0) {
                        currentServer.text = getString(
                            R.string.ip_current_sever_address,
                            changeIpViewModel.getCurrentServerName()
                        )
                    }

                    selectedServer = parent.getItemAtPosition(position).toString()
                    selectionState = 1
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            adminSaveButton.setOnClickListener {
                // Both conditions are set together in onItemSelected, so in practice this passes
                // once any dropdown item has been reported.
                if (selectedServer != null && selectionState >= 1) {
                    changeIpViewModel.setServerAddress(selectedServer!!)
                    showSuccess(R.string.save_successful)
                    // After saving, the screen leaves for login rather than staying here.
                    findNavController().navigate(R.id.action_adminFragment_to_loginFragment)
                } else {
                    showError(R.string.ip_server_not_selected_error)
                }
            }

            customerSupportButton.setOnClickListener {
                findNavController().navigate(R.id.action_adminFragment_to_nav_appLock)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and must not be
        // touched again until onCreateView runs.
        _binding = null
    }

    fun processNFC(writeCardService: WriteToCardService){
        if (viewModel.isReadyClearTag)
        {
            showNfcDialog()
            // clearTag runs on the IO dispatcher, and updateCardResult is called from that thread.
            // For example, if clearTag returns true the results are Write then Done; if it returns
            // false they are Write then Error with tag_error_message.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.updateCardResult(CardResult.Write())
                if (writeCardService.clearTag()) {
                    viewModel.updateCardResult(CardResult.Done())
                } else {
                    viewModel.updateCardResult(CardResult.Error(message = R.string.tag_error_message))
                }
            }
        } else {
            // Without a prior clear-tag menu click, any tag handed to this fragment only produces
            // this error.
            showError(getString(R.string.tag_not_support_page))
        }
    }

    private fun showNfcDialog() {
        // The check keeps the shared instance from being shown a second time while it is already
        // added.
        if (!dialog.isAdded){
            // showNow commits the transaction at once, so isAdded is already true for an immediate
            // second call, which is then skipped.
            dialog.showNow(childFragmentManager, "Clear Tag Dialog")
        }
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                // The Up arrow goes to the login destination through this action rather than
                // popping the back stack.
                findNavController().navigate(R.id.action_adminFragment_to_loginFragment)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
