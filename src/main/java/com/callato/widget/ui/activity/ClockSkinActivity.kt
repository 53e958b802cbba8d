/*
 * Fills the skin list and shows the picker at the same time: a lifecycle-scoped coroutine loads
 * the list and posts it, while the composable content reads the view model.
 */
package com.callato.widget.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.grid.ClockSkinCallback
import app.grid.ClockSkinContentLambda
import app.grid.ListLoader
import com.callato.widget.ui.activity.viewmodel.ClockSkinViewModel
import kotlinx.coroutines.launch

/** The skin picker: the eight skins' previews; a pick is stored as "clockUid" and the screen closes. */
class ClockSkinActivity : ComponentActivity() {
    /**
     * A Lazy holder; the view model is created on first .value and kept across configuration
     * changes.
     */
    val clockSkinViewModel: Lazy<ClockSkinViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ListLoader hands over the skin list; ClockSkinCallback(this, 1) posts it to the view model.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val skins = (ListLoader(1, null) as suspend () -> Any?).invoke()
            // Runs only after the load finishes, and on the main thread, since lifecycleScope uses
            // the main dispatcher.
            ClockSkinCallback(this@ClockSkinActivity, 1).invoke(skins)
        }
        // The title's back button finishes the activity; a tapped skin goes to ClockSkinCallback(this, 0).
        setContent { ClockSkinContentLambda(this, 1).invoke() }
    }
}
