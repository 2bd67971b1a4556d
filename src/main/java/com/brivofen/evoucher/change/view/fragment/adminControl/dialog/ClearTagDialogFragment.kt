/*
 * Shows a dialog that cannot be dismissed by the user and mirrors the card state held by the
 * parent fragment's view model. For each state it sets the visibility of its texts and picks a
 * Lottie animation. Ready shows a still animation, Read and Write loop it, and Error plays once.
 * Done hides the texts and plays a finishing animation. When that animation ends, the dialog
 * dismisses itself, clears isReadyClearTag and resets the state to Ready. The cancel button clears
 * the same flag before closing.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieDrawable
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.databinding.DialogNfcTagBinding
import com.brivofen.evoucher.change.view.fragment.adminControl.AdminControlViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClearTagDialogFragment : Hilt_ClearTagDialogFragment() {
    // Shared with the parent fragment so both observe the same card state
    internal val viewModel: AdminControlViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })
    /**
     * Set only between onCreateView and onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: DialogNfcTagBinding? = null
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
        // Back presses and outside taps no longer close the dialog, so it closes only through the
        // cancel button or the end of the Done animation, and both of those clear isReadyClearTag.
        isCancelable = false

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // binding views are never touched after _binding is cleared; a value already set is
        // delivered on registration.
        viewModel.cardResult.observe(viewLifecycleOwner, Observer {

            when (it) {
                is CardResult.Ready -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE

                    // The title and message are string resource ids; a null message leaves
                    // whatever text the view already held.
                    introText.text = getString(it.title)
                    it.message?.let { message ->
                        messageText.text = getString(message)
                    }

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Loads the animation but keeps it still until Read or Write starts it.
                    animationView.pauseAnimation()
                }

                is CardResult.Read -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE

                    introText.text = getString(it.title)
                    it.message?.let { message -> messageText.text = getString(message) }

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Loops until another state replaces the animation.
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }

                is CardResult.Write -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE

                    introText.text = getString(it.title)
                    it.message?.let { message -> messageText.text = getString(message) }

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
                    // A repeat count of 0 plays the animation once, so onAnimationEnd is reached
                    // after a single run.
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                    animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {

                        }

                        override fun onAnimationEnd(p0: Animator) {
                            dismiss()

                            // Resetting to Ready means a later observer of the shared state
                            // receives Ready rather than Done, which would replay the finishing
                            // animation and close at once.
                            viewModel.isReadyClearTag = false
                            viewModel.updateCardResult(
                                CardResult.Ready()
                            )
                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }

                    })
                }

                is CardResult.Error -> {
                    // The message view's visibility is set below because it depends on whether a
                    // message exists.
                    btnCancel.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE

                    introText.text = getString(it.title)
                    // With no message, the message view is hidden.
                    it.message?.let { message ->
                        messageText.visibility = View.VISIBLE
                        messageText.text = getString(message)
                    } ?: run {
                        messageText.visibility = View.GONE
                    }
                    animationView.setAnimation(R.raw.nfc_error)
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                }
                // No value has been set yet, so nothing changes.
                null -> {}
            }
        })

        btnCancel.setOnClickListener {
            viewModel.isReadyClearTag = false
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance itself may live on.
        _binding = null
    }
}
