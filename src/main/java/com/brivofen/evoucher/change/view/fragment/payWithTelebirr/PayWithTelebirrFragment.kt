package com.brivofen.evoucher.change.view.fragment.payWithTelebirr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.payment.TelebirrPaymentRequest
import com.brivofen.evoucher.change.databinding.FragmentPayWithTelebirrBinding
import com.brivofen.evoucher.change.domain.enums.PaymentChannel
import com.brivofen.evoucher.change.domain.enums.PaymentProvider
import com.brivofen.evoucher.change.domain.enums.PaymentType
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.payWithTelebirr.dialog.PayWithTelebirrPaymentStatusDialogFragment
import java.util.Date
import java.util.Locale
import java.util.UUID

class PayWithTelebirrFragment : BaseFragment() {

    private var _binding: FragmentPayWithTelebirrBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Owned by this fragment; the payment status sheet, shown as a child, reads the same instance.
     */
    private val viewModel: PayWithTelebirrViewModel by viewModels()

    private var paymentChannel = PaymentChannel.BILLER

    /**
     * The uuid of the last payment pushed, whose status the check button asks for.
     */
    private var paymentUuid: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        getActionBar()?.title = getString(R.string.pay_with_telebirr)
        _binding = FragmentPayWithTelebirrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val voucher = viewModel.voucher
        val progressBar = binding.progressBar
        val payButton = binding.payButton
        val checkStatus = binding.checkStatus

        // A credit sale pays its down payment now; a cash sale pays the whole remaining amount.
        val isCredit = voucher.paymentMode == 2.toShort()
        val amount = if (isCredit) voucher.totalDownPayment else voucher.getTotalRemainPayment()
        binding.totalAmount.text = String.format(Locale.US, "%.2f", amount)

        progressBar.visibility = View.GONE
        checkStatus.isEnabled = false

        val channels = PaymentChannel.values()
        binding.autoCompletePaymentChannel.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, channels.map { it.name })
        )
        binding.autoCompletePaymentChannel.setText(paymentChannel.name, false)
        binding.autoCompletePaymentChannel.setOnItemClickListener { _, _, position, _ ->
            paymentChannel = channels[position]
        }

        payButton.setOnClickListener {
            val phoneNumber = binding.number.text?.toString().orEmpty().trim()
            // The payer's number must be 251 followed by nine digits starting with 7 or 9.
            if (!viewModel.validatePhoneNumber(phoneNumber)) {
                binding.numberInput.error = getString(R.string.invalid_phone_number)
                return@setOnClickListener
            }
            binding.numberInput.error = null
            hideSoftKeyboard()
            val paymentRequest = TelebirrPaymentRequest(
                uuid = UUID.randomUUID().toString(),
                customerUuid = viewModel.customerUUID ?: voucher.customerUuid.orEmpty(),
                voucherUuid = voucher.uuid,
                totalAmount = amount,
                downPayment = voucher.totalDownPayment,
                transactionDate = Date().time,
                phoneNumber = phoneNumber,
                paymentProviderEnum = PaymentProvider.TELE_BIRR,
                paymentChannelEnum = paymentChannel,
                paymentTypeEnum = if (isCredit) PaymentType.ON_CREDIT else PaymentType.IN_FULL
            )
            paymentUuid = paymentRequest.uuid
            payButton.isEnabled = false
            // The voucher is saved and the customer and voucher uploaded before the payment is
            // pushed, each step only after the one before it succeeded.
            viewModel.setPaymentRequest(paymentRequest)
            viewModel.syncCustomerAndVoucher()
        }

        checkStatus.setOnClickListener {
            val uuid = paymentUuid ?: return@setOnClickListener
            viewModel.getPaymentStatus(uuid)
            PayWithTelebirrPaymentStatusDialogFragment()
                .show(childFragmentManager, PayWithTelebirrPaymentStatusDialogFragment.TAG)
        }

        viewModel.syncResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            progressBar.visibility = if (result.loading) View.VISIBLE else View.GONE
            result.error?.let {
                payButton.isEnabled = true
                showError(it)
            }
        }

        viewModel.paymentStatusResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            progressBar.visibility = if (result.loading) View.VISIBLE else View.GONE
            result.error?.let {
                payButton.isEnabled = true
                showError(it)
            }
            result.success?.let { showSuccess(it) }
        }

        // Once the provider accepted the request, the payer confirms on the phone and the status
        // can be asked for.
        viewModel.pushPaymentResponse.observe(viewLifecycleOwner) { pushed ->
            checkStatus.isEnabled = pushed == true
        }

        viewModel.referenceNo.observe(viewLifecycleOwner) { referenceNo ->
            binding.referenceNo.text =
                if (referenceNo.isNullOrBlank()) "" else getString(R.string.reference_no) + ": " + referenceNo
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
