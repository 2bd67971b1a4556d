/*
 * Shows NFC card-scan progress as a dialog that follows the cardResult state in a
 * CustomerViewModel shared with its parent fragment. onCreateView inflates the binding, and
 * onViewCreated observes cardResult. For each CardResult kind, the observer sets the title and
 * message texts, which views are visible, and which Lottie animation plays and how often. The
 * dialog starts non-cancelable, and a Ready state makes it cancelable. A Done state plays a finish
 * animation, then dismisses the dialog and resets the shared state to Ready.
 */
package com.brivofen.evoucher.change.view.fragment.customer.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieDrawable
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.model.CardResult
import com.brivofen.evoucher.change.databinding.DialogNfcTagBinding
import com.brivofen.evoucher.change.view.fragment.customer.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerScanTagProgressDialog : Hilt_CustomerScanTagProgressDialog() {

    private var _binding: DialogNfcTagBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the parent fragment, so this dialog reads and writes the same
     * view model instance as that fragment rather than a fresh one.
     */
    internal val viewModel: CustomerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    //reusable code to update single view visibility
    private fun Button.setVisibility(visibility: Int = View.VISIBLE) {
        // Called with no argument, this extension shows the view. A call with an explicit argument
        // resolves to View's own setVisibility member, which has the same effect.
        this.visibility = visibility
    }

    private fun TextView.setVisibility(visibility: Int = View.VISIBLE) {
        this.visibility = visibility
    }

    //the main card reader dialog flow
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnCancel = binding.btnCancel
        val animationView = binding.animationView
        val messageText = binding.messageText
        val introText = binding.introText

        //do not allow user to cancel until the card result is Ready
        isCancelable = false

        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed and the
        // binding is cleared.
        viewModel.cardResult.observe(viewLifecycleOwner) { cardResult ->
            cardResult ?: return@observe

            when (cardResult) {

                is CardResult.Ready -> {
                    // From here on, a back press or an outside touch can close the dialog; the
                    // cancel button closes it in every state.
                    isCancelable = true
                    btnCancel.setVisibility()
                    messageText.setVisibility()
                    introText.setVisibility()
                    introText.text = getString(cardResult.title)
                    messageText.text = getString(cardResult.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // The ready animation is loaded but held still; Read and Write reuse it and
                    // loop it indefinitely.
                    animationView.pauseAnimation()
                }

                is CardResult.Read -> {
                    btnCancel.setVisibility()
                    messageText.setVisibility()
                    introText.setVisibility()
                    introText.text = getString(cardResult.title)
                    messageText.text = getString(cardResult.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }

                is CardResult.Write -> {
                    btnCancel.setVisibility()
                    messageText.setVisibility()
                    introText.setVisibility()
                    introText.text = getString(cardResult.title)
                    messageText.text = getString(cardResult.message)
                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }

                is CardResult.Error -> {
                    btnCancel.setVisibility()
                    introText.setVisibility()
                    introText.text = getString(cardResult.title)
                    // The error message is optional: a null message hides the message line instead
                    // of leaving earlier text on screen.
                    cardResult.message?.let {
                        messageText.setVisibility()
                        messageText.text = getString(it)
                    } ?: messageText.setVisibility(View.GONE)
                    animationView.setAnimation(R.raw.nfc_error)
                    // A repeat count of zero plays the error animation exactly once.
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                }

                is CardResult.Done -> {
                    btnCancel.setVisibility(View.GONE)
                    messageText.setVisibility(View.GONE)
                    introText.setVisibility(View.GONE)
                    animationView.setAnimation(R.raw.nfc_task_done)
                    animationView.repeatCount = 0
                    animationView.playAnimation()
                    animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        // Dismissal waits for the done animation to finish, and then the shared
                        // state goes back to Ready for the next scan.
                        override fun onAnimationEnd(animation: Animator) {
                            dismiss()
                            //once done, reset the shared card state to the default Ready state
                            viewModel.updateCardResult(CardResult.Ready())
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                }

                else -> {}
            }
        }

        btnCancel.setOnClickListener { dismiss() }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogNfcTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
