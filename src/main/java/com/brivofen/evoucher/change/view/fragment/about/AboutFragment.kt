/*
 * Shows an about screen that fills a version line from a string resource and opens a fixed web
 * page when the website text is tapped. The view binding is created in onCreateView, read through
 * binding while the view exists, and cleared in onDestroyView.
 */
package com.brivofen.evoucher.change.view.fragment.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentAboutBinding
import com.brivofen.evoucher.change.view.fragment.BaseFragment

class AboutFragment : BaseFragment() {

    private var _binding: FragmentAboutBinding? = null

    /**
     * This throws if it is read before onCreateView or after onDestroyView, because _binding is
     * null at those times.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appVersionText = binding.appVersionText
        val websiteUrlTv = binding.websiteUrlTv
        appVersionText.text = getString(R.string.version, "2.4.3")
        websiteUrlTv.setOnClickListener {
            val url = "https://www.vendor.example/"
            val webpage: Uri = Uri.parse(url)
            // This hands the parsed URI to whatever activity handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, webpage))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
