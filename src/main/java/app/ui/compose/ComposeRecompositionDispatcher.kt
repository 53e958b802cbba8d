/*
 * Packs the arguments for one of four composables into an object that can be passed as a plain
 * composable lambda, with caseId choosing which one runs. Fields are stored as Any, so invoke
 * casts each back to the shape its target expects. The secondary constructor takes typed painters
 * and fixes caseId at 3, which routes to ImageClock.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.clock.ImageClock

/**
 * Compose 重组调度器
 */
class ComposeRecompositionDispatcher(
    private val modifier: Modifier,
    private val slot1: () -> Unit,
    private val painter1: Any,
    private val painter2: Any,
    private val painter3: Any,
    private val painter4: Any,
    private val updateArgs: Any,
    private val caseId: Int
) : @Composable () -> Unit {
    /**
     * Reorders the typed arguments into the primary constructor: slot1 moves ahead of the
     * painters, and updateArgs keeps its composable type for the clock branch.
     */
    constructor(
        modifier: Modifier,
        painter1: Painter,
        painter2: Painter,
        painter3: Painter,
        painter4: Painter,
        slot1: () -> Unit,
        updateArgs: @Composable () -> Unit
    ) : this(
        modifier,
        slot1,
        painter1,
        painter2,
        painter3,
        painter4,
        updateArgs,
        caseId = 3
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Cases 0 to 2 treat the painter fields and updateArgs as plain functions. Any other
        // caseId, such as 3, treats them as Painters and a composable, and reads slot1 as a Long
        // supplier.
        when (caseId) {
            0 -> menuLandscape(
                modifier,
                slot1,
                painter1 as () -> Unit,
                painter2 as () -> Unit,
                painter3 as () -> Unit,
                painter4 as () -> Unit,
                updateArgs as () -> Unit
            )

            1 -> menuUi(
                modifier,
                slot1,
                painter1 as () -> Unit,
                painter2 as () -> Unit,
                painter3 as () -> Unit,
                painter4 as () -> Unit,
                updateArgs as () -> Unit
            )

            2 -> menuUiPortrait(
                modifier,
                slot1,
                painter1 as () -> Unit,
                painter2 as () -> Unit,
                painter3 as () -> Unit,
                painter4 as () -> Unit,
                updateArgs as () -> Unit
            )

            else -> ImageClock(
                modifier,
                painter1 as Painter,
                painter2 as Painter,
                painter3 as Painter,
                painter4 as Painter,
                slot1 as () -> Long,
                updateArgs as @Composable () -> Unit
            )
        }
    }
}
