package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.widget.action.onClick
import clock.skin.ClockSkinBase

/**
 * The cells of the skin picker's grid (ClockSkinContent): one per skin of [clockState]'s list, each
 * showing the skin's preview; a tap hands the skin to [itemContent].
 */
fun BottomAnchorLambda(clockState: State<*>, itemContent: ((Any?) -> Unit)?): LazyGridScope.() -> Unit = {
    items(clockState.value as List<*>) { skin ->
        Box(
            modifier = Modifier
                .onClick { itemContent?.invoke(skin) }
                .fillMaxWidth()
                .aspectRatio(1f)
                .border(0.5.dp, Color(0xFF404040), RoundedCornerShape(10.dp))
                .padding(9.dp),
            contentAlignment = Alignment.Center
        ) {
            (skin as ClockSkinBase).Preview()
        }
    }
}
