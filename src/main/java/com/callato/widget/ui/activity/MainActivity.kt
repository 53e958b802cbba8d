/*
 * Hosts the main screen. MainScreenUpdater builds the content from the view model and one callback
 * per menu entry. Each menu callback opens another page through open, which clears enabled before
 * starting that page. The last callback flips the orientation lock. onResume rereads clockUid from
 * the shared store each time the activity returns to the front.
 */
package com.callato.widget.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.callato.widget.AppGlobals
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import app.theme.WidgetTheme
import app.ui.compose.MainScreenUpdater
import com.callato.widget.ui.activity.viewmodel.MainViewModel

/** The main screen: the chosen clock skin, and the menu that opens the other pages. */
class MainActivity : ComponentActivity() {
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is built once per onCreate, outside setContent, so the callbacks keep this
        // activity and its view model.
        val content = MainScreenUpdater(
            Modifier, viewModel,
            { open(UserActivity::class.java) },
            { open(ClockSkinActivity::class.java) },
            { open(WidgetActivity::class.java) },
            { open(FocusActivity::class.java) },
            { open(FloatWindowActivity::class.java) },
            {
                // Toggles between the two fixed locks. A portrait screen is locked to landscape,
                // and any other value, such as landscape or undefined, is locked to portrait.
                requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            },
        )
        setContent { WidgetTheme { content() } }
    }

    override fun onResume() {
        super.onResume()
        // A skin picked on the picker page is shown on return.
        viewModel.clockUid.value = AppGlobals.prefsStore?.getString("clockUid")
    }

    private fun open(page: Class<*>) {
        viewModel.enabled.value = false
        startActivity(Intent(this, page))
    }
}
