package com.brivofen.evoucher.change.view.activity.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivofen.evoucher.change.databinding.DialogNfcNotSupportBinding

class NfcNotSupportDeviceDialog : BottomSheetDialogFragment() {

    private var _binding: DialogNfcNotSupportBinding? = null
    /**
     * The binding only exists between onCreateView and onDestroyView. Reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogNfcNotSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing can be done about missing NFC hardware, so the only action closes the sheet.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
