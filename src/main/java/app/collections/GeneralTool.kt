/*
 * Process-wide mutable fields exposed as Java static fields, plus a back-arrow composable. Info is
 * nullable, so every reader must handle null until it is assigned.
 */
package app.collections

import android.app.Application
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.widget.action.onClick
import com.callato.widget.R

/** App-wide helpers; [Info] is the application, set by MyApplication before any screen shows. */
object GeneralTool {
    @JvmField
    var Info: Application? = null

    /** Offset in ms added to the system clock by the text clocks; nothing sets it, so clocks show system time. */
    @JvmField
    var timeOffset: Long = 0

    /** A tappable back arrow that runs [onClick]. */
    @Composable
    fun ActionContent(onClick: () -> Unit) {
        // The icon has an empty contentDescription, and its tap handling comes from the app's
        // onClick modifier extension.
        Icon(painterResource(R.drawable.ic_back), contentDescription = "", modifier = Modifier.onClick(onClick))
    }
}
