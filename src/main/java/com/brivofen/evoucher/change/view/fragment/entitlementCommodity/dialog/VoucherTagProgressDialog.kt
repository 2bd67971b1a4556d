/*
 * Shows tag-transfer progress as a dialog driven by the CardResult held in the parent fragment's
 * view model. Each new state sets the title and message text, the cancel button and a Lottie
 * animation. For Done, the finish animation's end dismisses the dialog, may pop the navigation
 * back stack, and resets the shared state to Ready. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.entitlementCommodity.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieDrawable
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.databinding.DialogNfcTagBinding
import com.brivofen.evoucher.change.view.fragment.entitlementCommodity.EntitlementCommodityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoucherTagProgressDialog : Hilt_VoucherTagProgressDialog() {

    /**
     * Backing binding, null outside the view lifecycle.
     */
    private var _binding: DialogNfcTagBinding? = null
    /**
     * Scoped to the parent fragment, so this dialog and the parent share cardResult and
     * isUpdateSaleVoucher; requireParentFragment throws if the dialog has no parent fragment.
     */
    internal val viewModel: EntitlementCommodityViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogNfcTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnCancel = binding.btnCancel
        val animationView = binding.animationView
        val messageText = binding.messageText
        val introText = binding.introText

        // Starts non-cancelable so back or outside taps don't close it; only the Ready state sets
        // it to true, and later states leave it as it is.
        isCancelable = false
        //根據狀態切換圖示
        viewModel.cardResult.observe(viewLifecycleOwner) { cardStatus ->
            when (cardStatus) {
                // A null state and Update leave the view unchanged.
                null -> {}
                is CardResult.Ready -> {
                    isCancelable = true
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardStatus.title)
                    messageText.text = getString(cardStatus.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Ready uses the same animation as Read and Write but keeps it paused, so a
                    // still frame shows until a transfer starts.
                    animationView.pauseAnimation()
                }
                is CardResult.Read -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardStatus.title)
                    messageText.text = getString(cardStatus.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Read and Write loop the animation until another state replaces it.
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Write -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardStatus.title)
                    messageText.text = getString(cardStatus.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Update -> {}
                is CardResult.Done -> {
                    btnCancel.visibility = View.GONE
                    messageText.visibility = View.GONE
                    introText.visibility = View.GONE
                    animationView.setAnimation(R.raw.nfc_task_done)
                    // Plays once, so onAnimationEnd fires after a single run.
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                    animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The back stack is popped before dismissing, and only when
                            // isUpdateSaleVoucher is true.
                            if (viewModel.isUpdateSaleVoucher.value==true) findNavController().popBackStack()
                            dismiss()
                            // Resetting to Ready keeps the shared LiveData from replaying Done to
                            // the next observer, which would otherwise start a new dialog on the
                            // finish animation.
                            viewModel.updateCardResult(CardResult.Ready())
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                is CardResult.Error -> {
                    btnCancel.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardStatus.title)
                    // The Error message is optional; without it the message line is hidden and
                    // only the title shows.
                    cardStatus.message?.let {
                        messageText.visibility = View.VISIBLE
                        messageText.text = getString(it)
                    } ?: kotlin.run {
                        messageText.visibility = View.GONE
                    }
                    animationView.setAnimation(R.raw.nfc_error)
                    // The error animation plays once and the dialog stays open until the user
                    // cancels.
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                }
            }
        }

        btnCancel.setOnClickListener {
            // Only closes the dialog; the shared cardResult is left unchanged.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the view is gone while the fragment itself may still exist.
        _binding = null
    }
}
