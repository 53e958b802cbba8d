/*
 * A zero-argument action that opens the city activity through ClockSkinBase.startCityActivity with
 * the held context, whatever its kind value.
 */
package clock.skin

import android.content.Context

class ContextAction(private val kind: Int, private val owner: ClockSkin4, private val context: Context) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> ClockSkinBase.startCityActivity(context)
            1 -> ClockSkinBase.startCityActivity(context)
            2 -> ClockSkinBase.startCityActivity(context)
            else -> ClockSkinBase.startCityActivity(context)
        }
    }
}
