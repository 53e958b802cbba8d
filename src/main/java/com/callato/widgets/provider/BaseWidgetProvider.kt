/*
 * Base app-widget provider that routes widget broadcasts to the widget config DAO. Each updated
 * widget's config lookup is handed a WidgetEventHandler, and each deleted widget's lookup a
 * MultiActionLambda. The "WIDGET_UP_DATA_ALL" broadcast loads every stored config and forwards it
 * through an AdWidgetAction. The three handlers are final, so subclasses only supply getWidgetSet.
 */
package com.callato.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.grid.MultiActionLambda
import app.ui.compose.WidgetEventHandler
import app.widget.AdWidgetAction
import com.callato.room.InventoryData
import dao.forwardWidgetConfigs
import dao.loadAllWidgetConfigs
import dao.WidgetConfigDaoImpl
import grid.GridSizeMode
import task.onTaskResult
import task.runTask

/**
 * 小部件基类
 */
abstract class BaseWidgetProvider : AppWidgetProvider(){
    /**
     * 此为小部件更新的方法
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val dao = InventoryData.getInstance(context).widgetConfigDao()
        for (appWidgetId in appWidgetIds) {
            // One lookup is issued per widget id, each with its own WidgetEventHandler as the
            // callback argument.
            dao.findByWidgetId(appWidgetId, WidgetEventHandler(this, context, appWidgetManager))
        }
    }
    /**
     * 广播事件
     */
    final override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive already dispatches the standard widget actions to onUpdate and
        // onDeleted, so the branches below only add custom actions.
        super.onReceive(context, intent)
        when(intent.action){
                "WIDGET_UP_DATA_ALL" -> {
                    // The cast requires widgetConfigDao() to return a WidgetConfigDaoImpl; any
                    // other type throws ClassCastException.
                    val dao = InventoryData.getInstance(context).widgetConfigDao() as WidgetConfigDaoImpl
                    onTaskResult(runTask { loadAllWidgetConfigs(dao) }, forwardWidgetConfigs(AdWidgetAction(0, this, context)))
                }
                "WIDGET_UP_DATA_USER_WIDGET"->{}
                // No extra work is needed here, since super.onReceive has already routed this
                // action to onUpdate when it carries widget ids.
                AppWidgetManager.ACTION_APPWIDGET_UPDATE->{}
                "WIDGET_UP_DATA_WIDGET_TAG" ->{}
                "WIDGET_UP_DATA_APP_WIDGET_ID"->{}
            }
    }
    /**
     * 监听小部件删除
     */
    final override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val dao = InventoryData.getInstance(context).widgetConfigDao()
        for (appWidgetId in appWidgetIds) {
            // One lookup is issued per deleted id, so each widget's config goes through
            // MultiActionLambda separately.
            dao.findByWidgetId(appWidgetId, MultiActionLambda(dao, 5))
        }
    }
    companion object{
        const val DEFAULT_FLAG = 0
    }
    /**
     * 获取小部件样式
     */
     abstract fun getWidgetSet(): GridSizeMode
}
