/*
 * Lays out a clock skin screen as a top-aligned column: a localized title, a 15 dp gap, then a
 * two-column scrolling grid whose content is built by BottomAnchorLambda from clockState and
 * itemContent.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callato.widget.R

/**
 * titleSlot and itemContent may be null; both are handed on unchanged, to BaseTitle and
 * BottomAnchorLambda.
 */
@Composable
internal fun ClockSkinContent(
	titleSlot: (() -> Unit)?,
	clockState: State<*>,
	itemContent: ((Any?) -> Unit)?
) {
	Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
		val title = stringResource(R.string.clock_skin_guide)
		BaseTitle(title, titleSlot)
		Spacer(modifier = Modifier.height(15.dp))
		// The 15 dp side padding equals the 15 dp cell spacing, so edge margins match the gaps
		// between columns.
		LazyVerticalGrid(
			columns = GridCells.Fixed(2), // 固定两列
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 15.dp),
			verticalArrangement = Arrangement.spacedBy(15.dp),
			horizontalArrangement = Arrangement.spacedBy(15.dp),
			content = BottomAnchorLambda(
				clockState, itemContent
			)
		)
	}
}
