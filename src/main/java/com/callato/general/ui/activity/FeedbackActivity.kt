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

        // Both clicks share FeedbackClickListener and are told apart only by the int argument, 0
        // or 1.
        binding.c.b.setOnClickListener(FeedbackClickListener(this, 0))

        binding.c.c.setText(R.string.feedback_g)

        binding.b.setOnClickListener(FeedbackClickListener(this, 1))
    }
}
