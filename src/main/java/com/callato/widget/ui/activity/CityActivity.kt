package com.callato.widget.ui.activity

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.callato.widget.ui.activity.viewmodel.CityViewModel

class CityActivity : ComponentActivity() {
    val cityViewModel: Lazy<CityViewModel> = viewModels()
}
