/*
 * Wraps a ClockSkin3 as a composable lambda that takes a Composer and a changed bitmask, and uses
 * caseIndex to pick whether to draw LineUI or LineUIPreview. Cases 0 and 1 call straight through
 * with the stored flags. Every other case may skip when the composer allows it, and otherwise
 * wraps the draw in trace events keyed by caseIndex. The flags and index are fixed when the object
 * is built, so one instance always takes the same branch.
 */
package clock.skin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags

/**
 * changedFlags are the bits captured when this lambda was created, and the incoming changed value
 * is checked only in the else branch.
 */
class ClockSkinContent(
    private val content: ClockSkin3,
    private val changedFlags: Int,
    private val caseIndex: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Restart blocks that recompose the line UI with updated flags
            0 -> content.LineUI(composer, updateChangedFlags(changedFlags or 1))
            1 -> content.LineUIPreview(composer, updateChangedFlags(changedFlags or 1))
            else -> {
                // Masks bits 0, 1 and 3. For example, changed = 6 gives 6 and 11 = 2, so a
                // skipping composer jumps to the group end, while changed = 3 stays 3 and the
                // content is drawn.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Any index not listed, including negatives and values above 9, shares the
                        // last key and description.
                        val (traceKey, traceInfo) = when (caseIndex) {
                            2 -> -1997557902 to "com.example.widget.model.clock.ClockSkin3.UILandscape.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:233)"
                            3 -> -1071315671 to "com.example.widget.model.clock.ClockSkin3.UILandscape.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:259)"
                            4 -> -348025238 to "com.example.widget.model.clock.ClockSkin3.UILandscape.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:289)"
                            5 -> 1475165640 to "com.example.widget.model.clock.ClockSkin3.UIPortrait.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:131)"
                            6 -> -1643388303 to "com.example.widget.model.clock.ClockSkin3.UIPortrait.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:155)"
                            7 -> 994572752 to "com.example.widget.model.clock.ClockSkin3.UIPortrait.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:183)"
                            8 -> -2076545546 to "com.example.widget.model.clock.ClockSkin3.UIPortraitPreview.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:349)"
                            9 -> -1799231187 to "com.example.widget.model.clock.ClockSkin3.UIPortraitPreview.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:375)"
                            else -> -1549952786 to "com.example.widget.model.clock.ClockSkin3.UIPortraitPreview.<anonymous>.<anonymous>.<anonymous> (ClockSkin3.kt:399)"
                        }
                        traceEventStart(traceKey, changed, -1, traceInfo)
                    }
                    // Landscape and portrait layouts use the line UI, the preview uses its preview form
                    if (caseIndex in 2..7) {
                        // Drops three low bits and keeps bits 1 to 3, so 127 shifts to 15 and then
                        // masks to 14.
                        content.LineUI(composer, (changedFlags shr 3) and 0xe)
                    } else {
                        content.LineUIPreview(composer, (changedFlags shr 3) and 0xe)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
