/*
 * A function object that, when given a Composer, calls one of ClockSkin4's four composable
 * renderers for the held model.
 */
package clock.skin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.callato.widget.model.clock.ClockModel

class ClockComposableLambda(private val kind: Int, private val owner: ClockSkin4, private val model: ClockModel, private val changedFlags: Int) : (Composer, Int) -> Unit {
    /**
     * Kind 0 picks Content, 1 picks Preview, 2 picks FloatContent and any other value picks
     * WidgetContent. The caller's changed argument is ignored; the stored flags get their lowest
     * bit set and pass through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> owner.Content(model, composer, updateChangedFlags(changedFlags or 1))
            1 -> owner.Preview(model, composer, updateChangedFlags(changedFlags or 1))
            2 -> owner.FloatContent(model, composer, updateChangedFlags(changedFlags or 1))
            else -> owner.WidgetContent(model, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
