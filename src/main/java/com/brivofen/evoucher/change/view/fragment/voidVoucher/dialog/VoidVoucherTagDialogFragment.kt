/*
 * Shows the NFC card-tap progress for voiding a voucher, driven by the card state held in the
 * parent fragment's VoidVoucherViewModel. Each cardResult state sets whether the cancel button,
 * intro text and message text are visible, and which Lottie animation plays. For Done, once its
 * one-shot animation ends, the dialog dismisses itself, pops the back stack if loginResult carries
 * a non-null success, and sets the shared state back to Ready. The view binding is usable only
 * between onCreateView and onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.voidVoucher.dialog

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
import com.brivofen.evoucher.change.view.fragment.voidVoucher.VoidVoucherViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoidVoucherTagDialogFragment : Hilt_VoidVoucherTagDialogFragment() {

    private var _binding: DialogNfcTagBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be touched while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this dialog and its parent share one instance;
     * requireParentFragment means the dialog must be shown as a child fragment.
     */
    internal val viewModel: VoidVoucherViewModel by viewModels({requireParentFragment()})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogNfcTagBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnCancel = binding.btnCancel
        val animationView = binding.animationView
        val messageText = binding.messageText
        val introText = binding.introText


        // The dialog starts non-cancelable; only the Ready state turns cancelling back on, and the
        // other states leave that setting as it is.
        setCancelable(false)
        viewModel.cardResult.observe(viewLifecycleOwner){
            when(it){
                is CardResult.Ready -> {
                    setCancelable(true)
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Ready loads the same animation as Read and Write but pauses it, so it shows
                    // as a still frame rather than looping.
                    animationView.pauseAnimation()
                }
                is CardResult.Read -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    // Loops until another state swaps in a different animation.
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Write -> {
                    btnCancel.visibility = View.VISIBLE
                    messageText.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)
                    messageText.text = getString(it.message)

                    animationView.setAnimation(R.raw.nfc_tag_ready)
                    animationView.repeatCount = LottieDrawable.INFINITE
                    animationView.playAnimation()
                }
                is CardResult.Error -> {
                    btnCancel.visibility = View.VISIBLE
                    introText.visibility = View.VISIBLE
                    introText.text = getString(it.title)

                    // An Error may have no message; hiding the view then keeps text from an
                    // earlier state from staying on screen.
                    if(it.message != null) {
                        messageText.visibility = View.VISIBLE
                        messageText.text = getString(it.message)
                    } else {
                        messageText.visibility = View.GONE
                    }

                    animationView.setAnimation(R.raw.nfc_error)
                    // A repeatCount of 0 plays the error animation once, with no repeats.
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


                    // onAnimationEnd runs when the single play of the done animation finishes, so
                    // dismissal waits for the animation to complete.
                    animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            this@VoidVoucherTagDialogFragment.dismiss()

                            val result = viewModel.loginResult.value
                            // The parent is popped only when loginResult has a non-null success;
                            // otherwise the dialog closes and the parent screen stays.
                            if(result?.success != null){
                                findNavController().popBackStack()

                            }

                            // Puts the shared state back to Ready so it no longer holds Done after
                            // this dialog is gone.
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
            }

        }

        // Cancel only dismisses the dialog and leaves the view model's card state unchanged.
        btnCancel.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }
}
