package quaderio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
        when(`$switch`) {
            0 -> quadeRio1(composer, updateChangedFlags(`$changed` or 1))
            1 -> quadeRio2(composer, updateChangedFlags(`$changed` or 1))
            2 -> quadeRio3(composer, updateChangedFlags(`$changed` or 1))
            3 -> quadeRio4(composer, updateChangedFlags(`$changed` or 1))
            4 -> quadeRio5(composer, updateChangedFlags(`$changed` or 1))
            5 -> quadeRio6(composer, updateChangedFlags(`$changed` or 1))
            6 -> quadeRio7(composer, updateChangedFlags(`$changed` or 1))
            else -> quadeRio8(composer, updateChangedFlags(`$changed` or 1))
        }
    }
}
