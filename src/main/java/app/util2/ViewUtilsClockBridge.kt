package app.util2

// TEMPORARY, for the branch of issue 5 only: ViewUtils.kt (which holds BaseClock and, with issue 3,
// the ViewUtils object) does not compile yet on this branch. This file gives the clock skins the two
// things they call from it. Delete this file once ViewUtils.kt is in the build: its BaseClock (with
// the ChineseTimeTicker call mended as below) and ViewUtils.getOrientation take over.

import android.content.Context
import android.icu.text.SimpleDateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.clock.ChineseTimeTicker
import app.clock.TimeSourceLambda
import java.util.Date
import java.util.Locale

object ViewUtils {
    fun getOrientation(context: Context): Int = context.resources.configuration.orientation
}

@Composable
fun BaseClock(
    format: String = "HH:mm:ss",
    showSeconds: Boolean = false,
    timeSource: () -> Long = TimeSourceLambda.primaryTimeSource,
    content: @Composable (String) -> Unit
) {
    val timeText = remember { mutableStateOf(SimpleDateFormat(format, Locale.getDefault()).format(Date(timeSource()))) }
    LaunchedEffect(format, timeSource, showSeconds) {
        ChineseTimeTicker(format, timeSource, showSeconds, timeText)
    }
    content(timeText.value)
}
