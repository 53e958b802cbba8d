package clock.skin

import android.content.Context

/**
 * Action that starts the city activity for the given skin.
 */
class LocationRequestAction(
  private val host: ClockSkin8,
  private val context: Context,
  private val mode: Int
) : () -> Unit {
  /**
   * Every mode, 0 or not, starts the host's city activity with the stored context.
   */
  override fun invoke() {
    when (mode) {
      0 -> host.startCityActivity(context)
      else -> host.startCityActivity(context)
    }
  }
}
