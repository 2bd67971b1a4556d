/*
 * Shows the progress of a card tap for the credit repayment flow as a dialog, driven entirely by
 * the cardResult held in the parent fragment's view model. Each CardResult case sets the title and
 * message texts, which views are visible and which animation plays. The dialog starts
 * non-cancelable, and only the Ready case lets the user back out. When Done's animation ends, the
 * dialog may pop the navigation back stack depending on saveResult, dismisses itself and resets
 * the shared state to Ready.
 */
package com.brivofen.evoucher.change.view.fragment.creditRepayment.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.databinding.DialogNfcTagBinding
import com.brivofen.evoucher.change.view.fragment.creditRepayment.CreditRepaymentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CreditTagDialogFragment : Hilt_CreditTagDialogFragment() {

    private var _binding: DialogNfcTagBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the parent fragment, so this dialog and its parent share one cardResult and
     * saveResult. requireParentFragment throws when the dialog has no parent fragment.
     */
    internal val viewModel: CreditRepaymentViewModel by viewModels(ownerProducer = {requireParentFragment()})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = DialogNfcTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnCancel = binding.btnCancel
        val animationView = binding.animationView
        val messageText = binding.messageText
        val introText = binding.introText

        // Of the cases below, only Ready sets this back to true. Read, Write and Error keep
        // whatever value is already set.
        this.isCancelable = false

        // Bound to the view lifecycle, so updates stop after onDestroyView nulls the binding that
        // the captured views came from.
        viewModel.cardResult.observe(viewLifecycleOwner){ cardResult ->
            if (cardResult == null)
                // A null emission changes nothing and leaves the previous state on screen.
                return@observe

            when(cardResult){
                is CardResult.Ready -> {
                    this.isCancelable = true
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardResult.title)
                    messageText.text = getString(cardResult.message)
                    // Ready loads the same animation as Read and Write but pauses it, so it shows
                    // a still frame instead of looping.
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.pauseAnimation()
                }
                is CardResult.Read -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardResult.title)
                    messageText.text = getString(cardResult.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Loops until another state replaces the animation.
                    animationView.repeatCount = ValueAnimator.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Write -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardResult.title)
                    messageText.text = getString(cardResult.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = ValueAnimator.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Error -> {
                    btnCancel.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(cardResult.title)
                    // Error's message can be null. In that case the message view is hidden so text
                    // from an earlier state is not left showing.
                    if (cardResult.message != null) {
                        messageText.visibility = View.VISIBLE
                        messageText.text = getString(cardResult.message)
                    }else{
                        messageText.visibility = View.GONE
                    }
                    animationView.setAnimation(R.raw.nfc_error)
                    // A count of 0 plays the animation once, with no repeats.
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
                    // The exit sequence runs from onAnimationEnd, so it waits until the completion
                    // animation has finished.
                    animationView.addAnimatorListener(
                        object: Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Leave the repayment screen only when the save produced a result
                                viewModel.saveResult.value?.success?.let {
                                    findNavController().popBackStack()
                                }
                                dismiss()
                                // Resets the parent-scoped state, so the next time this dialog is
                                // shown it starts from Ready rather than Done.
                                viewModel.updateCardResult(CardResult.Ready())
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        }
                    )
                }
                else -> {}
            }
        }



        btnCancel.setOnClickListener {
            // Dismisses without changing cardResult.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the fragment can outlive its view.
        _binding = null
    }
}
