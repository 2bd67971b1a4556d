package com.brivofen.evoucher.change.view.fragment.logviewer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentLogViewerBinding
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogViewerFragment : Fragment(R.layout.fragment_log_viewer) {

    private var _binding: FragmentLogViewerBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLogViewerBinding.bind(view)
        

        binding.btnClearLogs.setOnClickListener {
            showClearConfirmationDialog()
        }

        loadLogs()
    }    /**
     * Shows confirmation dialog before clearing logs
     */
    private fun showClearConfirmationDialog() {
        val context = context ?: return
        
        AlertDialog.Builder(context)
            .setTitle(R.string.confirm_clear_logs_title)
            .setMessage(R.string.confirm_clear_logs_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                clearLogs()
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Loads log file content from app-specific directory
     */
    private fun loadLogs() {
        val context = context ?: return
        val binding = _binding ?: return
        
        try {
            // The file is located in app's external files directory,
            // or internal files directory if external is not available.
            val logDir = context.getExternalFilesDir(null) ?: context.filesDir
            // The same path is built in clearLogs; keep the directory choice and file name in step
            // in both places.
            val file = File(logDir, "app_exceptions.log")


            if (!file.exists()) {
                binding.logText.text = getString(R.string.no_logs_found)
                binding.btnClearLogs.isVisible = false
                return
            }
            
            // Show clear button when file exists
            binding.btnClearLogs.isVisible = true

            binding.logText.text = getString(R.string.loading_logs)
            // The read runs off the main thread. The result goes back through _binding, which is
            // null once the view is destroyed, so a late result is dropped.
            lifecycleScope.launch(Dispatchers.IO) {                val text = readLastBytesFromFile(file, MAX_READ_BYTES)
                withContext(Dispatchers.Main) {
                    // An empty read shows the no-logs message instead of a blank view.
                    _binding?.logText?.text = text.ifEmpty { getString(R.string.no_logs_found) }
                }
            }
        } catch (e: IOException) {
            binding.logText.text = getString(R.string.error_reading_logs)
            binding.btnClearLogs.isVisible = false
        } catch (e: SecurityException) {
            binding.logText.text = getString(R.string.error_reading_logs)
            binding.btnClearLogs.isVisible = false
        }
    }    /**
     * Reads the last portion of a file to avoid loading huge files into memory
     * @param file The file to read
     * @param maxBytes Maximum number of bytes to read from the end of the file
     * @return The content read from the file
     */
    private fun readLastBytesFromFile(file: File, maxBytes: Long): String {
        if (!file.exists() || file.length() == 0L) return ""
        
        return try {
            RandomAccessFile(file, "r").use { randomAccessFile ->
                val fileLength = file.length()
                // A 250,000-byte file with the 100,000 limit starts at 150,000; a 40,000-byte file
                // starts at 0.
                val startPosition = (fileLength - maxBytes).coerceAtLeast(0)
                
                randomAccessFile.seek(startPosition)
                
                // If we're not at the beginning of the file, skip to the next line start
                if (startPosition > 0) {
                    randomAccessFile.readLine() // Skip partial line
                }
                
                // The pointer is never before startPosition, so this is at most maxBytes and fits
                // in an Int.
                val bytesToRead = (fileLength - randomAccessFile.filePointer).toInt()
                val buffer = ByteArray(bytesToRead)
                randomAccessFile.readFully(buffer)
                
                // Decoding begins at a line start, so a multi-byte character is not split at the
                // front.
                String(buffer, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            "Error reading logs: ${e.message}"
        }
    }

    /**
     * Clears the log file content
     */
    private fun clearLogs() {
        val context = context ?: return
        
        try {
            val logDir = context.getExternalFilesDir(null) ?: context.filesDir
            val file = File(logDir, "app_exceptions.log")
            
            // On success loadLogs finds no file and hides the clear button.
            val deleted = file.delete()
            if (!deleted) {
                Toast.makeText(context, R.string.error_clearing_logs, Toast.LENGTH_SHORT).show()
            }
        } catch (e: SecurityException) {
            Toast.makeText(context, R.string.error_clearing_logs, Toast.LENGTH_SHORT).show()
        }

        // Refresh the log view to show updated state
        loadLogs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Caps how much of the log's tail is held in memory and sizes the read buffer.
         */
        private const val MAX_READ_BYTES = 100000L // 100KB max to read at once
    }
}
