package clock.skin

import android.content.Context

class ContextActionLambda2(private val owner: ClockSkin7, private val context: Context, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        // Every kind value, including 0, calls startCityActivity with the stored context.
        when (kind) {
            0 -> owner.startCityActivity(context)
            else -> owner.startCityActivity(context)
        }
    }
}
