/*
 * Callback that calls startCityActivity on a ClockSkin2 with the context held since construction.
 */
package clock.skin

import android.content.Context

internal class ContextInvokerLambda(
    private val owner: ClockSkin2,
    private val context: Context
) : () -> Unit {
    override fun invoke() = owner.startCityActivity(context)
}
