/*
 * Draws the floating window's content. It reads the shared FloatWindowViewModel from
 * MyApplication, observes its code LiveData, and draws the matching ClockItems entry in a row,
 * followed by a dot that a tap on the row shows or hides. The composable lambda holds the UI.
 * FloatWindowContentLambda exposes the same lambda as a plain (Composer, Int) function, for
 * callers that pass the Composer and change flags themselves. The dot's state lives in remember,
 * so it lasts across recompositions but starts hidden again whenever the content re-enters
 * composition.
 */
package floatclock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.widget.action.onClick
import com.callato.widget.MyApplication
import com.callato.widget.R
import com.callato.widget.ui.activity.viewmodel.FloatWindowViewModel

/**
 * Shows the tool whose uId equals the view model's code, using "0001" until code emits. The cast
 * throws if floatViewModel holds anything other than a FloatWindowViewModel, null included.
 */
internal val `FloatWindowContentLambda-0`: @Composable () -> Unit = {
    val floatService = MyApplication.floatViewModel.value as FloatWindowViewModel
    val uId by floatService.code.observeAsState("0001")
    val isRedDotVisible = remember { mutableStateOf(false) }
    val onClick = remember<() -> Unit>(isRedDotVisible) {
        { isRedDotVisible.value = !isRedDotVisible.value }
    }
    Row(
        modifier = Modifier.onClick(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the content of the tool whose id matches the observed code
        ClockItems.clockItems.firstOrNull { it.uId == uId }?.content?.invoke()
        // The dot is shown only after an odd number of taps on the row. The toggle lambda is keyed
        // on the same remembered state, so it is built once. Tapping the dot itself runs
        // FloatWindowAction.
        if (isRedDotVisible.value) {
            // If no tool's uId matches, the ?. chain draws nothing, and the row holds only this
            // dot when it is shown. The dot is a 25 dp white circle behind a red-tinted icon, set
            // 10 dp after the tool content.
            Icon(
                painterResource(R.drawable.icon_dot22),
                "",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(25.dp)
                    .background(Color.White, CircleShape)
                    .onClick(FloatWindowAction.INSTANCE_TAG),
                tint = Color.Red
            )
        }
    }
}

/**
 * The same content in its lowered form, for the Java holder ClockComposables
 * (floatWindowContentLambda).
 */
object FloatWindowContentLambda : (Composer, Int) -> Unit {
    /**
     * The cast relies on a composable lambda being callable at runtime with a Composer and the
     * change flags. Both arguments pass straight through. The suppression covers a cast the
     * runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (`FloatWindowContentLambda-0` as (Composer, Int) -> Unit)(composer, changed)
}
