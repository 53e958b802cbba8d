/*
 * Shows the focus statistics screen: the Compose UI is drawn from FocusRecordViewModel, then every
 * focus record is loaded with runTask and passed to a MultiActionLambda built for this activity.
 * The content is set before the load starts, so the screen renders first and the records arrive
 * later.
 */
package com.callato.widget.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.grid.MultiActionCallback
import app.grid.MultiActionLambda
import app.theme.WidgetTheme
import app.ui.compose.FocusRecordComposables
import com.callato.room.InventoryData
import com.callato.widget.R
import com.callato.widget.ui.activity.viewmodel.FocusRecordViewModel
import dao.loadAllFocusRecords
import task.onTaskResult
import task.runTask

/** 专注统计: all focus records go to MultiActionLambda case 3, which fills [viewModel]. */
class FocusRecordActivity : ComponentActivity() {
    val viewModel: FocusRecordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window the activity
        // creates.
        setTheme(R.style.Theme_FocusRecord)
        super.onCreate(savedInstanceState)
        setContent {
            WidgetTheme { FocusRecordComposables.FocusRecordUI(viewModel) { MultiActionCallback(this, 4)() } }
        }
        val dao = InventoryData.getInstance(this).focusRecordDao()
        onTaskResult(runTask { loadAllFocusRecords(dao) }, MultiActionLambda(this, 3))
    }

    companion object {
        /**
         * Returns the same lazily created per-activity instance the screen reads, so values
         * written into it reach the UI.
         */
        fun getFocusRecordViewModel(activity: FocusRecordActivity) = activity.viewModel
    }
}
