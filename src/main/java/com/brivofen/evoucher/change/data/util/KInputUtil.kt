package com.brivofen.evoucher.change.data.util

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat

@Suppress("unused")
object KInputUtil {
    // Restricts the TextInputEditText to numbers with one decimal place
    fun setDecimalInputFilter(editText: TextInputEditText) {

        // TextWatcher to format input in real-time
        editText.addTextChangedListener(object : TextWatcher {
            // Rounds typed values down to a multiple of 0.5: "5.7" becomes "5.5" and "5.3" becomes
            // "5.0". "5." parses as 5.0 and is left as typed.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (input.isEmpty()) return

                // If input is not a multiple of 0.5, format it
                try {
                    val number = input.toDouble()
                    // toInt truncates toward zero. The filter admits no minus sign, so this always
                    // rounds down.
                    val formattedNumber = (number * 2).toInt() / 2.0 // Round down to a multiple of 0.5

                    if (number != formattedNumber) {
                        // Remove listener to avoid infinite loop
                        editText.removeTextChangedListener(this)
                        editText.setText(formattedNumber.toString())
                        // Moves the cursor to the end, since setText resets the selection.
                        editText.setSelection(editText.text!!.length)
                        editText.addTextChangedListener(this)
                    }
                } catch (e: NumberFormatException) {
                    // Handle invalid input (shouldn't happen with the InputFilter)
                    editText.removeTextChangedListener(this)
                    editText.text?.clear()
                    editText.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // InputFilter to allow only numbers and one decimal place (e.g., 5.0, 5.5)
        editText.filters = arrayOf(InputFilter { source, _, _, dest, dstart, dend ->
            val pattern = "^(\\d+\\.?\\d?)?$".toRegex() // Allow at most one decimal place
            // Rebuilds the text as it would be after the edit. Returning "" drops the whole
            // insertion. Empty text matches, so clearing the field is allowed.
            val newText = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend)
            if (!newText.matches(pattern)) "" else source
        })
    }

    fun setDecimalTwoPlacesInputFilter(editText: TextInputEditText) {

        // TextWatcher to validate input in real-time
        editText.addTextChangedListener(object : TextWatcher {
            // Only checks that the value parses. A valid number is never rounded or rewritten.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (input.isEmpty()) return

                // Clear the field if the input is not a valid number
                try {
                    input.toDouble()
                } catch (e: NumberFormatException) {
                    // Handle invalid input (shouldn't happen with the InputFilter)
                    editText.removeTextChangedListener(this)
                    editText.text?.clear()
                    editText.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // InputFilter to allow only numbers and up to three decimal places
        editText.filters = arrayOf(InputFilter { source, _, _, dest, dstart, dend ->
            val pattern = "^(\\d+\\.?\\d{0,3})?$".toRegex() // Allow at most three decimal places
            // Same whole-text check: "12.345" passes, while "12.3456" or a second point is
            // rejected.
            val newText = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend)
            if (!newText.matches(pattern)) "" else source
        })
    }

    fun formatAmountWithCommas(amount: Double): String {
        // Rounds to two places with HALF_EVEN and uses default-locale separators, so 1234567.891
        // gives "1,234,567.89" under Locale.US.
        val symbols = DecimalFormat("#,###.##")
        return symbols.format(amount)
    }

}
