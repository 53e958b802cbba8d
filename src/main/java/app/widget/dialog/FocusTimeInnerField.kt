/*
 * Draws the decoration around the focus-time text field: a full-size gray row with a border,
 * holding the entry and a fixed "min" suffix, centered both ways. The shared text state decides
 * whether the editable field or a 1-999 hint is shown.
 */
package app.widget.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.widget.action.defaultShape

@Composable
fun FocusTimeInnerField(text: MutableState<String>, innerTextField: @Composable () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxSize()
      .background(AppColors.gray22, shape = defaultShape)
      .border(1.dp, AppColors.gray33, shape = defaultShape),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The hint and the inner field are alternatives, and only one is composed, chosen by whether
    // the text is empty.
    if (text.value.isEmpty()) {
      Text(text = "请输入1-999", color = AppColors.gray66)
    } else {
      innerTextField()
    }
    // The suffix follows either the hint or the field, and the row's Center arrangement keeps the
    // pair centered together.
    Text(text = "min", color = AppColors.white)
  }
}
