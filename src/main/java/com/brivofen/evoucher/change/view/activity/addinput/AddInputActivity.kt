package com.brivofen.evoucher.change.view.activity.addinput

import android.os.Bundle
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.ActivityAddInputBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddInputActivity : Hilt_AddInputActivity() {

    /**
     * Assigned in onCreate before anything reads it; reading it earlier throws.
     */
    private lateinit var binding: ActivityAddInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflate binding with custom layout
        binding = ActivityAddInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Setup action bar of this activity
        setSupportActionBar(binding.toolbar)

        // init
        supportActionBar?.apply {
            setTitle(R.string.add_input_received)
            setDisplayHomeAsUpEnabled(true) // show up button with custom indicator
            setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
        }

        // init listeners
        binding.toolbar.setNavigationOnClickListener {
            // Up only closes this screen and returns to whichever activity is below it.
            finish()
        }
    }
}
