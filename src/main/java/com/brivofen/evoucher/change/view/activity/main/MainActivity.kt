/*
 * Entry activity that shows the splash screen and inflates the main layout. It uses the toolbar
 * from the included action bar layout as the support action bar, titled with the app name.
 */
package com.brivofen.evoucher.change.view.activity.main

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate so the splash theme is applied.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Inflate ViewBinding for the layout
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Set the root of the binding as the content view
        setContentView(binding.root)

        setSupportActionBar(binding.actionBar.toolbar)

        binding.actionBar.toolbar.setTitle(getText(R.string.app_name))
        setLanguageMenu(binding.actionBar.btnLanguage)
    }
}
