/*
 * Zero-argument callback that calls ClockSkinBase.startCityActivity with the stored context; every
 * variant value takes the same action.
 */
package clock.skin

import android.content.Context

internal class SkinRefreshAction(
    private val variant: Int,
    private val owner: ClockSkin3,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> ClockSkinBase.startCityActivity(context)
            else -> ClockSkinBase.startCityActivity(context)
        }
    }
}
