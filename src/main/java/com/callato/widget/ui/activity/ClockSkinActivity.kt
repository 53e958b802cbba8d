package com.callato.widget.ui.activity

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.callato.widget.ui.activity.viewmodel.ClockSkinViewModel

class ClockSkinActivity : ComponentActivity() {
    val clockSkinViewModel: Lazy<ClockSkinViewModel> = viewModels()
}
