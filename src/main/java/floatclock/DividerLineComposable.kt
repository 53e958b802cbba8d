package floatclock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

public object DividerLineComposable {
    @Composable
    public operator fun invoke() {
        // Full-width 1.5dp rule in gray22. DividerLineAltComposable draws the same line, so
        // change both together.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5f.dp,
            color = AppColors.gray22
        )
    }
}

/** The same content in its lowered form, for the Java holder ClockContentComposables. */
object DividerLineLambda : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { DividerLineComposable() }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
