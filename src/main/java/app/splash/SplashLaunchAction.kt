/*
 * Runs one splash-screen step chosen by an integer kind. Kind 0 returns an AdNative bound to the
 * activity lifecycle, and kinds 1 and 2 open MainActivity and finish the splash. Any other kind
 * starts the splash ad flow, using new kind-1 and kind-2 instances of this class as its callbacks.
 */
package app.splash

import android.content.Intent
import ad.AdConfigLoader
import ad.adWaitLoop
import app.ui.compose.WidgetEventHandler
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.widget.OpenActivity
import com.callato.widget.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashLaunchAction(
    private val activity: OpenActivity,
    private val kind: Int,
) : () -> Any {

    /**
     * Returns the AdNative only for kind 0 and Unit otherwise, so callers needing the ad object
     * must cast the Any result.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return AdNative(activity, activity.lifecycle)
            }

            1 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                return Unit
            }

            2 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                return Unit
            }

            else -> {
                val container = activity.container
                if (container != null) {
                    // The same activity.content instance goes to both the loader and the wait
                    // loop, so both act on one AdNative.
                    val adNative = activity.content
                    val splash = AdType.splash
                    // Kind 1 is the step after the ad and kind 2 the no-ad path, and both open
                    // MainActivity and finish the splash.
                    val nextHandler = SplashLaunchAction(activity, 1)
                    val noAdHandler = SplashLaunchAction(activity, 2)
                    val loader = AdConfigLoader(adNative, { nextHandler() }, splash, container, { noAdHandler() })
                    // Captured before launch so adWaitLoop measures from when the flow started.
                    val currentTimeMillis = System.currentTimeMillis()
                    // The wait loop runs on the provided dispatcher, and its completion goes to
                    // WidgetEventHandler.
                    CoroutineScope(Dispatchers.Main).launch { adWaitLoop(currentTimeMillis, adNative) }
                        .invokeOnCompletion(WidgetEventHandler(adNative, nextHandler, loader))
                } else {
                    // 没有广告容器时直接进入主界面
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
                return Unit
            }
        }
    }
}
