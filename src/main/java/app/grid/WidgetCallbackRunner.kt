/*
 * Executes one of several widget-related actions picked by index, with target and value typed by
 * the chosen branch: finishing widget configuration, forwarding a chosen style, option or clock,
 * starting focus, requesting permissions, or clearing an image load. Mismatched types for an index
 * throw ClassCastException.
 */
package app.grid

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import app.location.ClockItem
import app.location.FocusState
import app.option.OptionItem
import app.widget.dialog.Permission
import app.style.AspectItem
import com.bumptech.glide.request.target.Target as ImageTarget
import app.ui.compose.WidgetEventHandler
import com.bumptech.glide.RequestBuilder
import com.callato.room.InventoryData
import com.callato.widget.ui.activity.WidgetConfigActivity
import com.callato.widget.ui.activity.viewmodel.FloatWindowViewModel
import com.callato.widget.ui.activity.viewmodel.FocusViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@Suppress("UNCHECKED_CAST")
class WidgetCallbackRunner(
    private val index: Int,
    private val target: Any?,
    private val value: Any?,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                // 返回配置结果，并按所选样式处理当前小组件。
                val resultIntent = Intent()
                resultIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    (target as WidgetConfigActivity).appWidgetId
                )
                // The result carrying the widget id is set before finish so the host receives
                // RESULT_OK for this widget.
                target.setResult(Activity.RESULT_OK, resultIntent)
                val appWidgetId = target.appWidgetId
                val styleId = (value as AspectItem).uid
                // The saved config is looked up by widget id, and handling is passed to
                // WidgetEventHandler together with the DAO, the chosen style uid and the activity.
                val widgetConfigDao = InventoryData.getInstance(target).widgetConfigDao()
                widgetConfigDao.findByWidgetId(
                    appWidgetId,
                    WidgetEventHandler(widgetConfigDao, styleId, target)
                )
                target.finish()
            }

            // A null callback target makes this branch do nothing.
            1 -> {
                (target as ((AspectItem) -> Any?)?)?.invoke(value as AspectItem)
            }

            2 -> {
                (target as ((OptionItem) -> Any?)?)?.invoke(value as OptionItem)
            }

            3 -> {
                val floatWindowViewModel = target as FloatWindowViewModel
                // postValue delivers the clock id on the main thread, so this may run off it.
                floatWindowViewModel.code.postValue(
                    (value as ClockItem).uId
                )
            }

            4 -> { // 开始专注：执行回调，并记录开始时间。
                val task = target as (() -> Any?)?
                task?.invoke()
                // State and start time are posted as two separate values, so observers may see RUN
                // before the new start time arrives.
                val focusViewModel = value as FocusViewModel
                focusViewModel.focusState.postValue(FocusState.RUN)
                focusViewModel.startTime.postValue(System.currentTimeMillis())
            }

            5 -> {
                val permissionList = target as List<Permission>
                for (permission in permissionList) {
                    // Entries without a request callback are skipped; with an empty list only the
                    // follow-up task runs.
                    permission.requestPermission?.invoke()
                }
                val task = value as (() -> Any?)
                task.invoke()
            }

            else -> {
                (target as com.bumptech.glide.RequestManager).clear(value as ImageTarget<*>)
            }
        }
    }
}
