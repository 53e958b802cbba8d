/*
 * Links ClockSkinViewModel to the skin picker: the observed list, the title slot and the item
 * callback go to ClockSkinContent inside the common page frame. The status-bar height that
 * BaseCompose offers is not forwarded.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.widget.ui.activity.viewmodel.ClockSkinViewModel

@Composable
fun ClockSkin(
	model: ClockSkinViewModel = viewModel(),
	titleSlot: (() -> Unit)? = null,
	itemContent: ((Any?) -> Unit)? = null
) {
	// Starts as an empty list, so the grid renders with no items until the LiveData emits.
	val state = model.clockSkin.observeAsState(emptyList())
	// The content is wrapped in BaseCompose.
	BaseCompose {
		ClockSkinContent(titleSlot, state, itemContent)
	}
}
