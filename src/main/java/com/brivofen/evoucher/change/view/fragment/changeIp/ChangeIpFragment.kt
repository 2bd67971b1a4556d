/*
 * Lets the user pick a server from a dropdown, saves it through ChangeIpViewModel and then goes
 * back to the login screen. onCreateView sets the action bar title and inflates the binding,
 * onViewCreated wires the dropdown and the two buttons, and onDestroyView drops the binding. The
 * dropdown listener records the chosen item in selectedServer and sets selectionState to 1. Save
 * goes ahead only once both are set and shows an error otherwise, while Cancel leaves without
 * saving.
 */
package com.brivofen.evoucher.change.view.fragment.changeIp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentChangeIpBinding
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

class ChangeIpFragment : BaseFragment() {

    private var _binding: FragmentChangeIpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !!.
     */
    private val binding get() = _binding!!
    private var selectedServer: String? = null
    private val viewModel: ChangeIpViewModel by viewModels()
    /**
     * Stays 0 until the spinner reports its first selection, then becomes 1; Save requires at
     * least 1.
     */
    private var selectionState = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        getActionBar()?.title = "Change Server Address"
        _binding = FragmentChangeIpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dropdownServerAddress = binding.dropdownServerAddress
        val btnSave = binding.buttonSave
        val btnCancel = binding.buttonCancel
        val preSelectedText = binding.currentServer

        dropdownServerAddress.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
            ) {
                // On the first selection, show the currently stored server name
                if(selectionState == 0){
                    preSelectedText.text = viewModel.getCurrentServerName()
                }
                // Keeps the item's text, such as "TRAINING", which the view model maps to a URL.
                selectedServer = parent.getItemAtPosition(position).toString()
                selectionState = 1
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        btnSave.setOnClickListener {
            if(selectedServer != null && selectionState >= 1) {
                Log.d("CHANGE IP", "The selected Item: $selectedServer")
                // selectedServer is a mutable property, so the null check above does not
                // smart-cast it and the !! is needed.
                viewModel.setServerAddress(selectedServer!!)
                showSuccess(R.string.save_successful)
                findNavController().navigate(R.id.action_changeIpFragment_to_loginFragment)
            }
            else{
                showError(R.string.ip_server_not_selected_error)
            }
        }

        btnCancel.setOnClickListener {
            findNavController().navigate(R.id.action_changeIpFragment_to_loginFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive its destroyed view hierarchy.
        _binding = null
    }

}
