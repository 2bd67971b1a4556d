/*
 * Checks for an app update, then downloads and installs it, reacting to three LiveData streams
 * from UpdateViewModel. When the view is created, the sync check runs only if the ViewModel has no
 * sync state yet. A success state starts the download, downloadProgress updates the status text,
 * and installResult either installs the file or shows an error. The ViewModel outlives the view,
 * so a recreated view must not start a second download for the state it replays.
 */
package com.brivofen.evoucher.change.view.fragment.update

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentUpdateBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.BaseFragment

class UpdateFragment : BaseFragment() {
    companion object

    private var _binding: FragmentUpdateBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val REQUEST_PHONE_STATE_PERMISSION = 1
    /**
     * viewModels() ties the ViewModel to this fragment, so its LiveData keeps its last values when
     * the view is recreated.
     */
    private val viewModel: UpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentUpdateBinding.inflate(
                inflater,
                container,
                false,
            )
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val appVersionText = binding.appVersionText
        val downloadStatusText = binding.downloadStatusText
        val downloadStatusValue = binding.downloadStatusValue
        val progressBar = binding.progressBar
        // The status labels stay hidden until a sync success makes them visible.
        downloadStatusText.visibility = View.GONE
        downloadStatusValue.visibility = View.GONE
        appVersionText.text = getString(R.string.version, "2.4.3")
        // Calling this before the observers are added loses nothing, because observe delivers the
        // latest value when it is registered.
        // A ViewModel that already holds a sync state has run the check for an earlier view.
        val replayedState = viewModel.syncResult.value
        if (replayedState == null) {
            viewModel.checkSync()
        }
        // Observers use viewLifecycleOwner so they stop when the view is destroyed and never touch
        // an old binding.
        viewModel.installResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                Logger.e("UpdateFragment", "The result is $it")
                // 1 means the APK download finished successfully
                if (result == 1) {
                    System.out.println("UpdateFragment: The result is 1")
                    downloadStatusValue.text = getString(R.string.download_apk_done)
                    viewModel.installApkFromUri(requireContext())
                } else {
                    showError("Failed to download the apk")
                    System.out.println("UpdateFragment: The result is 0")
                }
            }
        }
        // success and error are checked separately, so a state carrying both would start the
        // download and also show the error.
        viewModel.syncResult.observe(viewLifecycleOwner) { state ->
            state.loading
            state.success?.let {
                System.out.println("Update Fragment: the success value $it")
                // A state replayed to a recreated view has already started its download.
                if (state !== replayedState) {
                    viewModel.startDownload(requireContext())
                }
                downloadStatusText.visibility = View.VISIBLE
                downloadStatusValue.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            state.error?.let {
                progressBar.visibility = View.GONE
                showError(it.message)
            }
        }
        viewModel.downloadProgress.observe(viewLifecycleOwner) {
            // The progress value is passed to the format string as text.
            downloadStatusValue.text = getString(R.string.download_status_value, it.toString())
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
}
