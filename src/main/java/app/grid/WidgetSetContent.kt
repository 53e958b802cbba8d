/*
 * Renders a widget-set screen: a back title over a lazy vertical grid. The column count comes from
 * columnsState, and the items come from a GridContentBuilder. The selection state, the select
 * callback and the activity pass through unchanged to that builder, so the builder decides what
 * the grid shows and how picks are reported.
 */
package app.grid

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.BaseTitle
import com.callato.widget.R

/**
 * selectionState is star-projected, so this class never writes it and only hands it with onSelect
 * to GridContentBuilder.
 */
internal class WidgetSetContent(
    private val onClick: () -> Unit,
    private val columnsState: MutableState<GridCells.Fixed>,
    private val selectionState: MutableState<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val activity: Activity,
) {

	@Composable
	operator fun invoke(padding: Dp) {
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Top,
		) {
			BaseTitle(
				title = stringResource(id = R.string.navigation_widget_set),
				onBackClick = onClick
			)
			// Reading columnsState.value here makes any change to the fixed column count recompose
			// the grid. A new builder is created on each recomposition.
			LazyVerticalGrid(
				columns = columnsState.value,
				contentPadding = PaddingValues(horizontal = 7.5.dp, vertical = 7.5.dp),
				content = GridContentBuilder(selectionState, onSelect, activity)
			)
		}

	}
}
