/*
 * Builds the focus-duration choices of a lazy grid, or posts a chosen minute count, depending on a
 * case number fixed at construction. In case 0 the argument must be a LazyGridScope, and the
 * builder adds seven bordered preset cells followed by one more cell. Any other case expects an
 * Int and posts it straight to model.round. Clicking a preset posts its minutes to model.round,
 * while the extra cell hands its click to FocusCommandAction with command index 2. focusTimeItems
 * at the end runs case 0 on its receiver scope.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.widget.action.onClick
import com.callato.widget.ui.activity.viewmodel.FocusViewModel

internal class FocusGridBuilder(
    private val switchCase: Int,
    private val model: FocusViewModel,
) {
    /**
     * p0 is cast according to switchCase, so an argument of the wrong type throws
     * ClassCastException here.
     */
    operator fun invoke(p0: Any?) {
        when (switchCase) {
            0 -> {
                val scope = p0 as LazyGridScope
                // Indexes 0 to 6 map to 10, 15, 20, 25, 30, 35 and 40 minutes; for example, index
                // 3 gives 3 * 5 + 10 = 25.
                scope.items(7) { intValue ->
                    val i = intValue * 5 + 10
                    Box(
                        modifier = Modifier
                            .onClick {
                                // postValue hands the value to the main thread, so observers of
                                // round see it after this click handler returns.
                                model.round.postValue(i)
                            }
                            .fillMaxWidth()
                            .height(27.dp)
                            .border(
                                width = 0.5.dp,
                                color = AppColors.gray44,
                                shape = RoundedCornerShape(13.5.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("${i}min")
                    }
                }
                // A single extra cell placed after the presets; its click does not post a minute
                // count.
                scope.items(1) {
                    Box(
                        modifier = Modifier
                            .onClick(
                                onClick = FocusCommandAction(
                                    model = model,
                                    commandIndex = 2,
                                )
                            )
                            .fillMaxWidth()
                            .height(27.dp)
                            .border(
                                width = 0.5.dp,
                                color = AppColors.gray44,
                                shape = RoundedCornerShape(
                                    13.5.dp,
                                ),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("不限时")
                    }
                }
            }

            else -> {
                // Any case other than 0 posts the Int unchanged, with no range check.
                val intValue = p0 as Int
                model.round.postValue(intValue)
            }
        }
    }
}

/** The duration grid of SetFocus: seven presets and 不限时. */
internal fun LazyGridScope.focusTimeItems(model: FocusViewModel) = FocusGridBuilder(0, model)(this)
