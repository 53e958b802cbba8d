/*
 * Picks one of eight float clock composables from the stored $switch value and runs it with the
 * composer passed in, using the stored $changed flags.
 */
package floatclock

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

// Re-invokes the float clock composable selected by $switch.
public class ComposableRouter(
    public val `$changed` : Int, public val `$switch` : Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Values 0 to 6 map to FloatClock1 to FloatClock7; every other value, including negatives,
        // falls to FloatClock8. For example, 3 gives FloatClock4.
        val content: @Composable () -> Unit = {
        when(`$switch`) {
            0 -> FloatClock1()
            1 -> FloatClock2()
            2 -> FloatClock3()
            3 -> FloatClock4()
            4 -> FloatClock5()
            5 -> FloatClock6()
            6 -> FloatClock7()
            else -> FloatClock8()
        }
        }
        @Suppress("UNCHECKED_CAST")
        val lowered = content as (Composer, Int) -> Unit
        // composer must be non-null, because !! throws on null. The lowest bit is OR-ed into the
        // stored flags before the call.
        lowered(composer!!, `$changed` or 1)
    }
}
