/*
 * A no-argument action, bound to a ClockSkin5 and a Context, that starts the skin's city activity.
 */
package clock.skin

import android.content.Context

class SkinActionFunction(
    private val clockSkin: ClockSkin5,
    private val context: Context,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Every branch, else included, makes the same call, so caseIndex does not change what
        // runs.
        when (caseIndex) {
            0 -> clockSkin.startCityActivity(context)
            1 -> clockSkin.startCityActivity(context)
            else -> clockSkin.startCityActivity(context)
        }
    }
}
