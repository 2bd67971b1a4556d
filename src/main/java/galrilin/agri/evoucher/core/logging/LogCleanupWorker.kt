/*
 * Background WorkManager job that deletes stored log entries older than a 48-hour cutoff through
 * LogDao, then reports success or failure.
 */
package galrilin.agri.evoucher.core.logging

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import dao.LogDao

/**
 * Because the constructor takes logDao as a third argument, a custom WorkerFactory has to build
 * this worker.
 */
class LogCleanupWorker(
    appContext: Context,
    params: WorkerParameters,
    private val logDao: LogDao
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Any exception from the delete or the log call becomes Result.failure, which WorkManager
        // does not retry.
        return runCatching {
            // Entries older than 48 hours are removed
            val cutoffMs = System.currentTimeMillis() - 48 * 60 * 60 * 1000L
            // The cutoff is 48 × 3,600,000 = 172,800,000 ms before now.
            logDao.deleteOldLogs(cutoffMs)
            Log.i("LogCleanupWorker", "Log cleanup complete — entries older than 48h removed")
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { e ->
                Log.w("LogCleanupWorker", "Log cleanup failed", e)
                Result.failure()
            }
        )
    }
}
