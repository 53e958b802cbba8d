package app.widget.action

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A tap handler for the focus screens' text buttons: a click with no ripple, as [onClick]. */
@Composable
fun Modifier.onSingleTap(onTap: () -> Unit): Modifier = onClick(onTap)

/** A thin rounded outline, the focus screens' button border ([cornerRadius] in dp). */
fun Modifier.defaultStroke(color: Color, cornerRadius: Int): Modifier =
    border(0.5.dp, color, RoundedCornerShape(cornerRadius.dp))
