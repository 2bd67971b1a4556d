package com.brivofen.evoucher.change.view.activity.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.domain.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Started by BaseApplication when the update document names a newer version. A forced update
 * cannot be closed; any other one closed without updating is remembered as ignored.
 */
@AndroidEntryPoint
class UpdateDialogActivity : Hilt_UpdateDialogActivity() {

    @Inject
    lateinit var sharedPref: SharedPreferences

    private var latestVersionCode = 0
    private var isForced = false
    private var isUpdating = false
    private var downloadReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_dialog)
        title = getString(R.string.update_dialog_title)

        val updateMessage = findViewById<TextView>(R.id.updateMessage)
        val btnUpdate = findViewById<Button>(R.id.btnUpdate)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        latestVersionCode = intent.getIntExtra("latestVersionCode", 0)
        // The same test BaseApplication makes: a forced version above this one must be installed.
        isForced = intent.getIntExtra("thisVersionCode", 0) < intent.getIntExtra("lastForcedVersionCode", 0)
        setFinishOnTouchOutside(!isForced)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(isForced) {
            override fun handleOnBackPressed() {
                // A forced update cannot be closed with back.
            }
        })

        updateMessage.text = getString(R.string.update_dialog_message)
        progressBar.visibility = View.GONE

        btnUpdate.setOnClickListener {
            val apkUrl = intent.getStringExtra("apkUrl")
            if (apkUrl.isNullOrBlank()) {
                Logger.e("UpdateDialogActivity", "No apkUrl in the update document")
                return@setOnClickListener
            }
            isUpdating = true
            btnUpdate.isEnabled = false
            progressBar.visibility = View.VISIBLE
            startDownload(apkUrl) {
                // A failed download leaves the dialog open, so the update can be tried again.
                isUpdating = false
                btnUpdate.isEnabled = true
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing a non-forced dialog without updating skips this version until a newer one.
        if (isFinishing && !isForced && !isUpdating) {
            sharedPref.edit().putInt("lastIgnoredVersion", latestVersionCode).apply()
        }
    }

    override fun onDestroy() {
        downloadReceiver?.let { unregisterReceiver(it) }
        downloadReceiver = null
        super.onDestroy()
    }

    /**
     * Downloads the APK with the system DownloadManager and opens the package installer on it
     * once the download completes; onFailed runs when no file came down.
     */
    private fun startDownload(apkUrl: String, onFailed: () -> Unit) {
        val request = DownloadManager.Request(Uri.parse(apkUrl))
            .setTitle(getString(R.string.app_name))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Evoucher.apk")
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = downloadManager.enqueue(request)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                unregisterReceiver(this)
                downloadReceiver = null
                val uri = downloadManager.getUriForDownloadedFile(downloadId)
                if (uri == null) {
                    Logger.e("UpdateDialogActivity", "Failed to download the apk")
                    onFailed()
                    return
                }
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    setDataAndType(uri, "application/vnd.android.package-archive")
                })
                finish()
            }
        }
        downloadReceiver = receiver
        ContextCompat.registerReceiver(
            this,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }
}
