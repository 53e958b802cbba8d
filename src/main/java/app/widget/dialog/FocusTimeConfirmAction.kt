/*
 * Builds the click handler for the focus-time input, which accepts the text only when it parses to
 * an integer from 1 to 999.
 */
package app.widget.dialog

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

fun FocusTimeConfirmAction(
  onDismiss: () -> Unit,
  onSubmit: ((Int) -> Unit)?,
  context: Context,
  inputState: MutableState<String>
): () -> Unit = {
  // Empty or non-numeric input is treated as out of range
  val value = inputState.value.toIntOrNull()
  if (value != null && value in (1..999)) {
    // The dialog is dismissed before the caller receives the submitted minutes.
    onDismiss()
    onSubmit?.invoke(inputState.value.toInt())
  } else {
    // Cancelling the previous toast first stops repeated invalid taps from stacking messages.
    lastToast?.cancel()
    lastToast = Toast.makeText(context, "输入的值必须是1~999", Toast.LENGTH_LONG).also { it.show() }
  }
}
