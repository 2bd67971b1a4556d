/*
 * Dialog that follows a card read or write during redemption. It observes cardResult on a
 * RedemptionViewModel that it shares with its parent fragment, and it redraws its texts, Cancel
 * button and animation for each result state. It opens non-cancelable, and only a Ready result
 * makes it cancelable. On Done it plays a one-shot animation, then dismisses itself and puts the
 * view model back to Ready. The binding is valid only between onCreateView and onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.redemption.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.databinding.DialogNfcTagBinding
import com.brivofen.evoucher.change.view.fragment.redemption.RedemptionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedemptionTagDialogFragment : DialogFragment() {

    private var _binding: DialogNfcTagBinding? = null
    /**
     * This throws if it is read outside the view's lifetime, for example after onDestroyView has
     * cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoping the view model to the parent fragment lets the dialog and its host share one
     * instance. The dialog must therefore be shown as a child fragment, or requireParentFragment
     * throws.
     */
    private val viewModel by viewModels<RedemptionViewModel>(ownerProducer = {
        requireParentFragment()
    })


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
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

        // Back presses and taps outside do not close the dialog until a Ready result arrives. No
        // branch sets this back to false.
        isCancelable = false

        viewModel.cardResult.observe(viewLifecycleOwner) {
            when (it) {
                is CardResult.Ready -> {
                    isCancelable = true
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Ready loads the same animation as Read and Write but leaves it paused, so
                    // motion appears only while a card operation is running.
                    animationView.pauseAnimation()
                }
                is CardResult.Read -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // A repeat count of -1 loops the animation until another state replaces it.
                    animationView.repeatCount = -1
                    animationView.playAnimation()
                }
                is CardResult.Write -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = -1
                    animationView.playAnimation()
                }
                is CardResult.Error -> {
                    btnCancel.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)
                    // An Error may carry no message, and then the second text line is hidden.
                    if (it.message != null) {
                        messageText.visibility = View.VISIBLE
                        messageText.text = getString(it.message)
                    } else {
                        messageText.visibility = View.GONE
                    }
                    animationView.setAnimation(R.raw.nfc_error)
                    // A repeat count of 0 plays the animation once, which the Done branch needs so
                    // that onAnimationEnd fires.
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                }
                is CardResult.Done -> {
                    btnCancel.visibility = View.GONE
                    messageText.visibility = View.GONE
                    introText.visibility = View.GONE
                    animationView.setAnimation(R.raw.nfc_task_done)
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                    animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The dialog closes only when the done animation finishes, so the user
                            // sees it play in full.
                            dismiss()
                            // Resetting to Ready means that a dialog shown later gets Ready from
                            // the observed LiveData instead of the stale Done.
                            viewModel.updateCardResult(CardResult.Ready())
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                }
                is CardResult.Update -> {

                }
                else -> {

                }
            }
        }

        // The button closes the dialog even while isCancelable is false, because that flag only
        // blocks back presses and taps outside.
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }
}
