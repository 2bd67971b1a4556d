/*
 * Bottom sheet asking the user to turn on NFC, with one button that opens the system NFC settings
 * screen. The binding is set in onCreateView and cleared in onDestroyView, so using it outside
 * that window throws.
 */
package com.brivofen.evoucher.change.view.activity.home.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivofen.evoucher.change.databinding.DialogNfcTurnPromptBinding

class NfcTurnOnPromoteDialog : BottomSheetDialogFragment() {

    private var _binding: DialogNfcTurnPromptBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogNfcTurnPromptBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init listeners
        val btnGoSetting = binding.btnGoSettings
        // With isCancelable false, back presses and taps outside the sheet do not dismiss it.
        isCancelable = false //Prevent user from dismissing the dialog
        btnGoSetting.setOnClickListener {
            showWirelessSettings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references because the fragment can outlive its view.
        _binding = null
    }

    private fun showWirelessSettings() {
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }
}
