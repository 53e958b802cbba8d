/*
 * Runs the focus timer screen and records finished sessions. It watches the view model's focus
 * state and, on each change into END or STOP, decides whether to store a record and whether to
 * leave.
 */
package com.callato.widget.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.location.FocusState
import app.theme.WidgetTheme
import app.ui.compose.FocusUI
import com.callato.room.InventoryData
import com.callato.widget.R
import com.callato.widget.ui.activity.viewmodel.FocusViewModel
import dao.insertRecordCoroutine
import entity.FocusRecord
import task.runTask

/** The focus timer (MainCompose's toTimer). */
class FocusActivity : ComponentActivity() {
    /**
     * Scoped to this activity and kept across configuration changes.
     */
    val viewModel: FocusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WidgetTheme {
                // Statistics is opened by class name, so that activity is resolved only when the
                // intent starts.
                FocusUI(viewModel, onBack = { finish() }, onStatistics = {
                    startActivity(Intent().setClassName(this, "com.callato.widget.ui.activity.FocusRecordActivity"))
                })
            }
        }
        // distinctUntilChanged drops repeated equal states, so a posted END or STOP that repeats
        // the last value isn't handled twice in a row.
        viewModel.focusState.distinctUntilChanged().observe(this) {
            if (it == FocusState.END || it == FocusState.STOP) focusEnded(it)
        }
    }

    /**
     * A focus that ran to its time (END) or was given up (STOP) is stored with how it ended; one of
     * under 3 minutes is not stored. Giving up leaves the page.
     */
    private fun focusEnded(state: FocusState) {
        val duration = viewModel.elapsedTime.value ?: 0L
        // The threshold is 3 × 60,000 ms = 180,000 ms. For example, 179,999 ms only shows the
        // toast, while 180,000 ms is stored. A null elapsed time counts as 0 and is never stored.
        if (duration < 3 * 60_000L) {
            Toast.makeText(this, R.string.focus_time_less_3m, Toast.LENGTH_LONG).show()
        } else {
            // status holds the enum's ordinal, so reordering FocusState changes what stored
            // records mean. A null start time is stored as 0.
            val record = FocusRecord(startTime = viewModel.startTime.value ?: 0L, duration = duration, status = state.ordinal)
            val dao = InventoryData.getInstance(this).focusRecordDao()
            // The DAO comes from the database's getInstance, and the insert goes through runTask
            // with the coroutine DAO call.
            runTask { insertRecordCoroutine(dao, record) }
        }
        // Only STOP leaves the page; END stays. A too-short session still leaves on STOP after the
        // toast.
        if (state == FocusState.STOP) finish()
    }
}
