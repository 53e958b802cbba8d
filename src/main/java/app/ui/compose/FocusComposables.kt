/*
 * Chooses and draws the screens of a focus timer from the LiveData in FocusViewModel. FocusUI
 * switches between a success page, a duration setup page and a running timer, depending on the
 * finished flag and the focus state. SetFocus edits focusTime through a dialog and calls
 * startFocus before the caller's onStart callback. StartFocus turns elapsed time into a 0–1
 * progress fraction once per second and hands it to TimeUI as a sweep angle. TimeUI draws that
 * angle as a dashed ring sized from the canvas's measured height.
 */
package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.location.FocusState
import app.widget.action.defaultShape
import app.widget.action.defaultStroke
import app.widget.action.onSingleTap
import app.widget.dialog.focusSetTimeDialog
import com.callato.widget.R
import com.callato.widget.ui.activity.viewmodel.FocusViewModel
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 专注计时 */
@Composable
fun FocusUI(
    viewModel: FocusViewModel = viewModel(),
    onBack: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onStatistics: (() -> Unit)? = null
){
    // Both observers start with a fallback value (INIT, false), so the first frame renders the
    // setup page before the LiveData has emitted anything.
    val focusState = viewModel.focus.observeAsState(FocusState.INIT)
    val finished = viewModel.finished.observeAsState(false)
    BaseCompose {
        // The finished flag is checked first, so the success page wins even when the focus state
        // is not INIT; only an unfinished, INIT state shows the setup page.
        if (finished.value) {
            SuccessUI(viewModel, onBack, onStatistics)
        } else if (focusState.value == FocusState.INIT) {
            SetFocus(viewModel, onBack, onStart)
        } else {
            FocusTimerUI(viewModel)
        }
    }
}

/**
 * 专注完成
 */
