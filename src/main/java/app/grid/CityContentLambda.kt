package app.grid

import androidx.compose.runtime.Composable
import app.ui.compose.CityUI
import app.theme.WidgetTheme
import com.callato.widget.ui.activity.CityActivity

/**
 * Index 0 draws CityUI. Any other index wraps the index-0 content in WidgetTheme, so it recurses only
 * once.
 */
class CityContentLambda(private val activity: CityActivity, private val index: Int) {
  @Composable
  operator fun invoke() {
    when (index) {
      0 -> CityUI(title = { MultiActionCallback(activity, 1)() }, onSelect = { MultiActionLambda(activity, 1)(it) })
      else -> WidgetTheme { CityContentLambda(activity, 0)() }
    }
  }
}
