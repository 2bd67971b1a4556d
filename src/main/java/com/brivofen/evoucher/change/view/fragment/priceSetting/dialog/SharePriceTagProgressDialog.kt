/*
 * Shows NFC tag progress as a dialog whose titles, cancel button and Lottie animation follow the
 * card result held in the parent fragment's PriceSettingViewModel. onCreateView inflates the
 * binding, onViewCreated observes the result and rebuilds the UI for each case, and onDestroyView
 * releases the binding. Because the view model is shared with the parent, the dialog both reads
 * state from it and writes Ready back once the done animation finishes. Back-press and outside-tap
 * dismissal stay off until a Ready result arrives.
 */
package com.brivofen.evoucher.change.view.fragment.priceSetting.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieDrawable
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.databinding.DialogNfcTagBinding
import com.brivofen.evoucher.change.view.fragment.priceSetting.PriceSettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharePriceTagProgressDialog : Hilt_SharePriceTagProgressDialog() {

    /**
     * Scoped to requireParentFragment(), so this dialog must be shown as a child of a fragment;
     * that fragment's view model instance is the one read and updated here.
     */
    private val viewModel: PriceSettingViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var _binding: DialogNfcTagBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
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
        // Starts non-cancelable; only the Ready case turns cancelling on, and no later case turns
        // it off again.
        isCancelable = false

        viewModel.cardResult.observe(viewLifecycleOwner) {
            // Null results are skipped, so the last shown state stays on screen.
            if (it == null) return@observe

            when (it) {
                is CardResult.Ready -> {
                    isCancelable = true

                    btnCancel.isVisible = true
                    messageText.isVisible = true
                    introText.isVisible = true
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Ready loads the tag animation but holds it paused as a still image, while
                    // Read and Write load the same file and loop it indefinitely.
                    animationView.pauseAnimation()
                }
                is CardResult.Read -> {
                    btnCancel.isVisible = true
                    messageText.isVisible = true
                    introText.isVisible = true
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Write -> {
                    btnCancel.isVisible = true
                    messageText.isVisible = true
                    introText.isVisible = true
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Update -> {

                }
                is CardResult.Done -> {
                    // On Done all text and the cancel button disappear so only the completion
                    // animation is shown.
                    btnCancel.isGone = true
                    messageText.isGone = true
                    introText.isGone = true
                    animationView.setAnimation(R.raw.nfc_task_done)
                    // With a repeat count of 0 the animation plays once, which is what lets
                    // onAnimationEnd fire and close the dialog.
                    animationView.repeatCount = 0
                    animationView.playAnimation()

                    animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Dismisses first, then resets the shared result to Ready so the parent
                        // observes a fresh starting state.
                        override fun onAnimationEnd(animation: Animator) {
                            dismiss()
                            viewModel.updateCardResult(CardResult.Ready())
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
                is CardResult.Error -> {
                    btnCancel.isVisible = true
                    introText.isVisible = true
                    introText.text = getString(it.title)
                    // An Error always has a title but its message may be null; with no message the
                    // message view is hidden and only the title shows.
                    when {
                        it.message != null -> {
                            messageText.isVisible = true
                            messageText.text = getString(it.message)
                        }
                        else -> {
                            messageText.isGone = true
                        }
                    }

                    animationView.setAnimation(R.raw.nfc_error)
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                }
            }
        }

        btnCancel.setOnClickListener {
            // Dismisses without touching the view model, so the current card result is left as it
            // was.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the dialog does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
