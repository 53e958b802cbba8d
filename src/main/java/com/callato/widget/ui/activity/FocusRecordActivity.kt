package com.callato.widget.ui.activity

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.callato.widget.ui.activity.viewmodel.FocusRecordViewModel

class FocusRecordActivity : ComponentActivity() {
    val viewModel: FocusRecordViewModel by viewModels()

    companion object {
        fun getFocusRecordViewModel(activity: FocusRecordActivity) = activity.viewModel
    }
}
