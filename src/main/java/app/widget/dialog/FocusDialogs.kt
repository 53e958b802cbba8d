package app.widget.dialog

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The toast FocusTimeConfirmAction shows last, cancelled before it shows the next. */
@JvmField
var lastToast: Toast? = null

/**
 * The focus timer's end dialog: [onConfirm] goes on with the focus, [onDismiss] (its cancel button,
 * or leaving the dialog) gives it up.
 */
@Composable
fun focusFailDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        FocusFailDialogContent(onCancel = onDismiss, onConfirm = onConfirm)
    }
}

/** The custom focus time: a number field starting at "10", handed to [onConfirm] once it is 1..999. */
@Composable
fun focusSetTimeDialog(onDismissRequest: () -> Unit, onConfirm: ((Int) -> Unit)? = null) {
    val context = LocalContext.current
    val timerMinuteNumber = remember { mutableStateOf("10") }
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        FocusSetTimeDialogContent(timerMinuteNumber, onDismissRequest, onConfirm, context)
    }
}
