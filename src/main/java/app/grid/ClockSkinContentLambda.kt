package app.grid

import androidx.compose.runtime.Composable
import app.ui.compose.ClockSkin
import app.theme.WidgetTheme
import com.callato.widget.ui.activity.ClockSkinActivity

/**
 * Index 0 draws ClockSkin. Other indices wrap the index-0 content in WidgetTheme, recursing only
 * once.
 */
class ClockSkinContentLambda(private val activity: ClockSkinActivity, private val index: Int) {
  @Composable
  operator fun invoke() {
    when (index) {
      0 -> ClockSkin(titleSlot = { activity.finish() }, itemContent = ClockSkinCallback(activity, 0))
      else -> WidgetTheme { ClockSkinContentLambda(activity, 0)() }
    }
  }
}
