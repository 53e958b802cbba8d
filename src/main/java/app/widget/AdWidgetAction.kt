package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.FrameLayout
import ads.callbacks.AdRequestHelper
import app.util.updateWidget
import com.callato.widgets.provider.BaseWidgetProvider
import config.AppConfig
import entity.WidgetConfig

/**
 * Small actions of the ad code in one class, chosen by kind:
 * 1: the ad loader's failure, invoked with the error: logs it and goes on with [arg] (no ad);
 * 2: the completion of the wait for the SDK start: runs the load action [target] once the SDK has
 *    started, else the error path [arg].
 * 0: BaseWidgetProvider's redraw of every stored widget config of its size ([target] the provider,
 *    [arg] its context).
 */
class AdWidgetAction(private val kind: Int, private val target: Any?, private val arg: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> for (config in p1 as List<*>) {
                config as WidgetConfig
                if (config.typeId == (target as BaseWidgetProvider).getWidgetSet().id) {
                    updateWidget(config, arg as Context, AppWidgetManager.getInstance(arg))
                }
            }
            1 -> {
                AppConfig.log("no ad: ${(p1 as Throwable).message}")
                (arg as Function0<*>)()
            }
            2 -> if (AdRequestHelper.loaded) (target as Function0<*>)() else (arg as Function0<*>)()
        }
    }
}

/** The splash's AndroidView factory: the ad container, handed to init (OpenActivity keeps it). */
fun AdWidgetAction(context: Context, init: (FrameLayout) -> Unit): (Context) -> FrameLayout = {
    FrameLayout(context).also(init)
}
