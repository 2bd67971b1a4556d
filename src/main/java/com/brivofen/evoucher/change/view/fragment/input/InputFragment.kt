/*
 * Builds an editable list of commodity input rows in a RecyclerView, checks it and sends it on to
 * the cashier approval screen. The ViewModel's LiveData feeds the commodity catalog, the stored
 * rows and the crops into the adapter. The adapter holds the rows being edited, and they are read
 * back from it for checks, navigation and saving. While the fragment is resumed it takes over the
 * activity's floating button to add rows, and it restores that button when the view is destroyed;
 * onDestroyView relies on onResume having already set enrollmentBtn.
 */
package com.brivofen.evoucher.change.view.fragment.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.InputCommodity
import com.brivofen.evoucher.change.databinding.FragmentInputBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.isNullZero
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.input.adapter.InputRecyclerViewAdapter

class InputFragment: BaseFragment() {
    private var _binding: FragmentInputBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView, and the non-null assertion
     * throws outside that window.
     */
    private val binding get() = _binding!!
    private val viewModel: InputViewModel by viewModels()
    private lateinit var inputAdapter: InputRecyclerViewAdapter
    private lateinit var enrollmentBtn: FloatingActionButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerview
        val btnNext = binding.btnNext

        inputAdapter = InputRecyclerViewAdapter()
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = inputAdapter
        }

        viewModel.commodity.observe(viewLifecycleOwner) { commodity ->
            commodity?.let {
                inputAdapter.setCommodity(it)
                if (viewModel.inputCommodity.value == null) {
                    viewModel.addFirstItems()
                }
                Logger.e("InputFragment", "commodity: $commodity")
            }
        }

        // Each emission hands the adapter a fresh mutable copy of the rows.
        viewModel.inputCommodity.observe(viewLifecycleOwner) { inputCommodity ->
            inputAdapter.addItems(inputCommodity.toMutableList())
        }

        viewModel.crops.observe(viewLifecycleOwner) {
            inputAdapter.setCrops(it)
        }

        btnNext.setOnClickListener {
            hideSoftKeyboard()
            // checkInput returns true when a row is incomplete, so true here means there is an
            // error.
            if (checkInput()) {
                showError(R.string.input_error)
            } else {
                // The duplicate check runs only once every row is complete, and a null customerId
                // is passed on as an empty string.
                findDuplicateCommodityName()?.let { duplicateName ->
                    val message = getString(R.string.input_duplicate_with_name, duplicateName)
                    showError(message)
                } ?: run {
                    findNavController().navigate(
                        InputFragmentDirections.actionInputFragmentToCashierApprovalFragment(
                            inputAdapter.getItems.toTypedArray(),
                            viewModel.customerId ?: ""
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The button belongs to the activity layout, so it is looked up on every resume and its
        // click listener is replaced to act on this fragment's adapter.
        enrollmentBtn = requireActivity().findViewById(R.id.btn_enrollment)
        enrollmentBtn.setImageResource(R.drawable.ic_baseline_add)
        if (enrollmentBtn.visibility == View.GONE) {
            enrollmentBtn.visibility = View.VISIBLE
        }

        enrollmentBtn.setOnClickListener {
            // Adding is allowed only while there are at most two rows, so the list caps at three:
            // with 2 rows a third is added, and with 3 rows an error is shown.
            if (inputAdapter.getItems.size <= 2) {
                val pickFirst = viewModel.commodity.value?.firstOrNull()

                Logger.e("InputFragment", "pickFirst: $pickFirst")
                Logger.e("InputFragment", "inputAdapter.getItems: ${inputAdapter.getItems}")
                Logger.e("InputFragment", "checkIfInputExists: ${checkIfInputExists(pickFirst?.id ?: 0)}")

                hideSoftKeyboard()
                if (checkInput()) {
                    showError(R.string.input_error)
                } else {
                    // This picks the first catalog commodity whose id no row uses yet. For
                    // example, with catalog ids [1, 2, 3] and rows using 1 and 3, the new row gets
                    // 2; rows with a null commodityId are ignored.
                    val selectedCommodityIds = inputAdapter.getItems.mapNotNull { it.commodityId }.toSet()
                    val firstAvailableCommodity = viewModel.commodity.value?.find { commodity ->
                        commodity.id !in selectedCommodityIds
                    }

                    if (firstAvailableCommodity != null) {
                        val newItem = InputCommodity(
                            commodityId = firstAvailableCommodity.id,
                            type = firstAvailableCommodity.name,
                            unit = firstAvailableCommodity.measurementUnit?.displayLabel
                                ?: firstAvailableCommodity.measurementUnit?.key,
                            unitPrice = firstAvailableCommodity.unitPrice
                        )
                        inputAdapter.addItem(newItem)
                    } else {
                        // Every catalog commodity is already in use, so the method returns before
                        // the scroll below.
                        showError(R.string.input_duplicate_error)
                        return@setOnClickListener
                    }
                }
                binding.recyclerview.recycledViewPool.clear()
                // This scrolls to the last row so that the newly added one is visible.
                if (inputAdapter.getItems.isNotEmpty()) {
                    binding.recyclerview.smoothScrollToPosition(inputAdapter.getItems.size - 1)
                }
            } else {
                showError(R.string.input_addition_errror)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The current rows are handed to the ViewModel, which outlives this view.
        viewModel.saveItems(inputAdapter.getItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These lines undo the changes onResume made to the activity's button.
        enrollmentBtn.setImageResource(R.drawable.ic_baseline_person_add)
        enrollmentBtn.visibility = View.GONE
        _binding = null
    }

    private fun checkInput(): Boolean {
        // An empty list yields false, which counts as valid.
        return inputAdapter.getItems.any {
            it.commodityId.isNullZero() ||
            it.type.isNullOrBlank() ||
            it.quantity.isNullZero() ||
            it.landSize.isNullZero() ||
            it.cropType.isNullOrBlank()
        }
    }

    private fun checkIfInputExists(commodityId: Int): Boolean {
        return inputAdapter.getItems.any { it.commodityId == commodityId }
    }

    /**
     * Rows are counted per commodityId, and the type of the first row of the first id that appears
     * more than once is returned. For example, ids [4, 7, 4] give the type of the first row with
     * id 4. The result is null when there is no duplicate.
     */
    private fun findDuplicateCommodityName(): String? {
        val duplicateCommodityId = inputAdapter.getItems
            .mapNotNull { it.commodityId }
            .groupingBy { it }
            .eachCount()
            .entries
            .firstOrNull { it.value > 1 }
            ?.key

        return duplicateCommodityId?.let { id ->
            inputAdapter.getItems.firstOrNull { it.commodityId == id }?.type
        }
    }
}
