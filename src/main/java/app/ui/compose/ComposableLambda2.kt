package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.callato.widget.R

internal object ComposableLambda2 {
	/**
	 * Forwards the value BaseCompose passes to its content into FocusRecordSlot.Default, which
	 * ignores it.
	 */
	val focusRecordScreen: @Composable () -> Unit = {
		BaseCompose { FocusRecordSlot.Default(it) }
	}

	/**
	 * The fixed grey tint replaces the drawable's own colours.
	 */
	@JvmField
	val sampleBody: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_launcher_foreground),
			contentDescription = "",
			tint = Color(0xFF999999)
		)
	}
}
