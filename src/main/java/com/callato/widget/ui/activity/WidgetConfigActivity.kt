/*
 * Base screen for configuring one home-screen widget. onCreate reads the widget id from the
 * launching intent and posts it, together with the subclass's getWidgetSet() size, to the shared
 * view model. It then sets the Compose content.
 */
package com.callato.widget.ui.activity

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.grid.WidgetConfigScreenContent
import com.callato.widget.ui.activity.viewmodel.WidgetSetViewModel
import grid.GridSizeMode
import androidx.compose.runtime.currentComposer

abstract class WidgetConfigActivity : ComponentActivity(){
    val viewModel: WidgetSetViewModel by viewModels()

    /**
     * 小部件唯一id值
     */
    var appWidgetId: Int = -1

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (null != intent.extras) {
            // A missing extra gives 0; appWidgetId stays -1 only when the intent carries no extras
            // at all.
            appWidgetId = intent.extras!!.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            viewModel.selectedId.postValue(appWidgetId)
            viewModel.selectedSize.postValue(getWidgetSet())
        }
        setContent { WidgetConfigScreenContent(this, 1).invoke(currentComposer, 0) }
    }
    /**
     * 小部件样式
     */
    abstract fun getWidgetSet():GridSizeMode
}
