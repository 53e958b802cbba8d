/*
 * Shows the feedback screen: inflates its view binding, applies window insets, sets the title, and
 * hands back and submit clicks to FeedbackClickListener.
 */
package com.callato.general.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.legal.FeedbackClickListener
import com.callato.general.R
import com.callato.general.databinding.ActivityFeedbackBinding
import insets.WindowInsetsHelper

class FeedbackActivity : AppCompatActivity() {

    lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.apply(this)

        // Both buttons share one listener class, and the integer argument, 0 here and 1 for
        // submit, tells the two actions apart.
        binding.titleBar.back.setOnClickListener(FeedbackClickListener(this, 0))

        binding.titleBar.title.setText(R.string.feedback_g)

        binding.submit.setOnClickListener(FeedbackClickListener(this, 1))
    }
}
