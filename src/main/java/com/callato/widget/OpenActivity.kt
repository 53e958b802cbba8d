/*
 * Shows the splash UI at once and leaves the next step to the consent gate; after consent, it runs
 * the splash launch action. The splash ad object is built lazily from the same action type with
 * case 0 on first read of content.
 */
package com.callato.widget

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import app.grid.MultiActionLambda
import app.splash.OpenUI
import app.splash.SplashLaunchAction
import com.callato.ads.AdNative
import com.callato.general.base.BaseOpenActivity

/** The launcher: the splash (with the splash ad's container) after the privacy gate, then the main screen. */
class OpenActivity : BaseOpenActivity() {

    /** The splash ad's container, set by OpenUI's AndroidView. */
    var container: FrameLayout? = null

    /**
     * Built on first read and then reused. The cast fails if the action returns anything other
     * than an AdNative.
     */
    internal val content: AdNative by lazy { SplashLaunchAction(this, 0)() as AdNative }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The init action is cast to take the FrameLayout that OpenUI creates; a different shape
        // fails only when it is called.
        @Suppress("UNCHECKED_CAST")
        setContent { OpenUI(init = MultiActionLambda(this, 14) as (FrameLayout) -> Unit) }
    }

    override fun onPrivacyAgreed() {
        // Runs after super.onCreate has set the content, because the base class posts this call.
        SplashLaunchAction(this, 3)()
    }
}
