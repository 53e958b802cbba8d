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
        // The incoming changed argument is ignored. The stored $changed is passed with its low bit
        // set, which forces the selected clock to run again rather than skip. Values above 6 and
        // negative values all select quadeRio8.
        val content: @Composable () -> Unit = {
        when(`$switch`) {
            0 -> QuadeRio1()
            1 -> QuadeRio2()
            2 -> QuadeRio3()
            3 -> QuadeRio4()
            4 -> QuadeRio5()
            5 -> QuadeRio6()
            6 -> QuadeRio7()
            else -> QuadeRio8()
        }
        }
        @Suppress("UNCHECKED_CAST")
        val lowered = content as (Composer, Int) -> Unit
        lowered(composer!!, `$changed` or 1)
    }
}
