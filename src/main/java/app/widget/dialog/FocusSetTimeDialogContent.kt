/*
 * Builds the body of a dialog where the user types a custom focus duration and then cancels or
 * confirms. The text in the field lives in timeState, which the caller owns and which is rewritten
 * on every keystroke, so the value survives recomposition and the caller can preset or read it.
 * The confirm button hands that state, both callbacks and the context to FocusTimeConfirmAction,
 * while the cancel button only calls onCancel.
 */
package app.widget.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callato.widget.R
import app.theme.AppColors
import app.widget.action.defaultShape
import app.widget.action.onClick

@Composable
fun FocusSetTimeDialogContent(
    timeState: MutableState<String>,
    onCancel: () -> Unit,
    onConfirm: ((Int) -> Unit)?,
    context: Context
) {
    // Padding precedes background, so the rounded gray panel sits 30dp in from each side of the
    // available width.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp).background(AppColors.gray22, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(20.dp))
        Text(
            "自定义专注时间",
            fontSize = 17.sp
        )
        Spacer(Modifier.height(40.dp))

        // Every edit is stored exactly as typed; the number keyboard type only picks the on-screen
        // keyboard, so pasted or non-digit text can still reach timeState, and any checking
        // happens only when confirm is pressed.
        BasicTextField(
            value = timeState.value,
            onValueChange = { timeState.value = it },
            modifier = Modifier.size(180.dp, 50.dp),
            textStyle = TextStyle(
                color = AppColors.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            maxLines = 1,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.Center) {
                    // The decoration box wraps the real text field: FocusTimeInnerField receives
                    // both innerTextField and timeState, and Compose requires innerTextField to be
                    // placed there for the input to appear at all.
                    FocusTimeInnerField(timeState, innerTextField)
                }
            }
        )
        Spacer(Modifier.height(40.dp))

        // Both buttons take weight 1f, so they split equally whatever width is left after the 70dp
        // of spacers; in a 300dp row each would be 115dp wide.
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(20.dp))

            // Cancel only calls onCancel and leaves timeState as it is, so a reopened dialog can
            // still show the last typed text if the caller keeps the state.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .onClick { onCancel.invoke() }
                    .height(45.dp)
                    .border(
                        1.dp,
                        AppColors.gray33,
                        shape = defaultShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.cancel),
                    color = AppColors.gray88
                )
            }

            Spacer(modifier = Modifier.width(30.dp))

            // A new action object is built and invoked on each click, so it reads timeState as it
            // stands at that moment, not as it was when the row was composed.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .onClick {
                        // FocusTimeConfirmAction hands over 1..999 and closes the dialog, or shows a toast.
                        FocusTimeConfirmAction(onCancel, onConfirm, context, timeState)()
                    }
                    .height(45.dp)
                    .border(
                        1.dp,
                        AppColors.gray33,
                        shape = defaultShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.alert_confirm),
                    color = AppColors.white
                )
            }

            Spacer(modifier = Modifier.width(20.dp))
        }
        Spacer(Modifier.height(25.dp))
    }
}
