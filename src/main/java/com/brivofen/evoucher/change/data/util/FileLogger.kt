package com.brivofen.evoucher.change.data.util

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Very small utility that appends exception details to a log file **and**
 * reports them to Crashlytics.
 *
 * The file lives in the **app-specific external directory**, falling back to
 * the internal files directory when external storage is unavailable.
 */

object FileLogger {

    /**
     * Once the file is over 10 MB (10,485,760 bytes) at the next write, it is cut down to at most
     * its last 8 MB.
     */
    private const val MAX_FILE_SIZE_BYTES = 10 * 1024 * 1024L   // 10 MB
    private const val TRUNCATE_TO_BYTES = 8 * 1024 * 1024L   // keep 8 MB
    private const val LOG_FILE_NAME = "app_exceptions.log"
    /**
     * Volatile so the guard in installGlobalExceptionHandler sees a write made on another thread.
     */
    @Volatile private var installed = false
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    // Crashlytics instance (lazy)
    private val crashlytics: FirebaseCrashlytics
            by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Append [throwable] and [tag] to the crash log file AND report to Crashlytics.
     * Never throws, even if the file cannot be written.
     *
     * @param context  any [Context] used to locate the log directory
     * @param tag      short label identifying the log entry (e.g. "onCreate")
     * @param throwable the exception to log
     */
    fun log(context: Context, tag: String, throwable: Throwable) {
        // Any throw inside lands in onFailure, including one from Log.e off-device. logToFirebase
        // swallows its own errors and runs last, so Crashlytics gets one report either way.
        runCatching {
            // Build log line with date for humans
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            val header = "\n\n[$date]\n$tag:\n${throwable.javaClass.simpleName}\n"

            // Full stack trace as a single string
            val sw = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
            val logLine = header + sw + "\n"

            // Write to local file
            writeToFile(context, logLine)

            // Also log to logcat for local debugging
            Log.e(tag, sw.toString())

            // Report to Crashlytics (non-fatal exception with context)
            logToFirebase(tag, throwable)
        }.onFailure { fileError ->
            // Still report to Crashlytics even if file write failed
            logToFirebase(tag, throwable)

            @Suppress("TooGenericExceptionCaught")
            try { 
                Log.w("FileLogger", "Could not write log", fileError) 
            } catch (_: Throwable) { 
                // Intentionally ignoring catastrophic logging failures.
            }
        }
    }

    /**
     * Report exception to Firebase Crashlytics as a non-fatal exception.
     * Any failure while reporting is silently ignored.
     */
    private fun logToFirebase(tag: String, throwable: Throwable) {
        runCatching {
            // Breadcrumb message for context
            crashlytics.log("[$tag] ${throwable.javaClass.simpleName}: ${throwable.message}")
            
            // Record as non-fatal exception
            crashlytics.recordException(throwable)
        }
    }

    /** Writes [text] to the log file, discarding IO errors. */
    private fun writeToFile(context: Context, text: String) {

        try {
            // getExternalFilesDir returns null when shared storage is unavailable, hence the
            // internal fallback.
            val baseDir = context.getExternalFilesDir(null) ?: context.filesDir
            val file = File(baseDir, LOG_FILE_NAME)

            // Rotate if file is getting too large
            if (file.exists() && file.length() > MAX_FILE_SIZE_BYTES) {
                // Size is checked before this append, so the file can pass 10 MB by one entry
                // until the next write.
                truncateLogFile(file)
            }

            // Opens in append mode, and the text is encoded with the platform default charset.
            FileOutputStream(file, true).use { fos ->
                fos.write(text.toByteArray())
            }
        } catch (error: IOException) {
            Log.w("FileLogger", "Could not write log to file", error)
        }
    }

    /**
     * Truncates the log file to keep only the most recent TRUNCATE_TO_BYTES.
     * This prevents the log file from growing indefinitely while preserving recent errors.
     */
    private fun truncateLogFile(file: File) {
        try {
            val fileLength = file.length()
            // Example: a 10.5 MB file seeks to 2.5 MB and drops the partial line there, keeping
            // just under 8 MB.
            if (fileLength <= TRUNCATE_TO_BYTES) return

            // Read the last TRUNCATE_TO_BYTES from the file
            val lastPart = RandomAccessFile(file, "r").use { raf ->
                raf.seek(fileLength - TRUNCATE_TO_BYTES)
                // Skip partial line at the beginning
                raf.readLine()
                
                // This fits in an Int because at most 8 MB remain after the seek.
                val bytes = ByteArray((fileLength - raf.filePointer).toInt())
                raf.readFully(bytes)
                String(bytes)
            }

            // Overwrite file with truncated content
            file.writeText(lastPart)
            
            Log.i("FileLogger", "Log file truncated from ${fileLength / 1024}KB to ${file.length() / 1024}KB")
        } catch (error: IOException) {
            Log.w("FileLogger", "Could not truncate log file", error)
        }
    }

    // ---------------------------------------------------------------------
    // Global uncaught-exception hook (no hard dependency on Application class)
    // ---------------------------------------------------------------------

    /**
     * Installs a global [Thread.UncaughtExceptionHandler] that forwards crashes
     * to [log] and then chains to the previously-installed handler. Without a
     * previous handler the process is killed.
     *
     * Call this early on the main thread (e.g. in an Activity's onCreate or in
     * an Application class).
     */
    fun installGlobalExceptionHandler(context: Context) {
        // Only the first call installs. Later calls do nothing, even with another Context.
        if (installed) return
        installed = true

        // The application context is kept because the handler lives as long as the process and
        // must not hold an Activity.
        val appCtx = context.applicationContext
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()

        // Logging is wrapped so that a failure there still lets the previous handler run.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching { log(appCtx, "UNCAUGHT", throwable) }

            // Hand over to original handler to preserve default crash UX
            previousHandler?.uncaughtException(thread, throwable)
                ?: run {
                    // Last-ditch logging
                    @Suppress("TooGenericExceptionCaught")
                    try { 
                        Log.e("UNCAUGHT", "Terminating due to unhandled exception", throwable) 
                    } catch (_: Throwable) { 
                        // Intentionally ignoring; system is terminating anyway.
                    }

                    // Kill the process to be safe
                    android.os.Process.killProcess(android.os.Process.myPid())
                    // If killProcess returns, exitProcess ends the JVM with status 10.
                    exitProcess(10)
                }
        }
    }
}