@Composable
fun SuccessUI(
    viewModel: FocusViewModel = viewModel(),
    onBack: (() -> Unit)? = null,
    onStatistics: (() -> Unit)? = null){
    // Defaults to 0, so the message reads 0min until focusTime emits.
    val focusTime = viewModel.focusTime.observeAsState(0)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(9.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Image(painter = painterResource(2131165367), contentDescription = "")
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(150.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .width(15.dp),
                    thickness = 0.5.dp,
                    color = AppColors.yellow
                )
                Text("恭喜完成专注")
                HorizontalDivider(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(15.dp),
                    thickness = 0.5.dp,
                    color = AppColors.yellow
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
            Image(painter = painterResource(2131623951), contentDescription = "")
            Spacer(modifier = Modifier.height(30.dp))
            Text("坚持不懈", fontSize = 24.sp)
            Spacer(modifier = Modifier.height(15.dp))
            // focusTime is shown as raw minutes; a value of 25 gives 完成本次专注时长25min on the second
            // line.
            Text(
                "太棒啦！恭喜你！\n完成本次专注时长${focusTime.value}min",
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 25.sp
            )
            Spacer(modifier = Modifier.height(50.dp))

            /* 返回 */
            Box(
                modifier = Modifier
                    .onSingleTap { onBack?.invoke() }
                    .fillMaxWidth()
                    .padding(horizontal = 45.dp)
                    .height(45.dp)
                    .background(AppColors.mintGreen, defaultShape),
                contentAlignment = Alignment.Center
            ) {
                Text("返回", fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.height(25.dp))

            /* 数据统计 */
            Row(
                modifier = Modifier.onSingleTap { onStatistics?.invoke() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "查看专注计时数据统计",
                    color = AppColors.mintGreen,
                    fontSize = 16.sp,
                    textDecoration = TextDecoration.Underline
                )
                Spacer(modifier = Modifier.width(5.dp))
                Icon(painter = painterResource(2131165348), contentDescription = "", tint = AppColors.mintGreen)
            }
        }
    }
}

/**
 * 设置专注时长
 */
@Composable
fun SetFocus(
    viewModel: FocusViewModel = viewModel(),
    onBack: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null){
    viewModel.focus.observeAsState(FocusState.INIT)
    // Falls back to 5 minutes until focusTime emits; the dialog callback below writes new values
    // back into the same LiveData, which recomposes this display.
    val minutes by viewModel.focusTime.observeAsState(5)
    // Local dialog visibility flag: tapping the duration row sets it and the dialog's dismiss
    // callback clears it. It survives recomposition but not leaving the composition.
    var showDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BaseTitle(stringResource(2131820614), onBack)
        Spacer(modifier = Modifier.height(45.dp))
        Text(
            text = "专注于你\n胜过所有的甜言蜜语",
            color = AppColors.gray77,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(100.dp))

        /* 专注时长，点击修改 */
        Row(
            modifier = Modifier.onSingleTap { showDialog = true },
            verticalAlignment = Alignment.Bottom
        ) {
            Image(
                painter = painterResource(2131165347),
                contentDescription = "",
                modifier = Modifier.padding(end = 15.dp, bottom = 15.dp)
            )
            Text(
                buildAnnotatedString {
                    withStyle(style = SpanStyle(color = AppColors.mintGreen, fontSize = 60.sp, fontWeight = FontWeight.Bold)) {
                        // Positive minutes are zero-padded to two digits with the default locale,
                        // so 5 becomes 05 and 90 stays 90; zero or negative shows ∞.
                        append(if (minutes > 0) String.format(Locale.getDefault(), "%02d", minutes) else "∞")
                    }
                    withStyle(style = SpanStyle(color = AppColors.yellow, fontSize = 18.sp)) {
                        append("  min")
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(50.dp))
        // Fixed four-column grid whose cells come from focusTimeItems, which is given the same
        // view model.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.padding(horizontal = 45.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            focusTimeItems(viewModel)
        }
        // Takes all remaining column height, pushing the start button and the bottom spacer to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1F))

        /* 开始专注 */
        Row(
            modifier = Modifier
                .size(141.dp, 50.dp)
                .onSingleTap {
                    // startFocus is invoked before onStart, so whatever it does to the view model
                    // has already been called when the caller's callback runs.
                    viewModel.startFocus()
                    onStart?.invoke()
                }
                .defaultStroke(color = AppColors.red, cornerRadius = 25),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.Center
        ) {
            Icon(painter = painterResource(R.drawable.icon_play), contentDescription = "", tint = AppColors.yellow)
            Spacer(modifier = Modifier.width(10.dp))
            Text("开始专注", color = AppColors.yellow)
        }
        Spacer(modifier = Modifier.height(75.dp))
    }
    if (showDialog) {
        // The first lambda hides the dialog; the second receives the chosen duration and stores it
        // in focusTime, which updates the minutes shown above.
        focusSetTimeDialog({ showDialog = false }) { time ->
            viewModel.focusTime.value = time
        }
    }
}

/**
 * 专注过程
 */
@Composable
fun StartFocus(viewModel: FocusViewModel = viewModel()){
    // All four LiveData values are observed with defaults (INIT, 5 minutes, 0 ms), so the screen
    // can render before the view model emits.
    val focusState = viewModel.focus.observeAsState(FocusState.INIT)
    val focusTime = viewModel.focusTime.observeAsState(5)
    val startTime = viewModel.startTime.observeAsState(0L)
    val elapsedTime = viewModel.elapsedTime.observeAsState(0L)
    /* 进度 */
    val progress = remember { mutableFloatStateOf(0F) }
    /* 状态切换时间 */
    val changeTime = remember { mutableLongStateOf(0L) }
    // Wall-clock time of the latest tick; it is only written and read inside the ticking loop
    // below.
    val tickTime = remember { mutableLongStateOf(0L) }

    // Restarts whenever the focus state changes and stamps that moment, so the loop measures the
    // time passed since the last state switch on top of elapsedTime.
    LaunchedEffect(focusState.value) {
        changeTime.longValue = System.currentTimeMillis()
    }
    // Keyed on focusTime and startTime only. A change to either cancels and restarts the loop,
    // while a change of focus state alone keeps the loop running and is picked up through the
    // State objects read on each pass.
    LaunchedEffect(focusTime.value, startTime.value) {
        while (isActive) {
            tickTime.longValue = System.currentTimeMillis()
            // Converts minutes to milliseconds; for example, 25 minutes is 1,500,000 ms.
            val totalMillis = focusTime.value * 60_000L
            // In INIT, or with a zero or negative duration, the fraction is not recomputed and
            // keeps its last value; the check also avoids dividing by zero.
            if (focusState.value != FocusState.INIT && totalMillis > 0) {
                val spent = elapsedTime.value + tickTime.longValue - changeTime.longValue
                // Example: elapsedTime of 300,000 ms plus 60,000 ms since the last state change
                // gives 360,000 ms. Over 1,500,000 ms that is 0.24, which TimeUI turns into an
                // 86.4° sweep. Clamping stops the ring from going past a full circle.
                progress.floatValue = (spent.toFloat() / totalMillis).coerceIn(0F, 1F)
            }
            // One update per second; isActive ends the loop when the effect is cancelled by a key
            // change or by leaving the composition.
            delay(1000)
        }
    }
    BaseCompose {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            TimeUI(progress.floatValue * 360F)
            // Integer division floors to whole minutes, so 119,999 ms shows 1min. This label
            // follows elapsedTime only, not the per-second progress.
            Text("${elapsedTime.value / 60_000L}min", fontSize = 24.sp)
        }
    }
}

/**
 * 圆环进度
 */
@Composable
fun TimeUI(sweepAngle: Float = 90F) {
    // 保存屏幕宽度和高度
    var screenWidth by remember { mutableIntStateOf(-1) }
    // Both dimensions start at -1, so drawing is skipped until the first layout pass reports a
    // real size.
    var screenHeight by remember { mutableIntStateOf(-1) }
    // Dash length in pixels for both rings, derived from the aspect ratio rather than a fixed
    // length; the gap between dashes is always 1 px.
    var dashWidth by remember { mutableFloatStateOf(0F) }
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                // 获取组件的宽度和高度
                screenWidth = coordinates.size.width
                screenHeight = coordinates.size.height
                // For a 1080×1920 canvas, this is 2160 / 1920 = 1.125 px per dash.
                dashWidth = screenWidth * 2F / screenHeight
            }
    ) {
        // Draws nothing until the measured size is positive. Both rings share one box: its
        // diameter is 0.73 × height and its stroke is 0.16 × height, centred both ways. On a
        // 1000×1000 canvas, the box is 730 px wide with its top-left corner at (135, 135).
        if (screenWidth > 0 && screenHeight > 0) {
            // The faint full circle uses this colour at 30% alpha as the track, and the progress
            // arc uses it opaque. The arc starts at 270°, which is the top of the circle, because
            // Canvas angles run clockwise from three o'clock.
            val color = Color(0xFF23DEDD)
            /* 背景圆 */
            drawArc(
                color = color.copy(alpha = 0.3f),
                useCenter = false,
                startAngle = 0F,
                sweepAngle = 360F,
                style = Stroke(
                    width = screenHeight * .16F,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth, 1f), 0f)
                ),
                size = Size(
                    screenHeight * .73F,
                    screenHeight * .73F
                ),
                topLeft = Offset(
                    screenWidth * .5F - screenHeight * .73F * .5F,
                    screenHeight * .5F - screenHeight * .73F * .5F
                )
            )

            /* 进度 */
            drawArc(
                color = color,
                useCenter = false,
                startAngle = 270F,
                sweepAngle = sweepAngle,
                style = Stroke(
                    width = screenHeight * .16F,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth, 1f), 0f)
                ),
                size = Size(
                    screenHeight * .73F,
                    screenHeight * .73F
                ),
                topLeft = Offset(
                    screenWidth * .5F - screenHeight * .73F * .5F,
                    screenHeight * .5F - screenHeight * .73F * .5F
                )
            )
        }
    }
}
