/*
 * Backs the update screen: it pushes locally stored records to the server, checks whether any
 * remain unsynced before an update, then downloads the new APK through DownloadManager and opens
 * the installer. Role, ids and environment are read from SharedPreferences at construction and
 * decide which uploads run and which tables are checked. The UI observes syncResult for the
 * pre-check, downloadProgress for percentages and installResult for the outcome, where 1 means the
 * file is ready and 0 means failure. installApkFromUri reads fileUri, which startDownload sets
 * only just before posting 1, so it must be called after that signal.
 */
package com.brivofen.evoucher.change.view.fragment.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.model.MessageHolder
import com.brivofen.evoucher.change.data.repositories.SyncRepository
import com.brivofen.evoucher.change.domain.util.NetworkUtils
import com.brivofen.evoucher.change.view.fragment.sync.SyncResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val sharedPref: SharedPreferences,
    private val voucherSaleDao: VoucherSaleDao,
    private val customerDao: CustomerDao,
    private val redemptionDao: RedemptionDao,
    private val syncRepository: SyncRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {
    /**
     * Used only to classify the environment; the default literal applies both when the key is
     * absent and when the stored value is null.
     */
    private val currentServerName = sharedPref.getString(
        "server_address_key",
        "http://203.0.113.10:8080/evoucher/api/v1/"
    ) ?: "http://203.0.113.10:8080/evoucher/api/v1/"
    /**
     * Passed to every DAO query as envProfile so only rows of the current environment are counted;
     * prod is checked first, then dev, and any address matching neither is labelled UAT.
     */
    private var environmentType = if (NetworkUtils.isProdEnvironment(currentServerName)) "PROD"
    else if (NetworkUtils.isDevEnvironment(currentServerName)) "DEV"
    else if (NetworkUtils.isUatEnvironment(currentServerName)) "UAT" else "UAT"

    /**
     * Assigned only by the completion receiver in startDownload; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileUri: Uri

    /**
     * Read once when the view model is created; -1 is returned when no value was stored under the
     * key.
     */
    private var organizationId = sharedPref.getInt("AUTH_ORGANIZATION_ID", -1)
    private var officerId = sharedPref.getInt("AUTH_AUTH_OFFICER_ID", -1)
    /**
     * NOT_ROLE matches none of the role checks, so such a user takes the non-officer branch in
     * both sync methods.
     */
    private var roleName = sharedPref.getString("AUTH_ROLE_NAME", null) ?: "NOT_ROLE"

    private val downloadUrl = "https://updates.example/"
    private val downloadUrlNew = "https://downloads.example/download/e-voucher"

    private val _syncResult = MutableLiveData<SyncResult>()
    val syncResult: LiveData<SyncResult> = _syncResult

    /**
     * Stays null until a download completes or polling fails; then 1 when a local file URI was
     * obtained, 0 otherwise.
     */
    private val _installResult = MutableLiveData<Int?>(null)
    val installResult: LiveData<Int?> = _installResult

    private val _downloadProgress = MutableLiveData<Int>(0)
    val downloadProgress: LiveData<Int> = _downloadProgress

    /**
     * Uploads are issued one after another inside a single coroutine; the three MPC roles send
     * redemption, input balance, commodity price and commission data, every other role sends
     * customer, voucher and loan data. Nothing is posted to syncResult here; checkSync reports
     * what is still pending.
     */
    fun checkIfAllDateSynced() {
        viewModelScope.launch {
            if (roleName == "ROLE_MPC_AGENT" || roleName == "ROLE_MPC_STORE" || roleName == "ROLE_MPC_OFFICER") {
                syncRepository.uploadRedemption(appContext)
                syncRepository.uploadInputBalance(appContext)
                syncRepository.uploadInputBalances(appContext)
                syncRepository.uploadCommodityPrice(appContext)
                syncRepository.uploadCommissionRule(appContext)
            } else {
                syncRepository.uploadCustomer(appContext)
                syncRepository.uploadVoucher(appContext)
                syncRepository.uploadCommodityPrice(appContext)
                syncRepository.uploadLoan(appContext)
                syncRepository.uploadCommissionRule(appContext)
                syncRepository.uploadLoanSummary(appContext)
                syncRepository.uploadLoanBalances(appContext)
                syncRepository.uploadLoanRepayments(appContext)
                syncRepository.uploadLoanPrincipalRepayments(appContext)
                syncRepository.uploadLoanInterestRepayments(appContext)
                syncRepository.uploadLoanPenaltyCharges()
            }
        }
    }

    /**
     * Runs on the IO dispatcher because the DAO reads block, hence postValue. Loading is posted
     * first, then exactly one error or success. Officers are judged only by redemptions; other
     * roles by vouchers for the organization and customers for the officer, so zero vouchers but
     * one customer row still yields the not-synced error.
     */
    fun checkSync() {
        viewModelScope.launch(Dispatchers.IO) {
            _syncResult.postValue(SyncResult(loading = true))
            if (roleName != "ROLE_MPC_OFFICER") {
                println("UpdateVM")
                val notSyncVouchers = voucherSaleDao.getAll(organizationId, envProfile = environmentType)
                val notSyncCustomers = customerDao.getAll(officerId, envProfile = environmentType)
                if (notSyncVouchers.isNotEmpty() || notSyncCustomers.isNotEmpty()) {
                    println("UpdateVM: inside the first block")
                    _syncResult.postValue(
                        SyncResult(
                            error = MessageHolder(R.string.voucher_and_customer_not_synced),
                            success = null
                        )
                    )
                } else {
                    println("UpdateVM: inside the second bloc(else)")
                    _syncResult.postValue(
                        SyncResult(
                            success = MessageHolder(R.string.download_customer_success)
                        )
                    )
                }
            } else {
                val notSyncRedemption = redemptionDao.getAll(organizationId, envProfile = environmentType)
                if (notSyncRedemption.isNotEmpty()) {
                    _syncResult.postValue(
                        SyncResult(
                            error = MessageHolder(R.string.redemption_not_synced)
                        )
                    )
                } else {
                    _syncResult.postValue(
                        SyncResult(
                            success = MessageHolder(R.string.download_customer_success)
                        )
                    )
                }
            }
        }
    }

    fun startDownload(context: Context) {
        val uri = Uri.parse(downloadUrlNew)
        val request = DownloadManager.Request(uri)
          .setTitle("Downloading Evoucher App")
          .setDescription("Evoucher")
          .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
          .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Evoucher.apk")

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is what the completion receiver matches and what the progress poll
        // queries.
        val downloadId = downloadManager.enqueue(request)

        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, so the receiver
        // compares ids and unregisters itself on the first match; a null intent yields null, which
        // never equals downloadId.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (id == downloadId) {
                    context?.unregisterReceiver(this)
                    // Null when the download did not succeed, which is reported as 0.
                    val uri = downloadManager.getUriForDownloadedFile(downloadId)
                    uri?.let {
                        fileUri = it
                        _installResult.postValue(1)
                    } ?: run {
                        _installResult.postValue(0)
                    }
                }
            }
        }, intentFilter)

        // Polls the download status every second and publishes the progress percentage
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main looper and reschedules itself every second until the status is
        // successful or failed, so pending and paused downloads keep being polled.
        handler.post(object : Runnable {
            override fun run() {
                try {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor: Cursor? = downloadManager.query(query)
                    // Starts true so a null cursor or a missing row, such as after the download is
                    // removed, stops polling.
                    var finished = true
                    if (cursor != null && cursor.moveToFirst()) {
                        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val bytesSoFarIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val totalBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                        val status = cursor.getInt(statusIndex)
                        finished = status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED
                        if (status == DownloadManager.STATUS_RUNNING) {
                            val bytesSoFar = cursor.getLong(bytesSoFarIndex)
                            val totalBytes = cursor.getLong(totalBytesIndex)

                            // A total size that is not positive means the size is not yet known,
                            // so no progress is posted. Multiplying before dividing keeps the Long
                            // math exact: 2,500,000 of 10,000,000 bytes gives 250,000,000 /
                            // 10,000,000 = 25.
                            if (totalBytes > 0) {
                                val progress = (bytesSoFar * 100 / totalBytes).toInt()
                                _downloadProgress.postValue(progress)
                                println("The download Progress is: $progress")
                            }
                        }
                    }
                    cursor?.close()
                    if (!finished) handler.postDelayed(this, 1000L)
                } catch (e: Exception) {
                    _installResult.postValue(0)
                }
            }
        })
    }

    /**
     * Requires fileUri from a completed download; the read-permission flag lets the package
     * installer open the content URI from DownloadManager, and NEW_TASK allows starting from a
     * non-activity context.
     */
    fun installApkFromUri(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(fileUri, "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }
}
