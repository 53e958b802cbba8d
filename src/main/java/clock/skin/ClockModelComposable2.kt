/*
 * Wraps a ClockSkin7 call as a Composer lambda, choosing one of four skin methods by kind and
 * passing the model with adjusted flags.
 */
package clock.skin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.callato.widget.model.clock.ClockModel

class ClockModelComposable2(private val owner: ClockSkin7, private val model: ClockModel, private val flags: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Forcing bit 0 on turns flags 4 into 5 before updateChangedFlags; the changed
            // argument is ignored, and kinds above 2 reach previewVariantTwo.
            0 -> owner.contentVariantOne(model, composer, updateChangedFlags(flags or 0b1))
            1 -> owner.previewVariantOne(model, composer, updateChangedFlags(flags or 0b1))
            2 -> owner.contentVariantTwo(model, composer, updateChangedFlags(flags or 0b1))
            else -> owner.previewVariantTwo(model, composer, updateChangedFlags(flags or 0b1))
        }
    }
}
