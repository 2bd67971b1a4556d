/*
 * Shows a dialog that follows the NFC card steps published in the view model's cardResult. It
 * shares the view model with its parent fragment. Each CardResult kind sets which texts are
 * visible, what they say and which Lottie animation plays. A Done result plays a finishing
 * animation; when it ends the dialog may navigate to the redeemed commodity screen, dismisses
 * itself and resets the state to Ready. The cancel button also dismisses the dialog and resets the
 * state, so the next opening starts from Ready.
 */
package com.brivofen.evoucher.change.view.fragment.redemptionCheckout.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieDrawable
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.databinding.DialogNfcTagBinding
import com.brivofen.evoucher.change.view.fragment.redemptionCheckout.RedemptionCheckoutViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedemptionWriteTagDialogFragment : DialogFragment() {
    private var _binding: DialogNfcTagBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    // Use the 'by viewModels()' Kotlin property delegate from the fragment-ktx artifact
    val viewModel: RedemptionCheckoutViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =  DialogNfcTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnCancel = binding.btnCancel
        val animationView = binding.animationView
        val messageText = binding.messageText
        val introText = binding.introText

        // Back and outside taps can't close the dialog until a Ready result arrives; nothing below
        // sets it back to false.
        isCancelable = false

        viewModel.cardResult.observe(viewLifecycleOwner) {result ->


            if(result == null) return@observe

            // Ready loads the tag animation but pauses it, so it stands still until a Read, Write
            // or Update result starts it looping.
            if (result is CardResult.Ready) {
                    isCancelable = true
                    btnCancel.visibility =VISIBLE
                    messageText.visibility = VISIBLE
                    introText.visibility = VISIBLE
                    introText.text = getString(result.title)
                    messageText.text = getString(result.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.pauseAnimation()
            } else if (result is CardResult.Read) {
                    btnCancel.visibility =VISIBLE
                    messageText.visibility = VISIBLE
                    introText.visibility = VISIBLE
                    introText.text = getString(result.title)
                    messageText.text = getString(result.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Loops until the next result replaces the animation.
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()

            } else if (result is CardResult.Write) {
                btnCancel.visibility =VISIBLE
                messageText.visibility = VISIBLE
                introText.visibility = VISIBLE
                introText.text = getString(result.title)
                messageText.text = getString(result.message)
                animationView.setAnimation(R.raw.nfc_tag_ready)
                animationView.repeatCount = LottieDrawable.INFINITE
                animationView.playAnimation()
            } else if (result is CardResult.Error) {
                btnCancel.visibility =VISIBLE
                introText.visibility = VISIBLE
                introText.text = getString(result.title)
                // With no message, the message view is hidden.
                if (result.message != null) {
                    messageText.visibility = VISIBLE
                    messageText.text = getString(result.message)
                } else {
                    messageText.visibility = GONE
                }
                animationView.setAnimation(R.raw.nfc_error)
                // A repeat count of 0 plays the error animation once and stops on its last frame.
                animationView.repeatCount = 0
                animationView.playAnimation()
            } else if (result is CardResult.Done) {
                btnCancel.visibility =GONE
                messageText.visibility = GONE
                introText.visibility = GONE
                animationView.setAnimation(R.raw.nfc_task_done)
                animationView.repeatCount = 0
                animationView.playAnimation()
                // The dialog only closes after the done animation has fully played, so the user
                // sees the success state before it goes away.
                animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // When the sale voucher has been updated, the dialog navigates to the
                        // redeemed commodity screen before closing; otherwise it just closes.
                        if (viewModel.isUpdateSaleVoucher.value == true) {
                            findNavController().navigate(R.id.nav_redeemed_commodity)
                            dismiss()
                        }
                        dismiss()
                        // reset the state of the written format
                        viewModel.updateCardResult(CardResult.Ready())
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
            } else if (result is CardResult.Update) {
                btnCancel.visibility =VISIBLE
                messageText.visibility = VISIBLE
                introText.visibility = VISIBLE
                introText.text = getString(result.title)
                messageText.text = getString(result.message)
                animationView.setAnimation(R.raw.nfc_tag_ready)
                animationView.repeatCount = LottieDrawable.INFINITE
                animationView.playAnimation()
            }
        }

        // Cancelling resets the state to Ready as well, so the parent and the next dialog don't
        // pick up the stale result.
        btnCancel.setOnClickListener {
            dismiss()
            // reset the state of the written format
            viewModel.updateCardResult(CardResult.Ready())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't kept alive while the fragment object
        // remains.
        _binding = null
    }
}
