/*
 * Loads the city tree and shows the picker at the same time. The load runs in the activity's
 * lifecycle scope, so it is cancelled with the activity, and the picker draws whatever the view
 * model holds until the result is posted.
 */
package com.callato.widget.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.grid.CityContentLambda
import app.grid.CityJsonLoader
import app.grid.CityResultHandler
import com.callato.widget.ui.activity.viewmodel.CityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The weather-city picker: province, city and county from assets/city.json. A picked county is
 * stored as "location" (MultiActionLambda case 1) and the screen closes; back closes it.
 */
class CityActivity : ComponentActivity() {
    /**
     * viewModels() returns a Lazy. The instance is created on first .value and kept across
     * configuration changes.
     */
    val cityViewModel: Lazy<CityViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CityJsonLoader reads the asset off the main thread; CityResultHandler sorts the tree and
        // posts it to cityViewModel, which the picker shows.
        lifecycleScope.launch {
            // withContext hands the loader's result back to the lifecycle coroutine, so the
            // handler runs on the main thread.
            CityResultHandler(this@CityActivity)(withContext(Dispatchers.IO) { CityJsonLoader(this@CityActivity)() })
        }
        // Set up right after the load is launched, so the first frame doesn't wait for the asset.
        setContent { CityContentLambda(this, 1)() }
    }
}
