/*
 * Sets up process-wide state once, before any activity runs: the application reference, the shared
 * prefs store and the activity tracking. It then starts loading the online ad config with an
 * action that runs once the config arrives.
 */
package com.callato.widget

import android.app.Application
import ads.online.OnlineConfig
import app.collections.GeneralTool
import app.grid.MultiActionLambda
import app.overlay.OverlayLifecycleCallbacks
import app.splash.provider
import app.util.PrefsStore

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, because application is lateinit and reading it before this line throws.
        application = this
        GeneralTool.Info = this
        // AppGlobals.prefsStore is null until this line runs.
        AppGlobals.prefsStore = PrefsStore(this)
        // Registered before any activity starts, so the started count and top activity include the
        // first screen.
        registerActivityLifecycleCallbacks(OverlayLifecycleCallbacks())
        // The online ad config, once fetched, starts the ad SDK (MultiActionLambda case 8).
        OnlineConfig.load(MultiActionLambda(this, 8))
    }

    companion object {
        lateinit var application: Application

        /**
         * lazy(provider) builds the float view model on the first .value and returns that same
         * instance for the rest of the process.
         */
        val floatViewModel = lazy(provider)
    }
}
