/*
 * Lets the user build a list of received input rows, one per commodity, fills each row's opening
 * balance from the view model, checks the rows, then saves them or writes their quantities to an
 * NFC card. The view model's commodity list feeds the adapter and seeds the first rows, which come
 * back through the inputReceived observer and are put into the adapter. The adapter holds the
 * working copy of the rows, and onPause hands that copy back to the view model. The activity's
 * button with id btn_enrollment is fetched and rewired in onResume and reset in onDestroyView, so
 * onResume must have run before onDestroyView touches it.
 */
package com.brivofen.evoucher.change.view.fragment.inputReceived

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.model.InputReceived
import com.brivofen.evoucher.change.data.nfc.model.CardInput
import com.brivofen.evoucher.change.data.nfc.model.CardInputBalance
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.data.nfc.service.WriteToCardService
import com.brivofen.evoucher.change.databinding.FragmentInputReceivedBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.isNullZero
import com.brivofen.evoucher.change.view.activity.addinput.AddInputActivity
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.inputReceived.adapter.InputReceivedRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputReceivedFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding is only usable between those two
     * calls.
     */
    private var _binding: FragmentInputReceivedBinding? = null

    /**
     * Throws if read after onDestroyView, for example from a coroutine that finishes after the
     * view is gone.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onResume; onDestroyView reads it, so a view destroyed before any resume would
     * hit an uninitialised property.
     */
    private lateinit var addBtn : FloatingActionButton

    private val viewModel: InputReceivedViewModel by viewModels()

    private lateinit var inputAddAdapter: InputReceivedRecyclerViewAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputReceivedBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnAddAll = binding.btnAddAll
        val recyclerView = binding.recyclerview

        // Called when a row at pos gets a commodity. The balance is fetched on the IO dispatcher,
        // and the row is updated and redrawn on the main thread.
        inputAddAdapter = InputReceivedRecyclerViewAdapter{ commodityId, pos ->
            lifecycleScope.launch(Dispatchers.IO) {
                val stockBalance = viewModel.fetchTodayOpeningBalance(commodityId)
                withContext(Dispatchers.Main){
                    val item = inputAddAdapter.getItems[pos]
                    item.openingBalance = stockBalance


                    // The baseline is set only once: with baseline 5.0 and a new fetch of 8.0,
                    // openingBalance becomes 8.0 while the baseline stays 5.0. A null or 0.0
                    // baseline takes the fetched value.
                    if (item.baselineOpeningBalance == null || item.baselineOpeningBalance == 0.0) {
                        item.baselineOpeningBalance = stockBalance
                    }

                    inputAddAdapter.notifyItemChanged(pos)
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = inputAddAdapter

        // An empty commodity list only shows an error. Otherwise the adapter gets the commodities,
        // and first rows are requested only when the view model has no rows yet, so returning to
        // the view keeps the existing rows.
        viewModel.commodity.observe(viewLifecycleOwner) {it->
            if (it.isEmpty()) {
               val message = getString(R.string.add_input_price)
                showError(message)
            } else {
                inputAddAdapter.setCommodity(it)
                if (viewModel.inputReceived.value == null) viewModel.addFirstItems()
            }
        }

        viewModel.inputReceived.observe(viewLifecycleOwner){it->
            inputAddAdapter.addItems(it)

            // Only the first row is refreshed here, and both its opening and baseline balances are
            // overwritten, unlike the once-only baseline rule in the adapter callback.
            val firstCommodityId = it.firstOrNull()?.commodityId
            if (firstCommodityId != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val initOpeningBalRaw = viewModel.fetchTodayOpeningBalance(firstCommodityId)
                    val initOpeningBalance = initOpeningBalRaw
                    withContext(Dispatchers.Main) {
                        inputAddAdapter.getItems[0].openingBalance = initOpeningBalance
                        inputAddAdapter.getItems[0].baselineOpeningBalance = initOpeningBalance
                        inputAddAdapter.notifyItemChanged(0)
                    }
                }
            }
        }

        // On API 23 a plain Toast is shown, while other versions use the base fragment's helpers.
        // After either message the screen is left by finishing AddInputActivity or popping the nav
        // back stack.
        viewModel.saveReceivedInput.observe(viewLifecycleOwner){ it->
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                val toast = if (it) Toast.makeText(
                    requireContext(),
                    getString(R.string.save_successful),
                    Toast.LENGTH_SHORT
                ) else Toast.makeText(
                    requireContext(),
                    getString(R.string.save_failed),
                    Toast.LENGTH_SHORT
                )
                toast.show()
            } else {
                if (it) showSuccess(R.string.save_successful)
                else showError(R.string.save_failed)
            }

            if(requireActivity() is AddInputActivity) requireActivity().finish()
            else findNavController().popBackStack()
        }

        // The checks run in order: adapter errors, then duplicate commodities, then checkInput.
        // The first failure shows its message and stops the save.
        btnAddAll.setOnClickListener{
            if (inputAddAdapter.hasErrors()) {
                val message = getString(R.string.set_commodity_price)
                showError(message)
                return@setOnClickListener
            }

            val dup = findDuplicateCommodityName()
            if (dup != null) {
                val message = getString(R.string.input_duplicate_with_name, dup)
                showError(message)
                return@setOnClickListener
            }

            // Keyboard and focus are cleared before checkInput reads the row values.
            hideSoftKeyboard()
            binding.recyclerview.clearFocus()
            binding.root.clearFocus()

            if (checkInput()) {
                showError(R.string.input_error)
                return@setOnClickListener
            }
            // The save result arrives through the saveReceivedInput observer above.
            viewModel.saveReceivedInput(inputAddAdapter.getItems)
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity's shared button is looked up again on each resume and given this fragment's
        // icon and listener, which replaces any listener it had.
        addBtn = requireActivity().findViewById(R.id.btn_enrollment)
        addBtn.setImageResource(R.drawable.ic_baseline_add)

        if(addBtn.visibility == View.GONE) addBtn.visibility = View.VISIBLE
        addBtn.setOnClickListener {
            if (inputAddAdapter.hasErrors()) {
                val message = getString(R.string.set_commodity_price)
                showError(message)
                return@setOnClickListener
            }

            // The first commodity whose id no row uses is picked: with commodities 1, 2 and 3 and
            // rows using 1 and 3, the new row gets 2. If every commodity is used, or the list is
            // null, an error is shown instead.
            val usedIds = inputAddAdapter.getItems.mapNotNull { it.commodityId }.toSet()
            val nextCommodity = viewModel.commodity.value?.firstOrNull { it.id !in usedIds }
            if (nextCommodity == null) {
                showError(R.string.input_duplicate_error)
                return@setOnClickListener
            }

            // Tied to the view lifecycle, so the launch is cancelled with the view, unlike the
            // launches on the fragment's lifecycleScope.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val bal = viewModel.fetchTodayOpeningBalance(nextCommodity.id)

                withContext(Dispatchers.Main) {
                    inputAddAdapter.addItem(
                        InputReceived(
                            commodityId = nextCommodity.id,
                            type = nextCommodity.name,
                            unit = nextCommodity.measurementUnit?.displayLabel
                                ?: nextCommodity.measurementUnit?.key,
                            openingBalance = bal,
                            baselineOpeningBalance = bal
                        )
                    )

                    val rv = binding.recyclerview
                    // The scroll is posted so it runs after the adapter has handled the insert,
                    // and itemCount - 1 is then the new row.
                    rv.post {
                        val last = inputAddAdapter.itemCount - 1
                        if (last >= 0) rv.smoothScrollToPosition(last)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Rows are copied into the view model so that they come back through the inputReceived
        // observer when the view is rebuilt.
        viewModel.addItems(inputAddAdapter.getItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gives the activity button back its person-add icon and hides it before the binding is
        // dropped.
        addBtn.setImageResource(R.drawable.ic_baseline_person_add)
        addBtn. visibility = View.GONE
        _binding = null
    }

    /**
     * Returns the type of the first row whose commodityId appears more than once, ignoring null
     * ids, or null when there is none. Rows with ids [4, 7, 4] count to {4: 2, 7: 1}, so the
     * result is the type of the first row with id 4.
     */
    private fun findDuplicateCommodityName(): String? {
        val duplicateCommodityId = inputAddAdapter.getItems
            .mapNotNull { it.commodityId }
            .groupingBy { it }
            .eachCount()
            .entries
            .firstOrNull { it.value > 1 }
            ?.key ?: return null

        // Return the commodity name for the error message
        return inputAddAdapter.getItems.first { it.commodityId == duplicateCommodityId }.type
    }

    /**
     * True means at least one row is invalid. A row fails with a null or zero commodityId, a blank
     * type, an opening balance of zero or below, or a positive baseline together with a null or
     * zero quantity. Because any stops at the first failing row, only rows up to that one are
     * logged as JSON.
     */
    private fun checkInput(): Boolean = inputAddAdapter.getItems.any {
        val input = Gson().toJson(it)
        Logger.e(TAG, "Input Data : $input")

        val hasBaselineOpening = (it.baselineOpeningBalance ?: 0.0) > 0.0
        it.commodityId.isNullZero() ||
                it.type.isNullOrBlank() ||
                it.openingBalance <= 0.0 ||
                (hasBaselineOpening && it.quantity.isNullZero())
    }

    /**
     * Runs on the IO dispatcher and reports each stage through updateCardResult. Cards tagged
     * CUSTOMER or PRICE are refused before anything is written, and every other tag type gets a
     * quantity and commodityId pair for each row on screen.
     */
    fun processNFC(readCardService: ReadCardService, writeCardService: WriteToCardService) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateCardResult(CardResult.Read())
            // check the card type before writing
            val customerProfile = readCardService.readCustomerBasicInfo()

            when (customerProfile.cardTagType) {
                CardTagType.CUSTOMER -> {
                    viewModel.updateCardResult(
                        CardResult.Error(
                            message = R.string.nfc_contains_customer
                        )
                    )
                }

                CardTagType.PRICE -> {
                    viewModel.updateCardResult(
                        CardResult.Error(
                            message = R.string.nfc_contains_price
                        )
                    )
                }

                else -> { // check for write

                    // mark the card result as writing

                    viewModel.updateCardResult(CardResult.Write())

                    // Balances are taken from the rows on screen, including rows added since the
                    // view model last received them.
                    val cardInputBalance = inputAddAdapter.getItems.map {
                        CardInputBalance(it.quantity, it.commodityId)
                    }

                    val cardInput = CardInput(inputs = cardInputBalance)
                    // A false result becomes a CardResult.Error with the generic tag message.
                    val success = writeCardService.writeInputBalance(cardInput)

                    if (success) {
                        viewModel.updateCardResult(CardResult.Done())
                    } else {
                        viewModel.updateCardResult(
                            CardResult.Error(
                                message = R.string.tag_error_message
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag used when logging each row in checkInput.
         */
        private const val TAG = "InputReceivedFragment"
    }
}
