/*
 * Binds the shared float view model to the float-window screen. It observes the enabled flag and
 * the face code as Compose state, so changes made elsewhere show up here. Both actions are built
 * once in onCreate, and the screen only forwards to them.
 */
package com.callato.widget.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.grid.MultiActionCallback
import app.grid.MultiActionLambda
import app.theme.WidgetTheme
import app.ui.compose.BaseCompose
import app.ui.compose.FloatWindowContent
import com.callato.widget.MyApplication

/**
 * The float-window page: a switch that opens or closes the floating clock (MultiActionLambda case 2;
 * without the overlay permission it shows the permission dialog first) and the grid of clock faces,
 * whose pick is stored in FloatWindowViewModel.code. Back finishes (MultiActionCallback case 3).
 */
class FloatWindowActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the process-wide lazy instance, so every user of MyApplication.floatViewModel
        // shares one view model and it outlives this activity.
        val viewModel = MyApplication.floatViewModel.value
        val switchAction = MultiActionLambda(this, 2)
        val backAction = MultiActionCallback(this, 3)
        // The switch starts at false until timeEnabled emits, and the face code starts as null.
        setContent {
            WidgetTheme {
                // The permission-dialog flag lives in a remember, so it resets to false whenever
                // the activity is recreated.
                BaseCompose(
                    content = FloatWindowContent(
                        isChecked = viewModel.timeEnabled.observeAsState(false),
                        showPermissionDialog = remember { mutableStateOf(false) },
                        clockItems = viewModel.code.observeAsState(),
                        onCheckedChange = { switchAction(it) },
                        floatWindowVm = viewModel,
                        context = this,
                        onDismiss = { backAction() },
                    )
                )
            }
        }
    }
}
