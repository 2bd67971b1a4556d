package com.telronor.ethiopian.lib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telronor.ethiopian.lib.databinding.FragmentCalenderPickerBinding
import com.telronor.ethiopian.lib.models.OnSelectListener

/**
 * Dialog with an Ethiopian-calendar month grid. The positive button hands the selected day to the
 * listener and closes; the negative button only closes. Bounds and selection are epoch millis.
 * The listener is not kept when the dialog is recreated; the recreated dialog hands the day to its
 * parent fragment when that is an OnSelectListener.
 */
class CalenderPickerFragment : DialogFragment() {

    /**
     * Colour of the buttons and the selection, read by the data binding; 0 means colorPrimary.
     */
    var primaryColor: Int = 0
        private set

    private var onSelectListener: OnSelectListener? = null
    private var _binding: FragmentCalenderPickerBinding? = null
    private val binding get() = _binding!!

    companion object {
        private const val ARG_SELECTED_MS = "selected_ms"
        private const val ARG_MIN_MS = "min_ms"
        private const val ARG_MAX_MS = "max_ms"
        private const val ARG_PRIMARY_COLOR = "primary_color"

        @JvmStatic
        fun newInstance(
            selectedMs: Long,
            minMs: Long,
            maxMs: Long,
            primaryColor: Int,
            listener: OnSelectListener
        ): CalenderPickerFragment = CalenderPickerFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_SELECTED_MS, selectedMs)
                putLong(ARG_MIN_MS, minMs)
                putLong(ARG_MAX_MS, maxMs)
                putInt(ARG_PRIMARY_COLOR, primaryColor)
            }
            onSelectListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        primaryColor = requireArguments().getInt(ARG_PRIMARY_COLOR)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalenderPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.fragment = this
        binding.executePendingBindings()
        binding.etCalendarView.apply {
            setPrimaryColor(primaryColor)
            setRange(args.getLong(ARG_MIN_MS), args.getLong(ARG_MAX_MS))
            setSelectedDate(savedInstanceState?.getLong(ARG_SELECTED_MS) ?: args.getLong(ARG_SELECTED_MS))
        }
        binding.btnPositive.setOnClickListener {
            (onSelectListener ?: parentFragment as? OnSelectListener)?.onDateSelect(binding.etCalendarView.selectedDateInMs)
            dismiss()
        }
        binding.btnNegative.setOnClickListener { dismiss() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.let { outState.putLong(ARG_SELECTED_MS, it.etCalendarView.selectedDateInMs) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
