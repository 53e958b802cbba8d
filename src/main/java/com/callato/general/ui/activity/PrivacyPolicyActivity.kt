/*
 * Shows the privacy policy screen: inflates the view binding, applies window insets, wires the
 * back button to finish the activity and sets the title. It then starts PrivacyPolicyLoader on the
 * IO dispatcher, off the main thread, so any view update the loader makes has to be switched back
 * to the main thread.
 */
package com.callato.general.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.legal.PrivacyPolicyLoader
import com.callato.general.R
import com.callato.general.databinding.ActivityPrivacyPolicyBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import insets.WindowInsetsHelper

class PrivacyPolicyActivity : AppCompatActivity() {

    lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.apply(this)

        binding.titleBar.back.setOnClickListener {
            finish()
        }

        binding.titleBar.title.setText(R.string.privacy_g)
        // The loader runs in this activity's lifecycleScope, so finishing the screen cancels it.
        lifecycleScope.launch(Dispatchers.IO) { PrivacyPolicyLoader(this@PrivacyPolicyActivity).load() }
    }
}
