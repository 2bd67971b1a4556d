/*
 * Runs a background sync as a WorkManager coroutine worker, calling SyncRepository upload steps
 * and then download steps one at a time in a fixed order. Each step returns SuccessResult or
 * FailureResult, and a failure or thrown exception is recorded without stopping the later steps.
 * finishSync is then called once. If any step failed, the worker posts one notification listing
 * the errors and asks WorkManager to retry; otherwise it reports success.
 */
package galrilin.agri.evoucher.sync

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import galrilin.agri.evoucher.data.repository.FailureResult
import galrilin.agri.evoucher.data.repository.SuccessResult
import galrilin.agri.evoucher.data.repository.SyncRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * The extra repository parameter means the default WorkerFactory, which builds workers through a
 * (Context, WorkerParameters) constructor, cannot create this class, so a factory must supply the
 * repository.
 */
class SyncWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncRepository: SyncRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        Log.d("SyncWorker", "Background sync started")

        // Each entry reads "step name: message", and the list size decides both the notification
        // title and the returned result.
        val errors = mutableListOf<String>()

        // Upload first (local data to server), then download (server to local)
        val steps = listOf(
            // Upload phase
            "Upload Customers" to syncRepository::uploadCustomers,
            "Upload Vouchers" to syncRepository::uploadVouchers,
            "Upload Redemptions" to syncRepository::uploadRedemptions,
            "Upload Loans (Tx)" to syncRepository::uploadLoanTransactions,
            "Upload Loans (Repay)" to syncRepository::uploadLoanRepayments,
            "Upload Farmer Lands" to syncRepository::uploadFarmerLands,
            "Upload Documents" to syncRepository::uploadCustomerDocuments,
            "Upload Commission" to syncRepository::uploadCommissionRules,
            "Upload Input Prices" to syncRepository::uploadCommodityPrice,
            // Download phase
            "Download Settings" to syncRepository::downloadAllSettings,
            "Download Customers" to syncRepository::downloadCustomers,
            "Download Vouchers" to syncRepository::downloadVoucherAndCardAllocation,
            "Download Commodities" to syncRepository::downloadCommodity,
            "Download Prices" to syncRepository::downloadCommodityPrice,
            "Download Loan Balances" to syncRepository::downloadLoanBalances,
            "Download Loan Repayments" to syncRepository::downloadLoanRepayments,
            "Download Loan Requests" to syncRepository::downloadBankLoanRequests,
        )

        // A failed step does not skip the rest, so a download still runs after its matching upload
        // has failed.
        for ((name, action) in steps) {
            try {
                when (val result = action()) {
                    is SuccessResult -> Log.d("SyncWorker", "$name: ${result.message}")
                    is FailureResult -> {
                        Log.w("SyncWorker", "$name failed: ${result.message}")
                        errors.add("$name: ${result.message}")
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing lets WorkManager stop the worker on cancellation; the Exception
                // branch below would otherwise swallow it and run the remaining steps.
                throw e
            } catch (e: Exception) {
                Log.e("SyncWorker", "$name exception: ${e.message}", e)
                // A null exception message is recorded as "name: null".
                errors.add("$name: ${e.message}")
            }
        }

        // Runs whatever the step outcomes were, but it sits outside any try, so an exception here
        // escapes doWork.
        syncRepository.finishSync()

        if (errors.isNotEmpty()) {
            Log.w("SyncWorker", "Background sync finished with ${errors.size} error(s)")
            val context = applicationContext
            val title = "Sync completed with ${errors.size} error(s)"
            val text = errors.joinToString("\n")

            // Notification channels exist only from API 26, and creating a channel again with the
            // same id does not duplicate it.
            if (Build.VERSION.SDK_INT >= 26) {
                val channel = NotificationChannel(
                    "sync_status_channel",
                    "Sync Status",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "Background sync results"
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
            }

            // Collapsed view shows the first error line; expanded view shows all of them
            val notification = NotificationCompat.Builder(context, "sync_status_channel")
                .setSmallIcon(2131230773)
                .setContentTitle(title)
                .setContentText(text.lines().firstOrNull() ?: text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .build()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Reusing one id replaces the notification from an earlier failed run instead of
            // adding another.
            manager.notify(9001, notification)
            // One error in any step retries the whole run, so steps that succeeded run again on
            // the next attempt.
            return Result.retry()
        }

        Log.d("SyncWorker", "Background sync completed successfully")
        return Result.success()
    }
}
