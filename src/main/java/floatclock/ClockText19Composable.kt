/*
 * Draws the same centred white, bold HH:mm:ss clock in the twentieth font as the 18sp variant, at
 * 19sp. ClockText19Lambda exposes it as a (Composer, Int) function so holder code can call it with
 * the current composer.
 */
package floatclock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.clock.TextClock
import com.callato.widget.R

public object ClockText19Composable {
    @Composable
    public operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The pattern and style match ClockText18Composable except for fontSize, so keep the
            // two in step when editing.
            TextClock(
                "HH:mm:ss",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.twentieth))
                )
            )
        }
    }
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object ClockText19Lambda : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The composable lambda is cast to its runtime (Composer, Int) shape, and the incoming
        // composer and changed flags are forwarded unchanged.
        val content: @Composable () -> Unit = { ClockText19Composable() }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
