/*
 * Shows the customer list screen: it sends some roles to other screens, uploads device identifiers
 * when online, filters the list from a search box and narrows it after an NFC card read.
 * onCreateView allows full-sensor rotation and inflates the binding. onViewCreated checks the role
 * first, then binds the recycler to the view model's filtered customers and starts resolving
 * device identifiers. onResume wires the activity's search box and enrollment button, and
 * onDestroyView hides them again and locks portrait. processNFC reports its progress through the
 * view model's card result while a reused dialog stays on screen.
 */
package com.brivofen.evoucher.change.view.fragment.customer

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.data.nfc.service.ReadCardService
import com.brivofen.evoucher.change.databinding.FragmentCustomerBinding
import com.brivofen.evoucher.change.domain.enums.CardTagType
import com.brivofen.evoucher.change.domain.util.DeviceInfoUtils
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.customer.adapter.CustomerRecyclerViewAdapter
import com.brivofen.evoucher.change.view.fragment.customer.dialog.CustomerScanTagProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerFragment : BaseFragment() {
  private var _binding: FragmentCustomerBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; any access outside that window throws
   * because _binding is null.
   */
  private val binding get() = _binding!!
  /**
   * Both views belong to the activity, not this layout, so they are looked up in each onResume and
   * hidden in onDestroyView.
   */
  private var enrollmentBtn: FloatingActionButton? = null
  private var searchInput: SearchView? = null
  private val viewModel: CustomerViewModel by viewModels()
  private val customerAdapter = CustomerRecyclerViewAdapter()
  /**
   * One dialog instance is reused for every card read; the isAdded check in processNFC stops it
   * from being shown twice.
   */
  private var dialog = CustomerScanTagProgressDialog()

  /**
   * Registered as a field because registerForActivityResult must run before the fragment starts;
   * the callback continues the flow begun in resolveDeviceIdentifiers, passing the grant result
   * on.
   */
  private val phoneStatePermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      handleDeviceIdentifiers(
        "2.4.3",
        DeviceInfoUtils.buildIdentifiers(requireContext(), granted)
      )
    }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    _binding = FragmentCustomerBinding.inflate(inflater, container, false)
    return binding.root

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setHomeScreen()

    val recyclerview = binding.recyclerview
    val noResult = binding.noResult

    recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
    recyclerview.adapter = customerAdapter
    // A null list keeps the current views. An empty list shows the no-result view. Otherwise at
    // most the first 25 are shown, so 40 matches give 25 rows.
    viewModel.customersFilter.observe(viewLifecycleOwner) { customers ->
      if (customers == null) return@observe
      if (customers.isEmpty()) {
        noResult.root.visibility = View.VISIBLE
        recyclerview.visibility = View.GONE
      } else {
        recyclerview.visibility = View.VISIBLE
        noResult.root.visibility = View.GONE
        val itemsToShow = customers.take(25)
        customerAdapter.updateItems(itemsToShow)
      }
    }

    // Without internet no device status is sent for this view creation.
    if (NetworkUtils.isInternetAvailable(requireContext())) {
      resolveDeviceIdentifiers("2.4.3")
    }
  }

  private fun setHomeScreen() {
    val navOptions = NavOptions.Builder()
      // Pop up to and including the customer destination
      .setPopUpTo(R.id.nav_customer, true)
      .build()

    // A missing role reads as "" and matches neither branch, so the customer list stays. The
    // inclusive pop removes the customer screen from the back stack, so Back does not return here.
    when (getSharePref().getString("AUTH_ROLE_NAME", "")) {
      "ROLE_MPC_OFFICER" -> {
        findNavController().navigate(R.id.nav_redeemed_commodity, null, navOptions)
      }

      "ROLE_MFI_CASHIER" -> {
        findNavController().navigate(R.id.nav_transactionReport, null, navOptions)
      }
    }
  }

  /**
   * Q and above build identifiers with false and skip the permission. Below Q they use true if
   * READ_PHONE_STATE is already granted, and otherwise ask for it, with the launcher callback
   * finishing the work.
   */
  private fun resolveDeviceIdentifiers(appVersion: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      handleDeviceIdentifiers(appVersion, DeviceInfoUtils.buildIdentifiers(requireContext(), false))
      return
    }

    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.READ_PHONE_STATE
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      handleDeviceIdentifiers(appVersion, DeviceInfoUtils.buildIdentifiers(requireContext(), true))
      return
    }

    phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
  }

  private fun handleDeviceIdentifiers(
    appVersion: String,
    ids: DeviceInfoUtils.DeviceIdentifiers
  ) {
    // A null imei or serial falls back to androidId, so a device without an imei uploads its
    // androidId in the imei slot. androidId is logged but not uploaded.
    val resolvedImei = ids.imei ?: ids.androidId
    val resolvedSerial = ids.serial ?: ids.androidId
    val resolvedAndroidId = ids.androidId
    Logger.e(
      "DeviceIds",
      "imei=$resolvedImei, serial=$resolvedSerial, androidId=$resolvedAndroidId"
    )
    viewModel.uploadDeviceStatus(appVersion, resolvedSerial, resolvedImei)
  }


  override fun onResume() {
    super.onResume()
    enrollmentBtn = requireActivity().findViewById(R.id.btn_enrollment)
    searchInput = requireActivity().findViewById(R.id.search_input)

    enrollmentBtn?.setOnClickListener {
      findNavController().navigate(
        CustomerFragmentDirections.actionNavCustomerToEnrollmentFragment(
          null
        )
      )
    }

    searchInput?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String?): Boolean {
        return true // searching is handled in onQueryTextChange
      }

      override fun onQueryTextChange(newText: String?): Boolean {
        // Null text becomes "", so searchQuery never receives null.
        val searchValue = newText ?: ""
        viewModel.searchQuery.value = searchValue
        return true
      }
    })

    // Undoes the hiding done in onDestroyView when the screen comes back.
    if (searchInput?.visibility == View.GONE) {
      searchInput?.visibility = View.VISIBLE
    }
    if (enrollmentBtn?.visibility == View.GONE) {
      enrollmentBtn?.visibility = View.VISIBLE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    searchInput?.visibility = View.GONE
    enrollmentBtn?.visibility = View.GONE
    _binding = null
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

  }

  /**
   * Sets Read before reading, then reads on the IO dispatcher. CUSTOMER sets Done and goes on;
   * PRICE and any other type set an error and stop.
   */
  fun processNFC(readCardService: ReadCardService) {
    if (!dialog.isAdded) {
      dialog.showNow(childFragmentManager, "Customer Filter Dialog")
    }
    viewModel.updateCardResult(CardResult.Read())
    // Uses the fragment's lifecycleScope rather than the view's, so the read can outlive the view.
    lifecycleScope.launch(Dispatchers.IO) {

      val tagContent = readCardService.readCustomerBasicInfo()
      when (tagContent.cardTagType) {
        CardTagType.CUSTOMER -> viewModel.updateCardResult(CardResult.Done())
        CardTagType.PRICE -> {
          viewModel.updateCardResult(CardResult.Error(message = R.string.nfc_contains_price))
          return@launch
        }

        else -> {
          viewModel.updateCardResult(CardResult.Error(message = R.string.invalid_tag_type))
          return@launch
        }
      }
      // Show the customer whose UUID is stored on the card
      val customersFiltered = viewModel.customersFilter.value ?: return@launch
      for (customer in customersFiltered) {
        if (!tagContent.customerUuid.isNullOrBlank() && customer.uuid == tagContent.customerUuid) {
          withContext(Dispatchers.Main) {
            customerAdapter.updateItems(arrayListOf(customer))
          }
        }
      }
    }
  }
}
