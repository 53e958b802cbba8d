/*
 * Returns lambdas that close over their arguments for a switch, a layout callback, loaded widget
 * configs and ad startup. Nothing runs until a returned lambda is invoked. The config handlers act
 * only on a non-null config.
 */
package app.ui.compose

import android.appwidget.AppWidgetManager
import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.gson.Gson
import com.callato.ads.AdNative
import com.callato.widget.ui.activity.WidgetConfigActivity
import com.callato.widgets.provider.BaseWidgetProvider
import app.util.ViewUtils
import app.collections.GeneralTool
import ad.AdGlobals
import dao.WidgetConfigDao
import dao.WidgetConfigDaoImpl
import dao.insertWidgetCoroutine
import task.runTask
import entity.WidgetConfig
import kotlin.coroutines.CoroutineContext

/**
 * Enabling without overlay permission only raises the dialog flag, so the new value is not
 * reported. Disabling, or enabling when permission is granted, always reaches updateState.
 */
fun WidgetEventHandler(context: Context, updateState: ((Boolean) -> Unit)?, showDialogState: MutableState<Boolean>): (Boolean) -> Unit = { value: Boolean ->
    if (value && !Settings.canDrawOverlays(context)) {
        showDialogState.value = true
    } else {
        // With a null updateState the change is dropped.
        updateState?.invoke(value)
    }
}

/**
 * The stored size is half the shorter side. For example, width 200 and height 120 take the else
 * branch and give 120 / 2 = 60. Equal sides also use the height.
 */
fun SetButtonSize(buttonWidth: MutableIntState, buttonHeight: MutableIntState, buttonSize: MutableFloatState) = { layoutCoordinates: LayoutCoordinates ->
    buttonWidth.intValue = layoutCoordinates.size.width
    buttonHeight.intValue = layoutCoordinates.size.height
    buttonSize.floatValue = if (buttonHeight.intValue > buttonWidth.intValue) buttonWidth.intValue.toFloat() / 2 else buttonHeight.intValue.toFloat() / 2
}

fun WidgetEventHandler(dao: WidgetConfigDao, label: String, me: WidgetConfigActivity) = { widgetConfig: WidgetConfig? ->
    if (widgetConfig != null) {
        // The label overwrites the config's uid before the save and the widget update, so both see
        // the new uid.
        widgetConfig.uid = label
        runTask { insertWidgetCoroutine(dao, widgetConfig) }
        ViewUtils.updateWidget(widgetConfig, me, AppWidgetManager.getInstance(me))
    }
}

fun WidgetEventHandler(mWidgetProvider: BaseWidgetProvider, context: Context, appWidgetManager: AppWidgetManager) = { widgetConfig: WidgetConfig? ->
    if (widgetConfig != null) {
        Gson().toJson(widgetConfig)
        // Only a config whose typeId equals this provider's widget set id updates the widget.
        // Configs of another type leave it unchanged.
        if (widgetConfig.typeId == mWidgetProvider.getWidgetSet().id) {
            ViewUtils.updateWidget(widgetConfig, context, appWidgetManager)
        } else {
            widgetConfig.toString()
            mWidgetProvider.getWidgetSet().toString()
        }
    }
}

/**
 * The Throwable is ignored. A failed call and a successful one lead to the same choice: the splash
 * ad while AdGlobals.initialized is false, the content otherwise.
 */
internal fun WidgetEventHandler(adNativeLoader: AdNative, loadSplashAd: () -> Any, showContent: () -> Any): (Throwable?) -> Unit = { _: Throwable? ->
    if (!AdGlobals.initialized) {
        loadSplashAd()
    } else {
        showContent()
    }
}
