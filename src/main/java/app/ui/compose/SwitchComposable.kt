package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.widget.action.onClick

/**
 * 开关状态-组合
 * @param checked 是否选择
 * @param onCheckedChange 回调
 */
class SwitchComposable(
    private val checked: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val offsetState: State<Number>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        val appColors = AppColors
        // The track uses mintGreen when checked and a fixed ARGB color otherwise.
        val modifier =
            Modifier
                .fillMaxSize().clip(MaterialTheme.shapes.medium)
                .background(
                    color = if (checked) appColors.mintGreen
                    else Color(0xff63686A)
                )
        Row(
            modifier = modifier,

            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding before size moves the 20 dp knob right by offsetState dp. Any Number works
            // through toFloat, but padding rejects negative values.
            Canvas(
                modifier = Modifier
                    .padding(start = offsetState.value.toFloat().dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .size((20).dp)
                    .onClick{
                        // Sends only the toggled value, because checked is fixed for this instance
                        // and the caller supplies the next one. A null callback makes taps do
                        // nothing.
                        onCheckedChange?.invoke(!checked)
                    },
            ) {

                // The knob uses grayCC when checked and a fixed ARGB color otherwise.
                val color = if (checked) {
                    appColors.grayCC
                } else {
                    val argb = 0xFF1F2629
                    Color(argb)
                }
                // A 10 dp corner radius on a 20 dp square draws a circle.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(0f, 0f),
                    size = Size((20).dp.toPx(), (20).dp.toPx()),
                    cornerRadius = CornerRadius(
                        (10).dp.toPx(),
                        (10).dp.toPx()
                    )
                )

            }
        }
    }
}
