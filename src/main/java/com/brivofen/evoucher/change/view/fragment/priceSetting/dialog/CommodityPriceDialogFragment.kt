/*
 * Shows a dialog form for a commodity's name, price and measurement unit, and passes edits and the
 * final save to a PriceSettingViewModel shared with the parent fragment. Every text change sends
 * all three fields to the view model. Its saveFormState LiveData then enables or disables the save
 * button and sets the name and unit errors. Saving parses the price, calls savePrice and dismisses
 * the dialog. Destroying the view resets the view model and releases the binding.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.DialogFragmentCommodityPriceBinding
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommodityPriceDialogFragment : Hilt_CommodityPriceDialogFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * span hits the !! and throws.
     */
    private var _binding: DialogFragmentCommodityPriceBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoping to the parent fragment means the dialog and its parent share one view model instance
     * and its state.
     */
    internal val viewModel by viewModels<PriceSettingViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentCommodityPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val priceInput = binding.priceInput
        val measurementUnitInput = binding.measurementUnitInput
        val nameInput = binding.nameInput
        val save = binding.btnSave
        val loading = binding.loading
        viewModel.saveFormState.observe(viewLifecycleOwner, Observer {
            // A null form state is skipped, leaving the button and errors as they were.
            val saveState = it ?: return@Observer

            // disable save button unless the form is valid
            save.isEnabled = saveState.isDataValid

            // name and unit errors
            saveState.nameError?.let { error ->
                nameInput.isErrorEnabled = true
                // The error is a format string resource, filled with the field's hint label so one
                // message can serve both fields.
                nameInput.error = getString(error, getString(R.string.hint_commodity_name))
            }

            saveState.unitError?.let { error ->
                measurementUnitInput.isErrorEnabled = true
                measurementUnitInput.error =
                    getString(error, getString(R.string.hint_commodity_measurement_unit))
            }
        })

        val afterTextChangedListener = object : TextWatcher {
            // Runs before any of the three fields changes, so old errors vanish until the next
            // form state re-sets them.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // clear previous errors while the user edits
                nameInput.isErrorEnabled = false
                measurementUnitInput.isErrorEnabled = false
                priceInput.isErrorEnabled = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ignore
            }

            override fun afterTextChanged(s: Editable) {
                // All three fields are sent together so the view model validates the whole form,
                // not just the edited field.
                viewModel.saveDataChanged(
                    nameInput.editText?.text.toString(),
                    priceInput.editText?.text.toString(),
                    measurementUnitInput.editText?.text.toString()
                )
            }
        }
        nameInput.editText?.addTextChangedListener(afterTextChangedListener)
        priceInput.editText?.addTextChangedListener(afterTextChangedListener)
        measurementUnitInput.editText?.addTextChangedListener(afterTextChangedListener)

        // The Done key saves only if the last form state is valid; returning false lets the
        // default IME handling still run.
        priceInput.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (viewModel.saveFormState.value?.isDataValid == true) {
                    loading.visibility = View.VISIBLE
                    save(nameInput, priceInput, measurementUnitInput)
                }
            }
            false
        }

        // No validity check here; this relies on the observer disabling the button while the form
        // is invalid.
        save.setOnClickListener {
            loading.visibility = View.VISIBLE
            save(nameInput, priceInput, measurementUnitInput)
        }

        // Prefills name and unit when filterCommodity returns a commodity; setText fires the
        // watcher, so validation runs on these values, while the price stays empty.
        viewModel.filterCommodity()?.let {
            nameInput.editText?.setText(it.name.toString())
            measurementUnitInput.editText?.setText(it.measurementUnit.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this dialog, so it is reset here to clear its state before the
        // next dialog opens.
        viewModel.reset()
        _binding = null
    }

    private fun save(nameInput: TextInputLayout, priceInput: TextInputLayout, unitInput: TextInputLayout) {
        val priceText = priceInput.editText?.text.toString()
        // an empty price is saved as zero
        val price = if (priceText.isBlank()) 0.0 else priceText.toDouble()
        viewModel.savePrice(
            nameInput.editText?.text.toString(),
            price,
            unitInput.editText?.text.toString()
        )
        // Closes the dialog right after handing the values to savePrice.
        dismiss()
    }
}
