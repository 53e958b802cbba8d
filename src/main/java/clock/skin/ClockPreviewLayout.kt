/*
 * Lays out a clock preview in a ConstraintLayout: live hours over live minutes at top centre, each
 * drawn over a dim "88" with the same constraints, a column of weekday, date and two fixed labels
 * beside the minutes, and seconds at the right edge. Styles come from the given ClockSkin4. The
 * helper hash is read before reset() and checked after the chain is rebuilt.
 */
package clock.skin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.clock.TextClock

@Composable
fun ConstraintLayoutScope.ClockPreviewLayout(
    onReferencesChanged: () -> Unit,
    styles: ClockSkin4
) {
    // Snapshot of the helper hash taken before reset() clears the helpers; the check at the end
    // compares against it.
    val remeasure = helpersHashCode
    reset()
    val (h1, h2, h3, h4, h5, c) = createRefs()
    // SpreadInside pins the first and last chain items to the chain's ends and spreads any free
    // space between the column and the seconds.
    createHorizontalChain(c, h5, chainStyle = ChainStyle.SpreadInside)
    // 0x1AFFFFFF is white at low alpha, so this dim "88" sits behind the live hours, which use the
    // same constraints and overlap it.
    Text(
        "88",
        Modifier.constrainAs(h1) { top.linkTo(parent.top, margin = (-15.dp)); end.linkTo(parent.end); start.linkTo(parent.start) },
        color = Color(0x1AFFFFFF),
        style = styles.titleStyle
    )
    TextClock(
        format = "HH",
        Modifier.constrainAs(h3) { top.linkTo(parent.top, margin = (-15.dp)); end.linkTo(parent.end); start.linkTo(parent.start); },
        style = styles.titleStyle
    )
    Text(
        "88",
        Modifier.constrainAs(h2) {
            // The negative margin pulls the minute row 15dp up into the bottom of the hour row.
            top.linkTo(h3.bottom, margin = (-15).dp)
            start.linkTo(h3.start)
            end.linkTo(h3.end)
        },
        style = styles.titleStyle,
        color = Color(0x1AFFFFFF)
        )
    TextClock(
        format = "mm",
        Modifier.constrainAs(h4) {
            top.linkTo(h3.bottom, margin = (-15).dp)
            start.linkTo(h3.start)
            end.linkTo(h3.end)
        },
        style = styles.titleStyle
    )
    Column(
        modifier = Modifier
            .padding(start = 5.dp)
            .constrainAs(c) {
                end.linkTo(h5.start)
                start.linkTo(h4.end)
                top.linkTo(h4.top)
                bottom.linkTo(h4.bottom)
                // fillToConstraints lets the column take the width left between the minutes' end
                // and the seconds' start.
                width = Dimension.fillToConstraints
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        TextClock(format = "EE", style = styles.dotStyle)
        TextClock(format = "M月d日", style = styles.dotStyle)
        Text("位置", style = styles.dotStyle)
        Text("位置天气", style = styles.dotStyle)
    }
    TextClock(format = "ss", Modifier
        .padding(end = 2.dp)
        .constrainAs(h5) {
            end.linkTo(parent.end); bottom.linkTo(h4.bottom)
        }, style = styles.subtitleStyle)
    // The callback runs only when the helper hash differs from the snapshot; equal hashes skip it.
    if (helpersHashCode != remeasure) {
        onReferencesChanged.invoke()
    }
}
