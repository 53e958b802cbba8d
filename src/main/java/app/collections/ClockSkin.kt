/*
 * Holds an immutable empty placeholder list, which @JvmField exposes as a static field.
 */
package app.collections

import clock.skin.ClockSkinBase

/** The skin picker's list before ListLoader's list arrives (ClockSkinViewModel.clockSkin). */
object ClockSkin {
    @JvmField
    val DEFAULT: List<ClockSkinBase> = emptyList()
}
