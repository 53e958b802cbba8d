/*
 * Writes a Compose MutableState<Boolean> when invoked. caseIndex 0 to 8 each set a fixed true or
 * false, and any other value flips the current state.
 */
package app.grid

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ToggleStateAction(
    private val state: MutableState<Boolean>,
    private val caseIndex: Int,
) : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        // Each write to state.value makes composables that read it recompose. In the flip branch,
        // true becomes false and false becomes true.
        when (caseIndex) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = true
            4 -> state.value = false
            5 -> state.value = true
            6 -> state.value = false
            7 -> state.value = true
            8 -> state.value = false
            else -> state.value = !state.value
        }
    }
}
