/*
 * Lays out the focus-timer screen as one full-size column: a caption, a square holding the
 * progress ring and the remaining time, and a row of control buttons. Reading progress,
 * remainingTime and runState inside invoke subscribes this composable to them, so any change to
 * them recomposes the screen. runState chooses the buttons: RUN shows a pause button, and PAUSE
 * shows a continue button and an end-focus button. Each button hands viewModel and its own code
 * (3, 4 or 5) to FocusCommandAction as its click handler.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.clock.TextTime
import app.location.FocusState
import app.widget.action.onClick
import app.widget.action.defaultShape
import com.callato.widget.ui.activity.viewmodel.FocusViewModel

/**
 * 专注屏幕 (Composable)
 */
class FocusScreenLambda(
    val progress: MutableFloatState,
    val remainingTime: State<Long>,
    val runState: State<FocusState>,
    val viewModel: FocusViewModel
) : @Composable (Dp) -> Unit {
    @Composable
    override fun invoke(
        contentPadding: Dp
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column's free height goes to the weighted spacers in the ratio 1:1:2:1. With
            // 500dp free, that is 100, 100, 200 and 100dp, so the ring sits above centre and the
            // buttons sit lower.
            Spacer(
                modifier = Modifier.weight(1F)
            )

            Text(
                text = "专注于你\n胜过所有的甜言蜜语",
                textAlign = TextAlign.Center,
                color = AppColors.gray66
            )

            Spacer(
                modifier = Modifier.weight(1F)
            )

            // Padding comes before fillMaxWidth, so the 80dp on each side is taken out first and
            // aspectRatio squares what is left. On a 360dp-wide screen that gives a 200dp square.
            Box(
                modifier = Modifier
                    .padding(horizontal = 80.dp)
                    .fillMaxWidth()
                    .aspectRatio(1F),
                contentAlignment = Alignment.Center
            ) {
                // TimeUI is drawn first, and the time text is centred on top of it.
                TimeUI(progress.floatValue)

                // The remaining milliseconds come straight from remainingTime, with the text
                // layout left to the "mm:ss" pattern passed to TextTime.
                TextTime(
                    format = "mm:ss",
                    millis = remainingTime.value,
                    color = AppColors.mintGreen,
                    fontSize = 50.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(
                modifier = Modifier.weight(2F)
            )

            // In any state other than RUN or PAUSE, neither branch matches and this row stays
            // empty, so no buttons are shown.
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                if (runState.value == FocusState.RUN) {
                    // Pause button. Its background uses defaultShape, but its border uses a 25dp
                    // rounded shape, which for a 50dp height rounds the ends fully.
                    Row(
                        modifier = Modifier
                            .size(width = 141.dp, height = 50.dp)
                            .onClick(
                                onClick = FocusCommandAction(viewModel, 3)
                            )
                            .background(
                                color = AppColors.gray44,
                                shape = defaultShape
                            )
                            .border(
                                width = 0.5.dp,
                                color = AppColors.gray3C,
                                shape = RoundedCornerShape(25.dp)
                            ),
                        horizontalArrangement = Arrangement.Absolute.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(
                                id = 2131165365
                            ),
                            contentDescription = "",
                            tint = AppColors.grayCC
                        )

                        Spacer(
                            modifier = Modifier.width(10.dp)
                        )

                        Text(
                            text = "暂停",
                            color = AppColors.grayCC
                        )
                    }
                }

                // This is a separate check rather than an else branch, so states that are neither
                // RUN nor PAUSE fall through both checks.
                if (runState.value == FocusState.PAUSE) {
                    // Continue button. It is filled with the light grey and uses a darker icon and
                    // text tint, so it stands out from the outlined buttons.
                    Row(
                        modifier = Modifier
                            .size(width = 141.dp, height = 50.dp)
                            .onClick(
                                onClick = FocusCommandAction(viewModel, 4)
                            )
                            .background(
                                color = AppColors.grayCC,
                                shape = defaultShape
                            )
                            .border(
                                width = 0.5.dp,
                                color = AppColors.gray3C,
                                shape = defaultShape
                            ),
                        horizontalArrangement = Arrangement.Absolute.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(
                                id = 2131165366
                            ),
                            contentDescription = "",
                            tint = AppColors.grayAA
                        )

                        Spacer(
                            modifier = Modifier.width(10.dp)
                        )

                        Text(
                            text = "继续",
                            color = AppColors.grayAA
                        )
                    }

                    // End-focus button. Its start padding comes before size, so it is a 20dp gap
                    // beside the continue button rather than space inside the 141dp box. It has
                    // only a border and no fill.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(width = 141.dp, height = 50.dp)
                            .onClick(
                                onClick = FocusCommandAction(viewModel, 5)
                            )
                            .border(
                                width = 0.5.dp,
                                color = AppColors.gray3C,
                                shape = defaultShape
                            ),
                        horizontalArrangement = Arrangement.Absolute.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(
                                id = 2131165375
                            ),
                            contentDescription = "",
                            tint = AppColors.grayCC
                        )

                        Spacer(
                            modifier = Modifier.width(10.dp)
                        )

                        Text(
                            text = "结束专注",
                            color = AppColors.grayCC
                        )
                    }
                }
            }

            // The bottom spacer keeps the button row up off the bottom edge by one share of the
            // free height.
            Spacer(
                modifier = Modifier.weight(1F)
            )
        }
    }
}
