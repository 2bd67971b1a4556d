/*
 * Displays a PDF manual chosen by the view model. After the layout is inflated, onViewCreated
 * takes the PDFView from the binding, opens the raw resource the view model names and loads it
 * with vertical swiping, double-tap and antialiasing. The binding lives in a nullable field that
 * is set in onCreateView and cleared in onDestroy.
 */
package com.brivofen.evoucher.change.view.fragment.manualReader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.github.barteksc.pdfviewer.PDFView
import com.brivofen.evoucher.change.databinding.FragmentManualReaderBinding
import com.brivofen.evoucher.change.view.fragment.BaseFragment

class ManualReaderFragment : BaseFragment() {

    private var _binding : FragmentManualReaderBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreateView or after onDestroy throws.
     */
    private val binding get() = _binding!!

    private val viewModel : ManualReaderViewModel by viewModels()

    private lateinit var pdfView : PDFView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentManualReaderBinding.inflate(inflater,container,false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before loadPdfFromRaw, which reads this lateinit field.
        pdfView  = binding.pdfView
       loadPdfFromRaw()
    }


    private fun loadPdfFromRaw(){

        val manualID = viewModel.manualType()
        // openRawResource throws Resources.NotFoundException if the id names no raw resource.
        val inputStream = resources.openRawResource(manualID)

        pdfView.fromStream(inputStream)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .enableAntialiasing(true)
            .load()
    }




    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }




}
