package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object FocusRecordSlot {
	/**
	 * The Dp argument is ignored; FocusRecordUI takes no size.
	 */
	val Default: @Composable (Dp) -> Unit = {
		FocusRecordComposables.FocusRecordUI()
	}

	// Empty action slot for the focus record title bar
	@JvmField
	val MyPrv: @Composable BoxScope.() -> Unit = {}

	/** An empty preview (PlaybackComposables.playLambda). */
	@JvmField
	val emptyPreview: @Composable () -> Unit = {}
}
