/*
 * Builds the float window settings screen as a composable lambda whose Dp parameter is ignored. A
 * column stacks a title bar whose back action calls onDismiss, a row with a hint and a switch, and
 * a two-column clock style grid filled by FloatWindowGridContent. Switch changes go through
 * WidgetEventHandler, which may set showPermissionDialog instead of reporting the change. While
 * that state is true, the permission dialog is composed after the column.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.grid.ToggleStateAction
import app.widget.dialog.floatWindowPermissionDialog
import com.callato.widget.R
import com.callato.widget.ui.activity.viewmodel.FloatWindowViewModel

/**
 * ## 悬浮窗设置页主体
 * 包含标题、悬浮窗开关和时钟样式网格
 */
fun FloatWindowContent(
    isChecked: State<Boolean>,
    showPermissionDialog: MutableState<Boolean>,
    clockItems: State<String?>,
    onCheckedChange: (Boolean) -> Unit,
    floatWindowVm: FloatWindowViewModel,
    context: Context,
    onDismiss: () -> Unit,
) = @Composable { _: Dp ->
    Column(modifier = Modifier.fillMaxSize()) {
        BaseTitle(title = stringResource(R.string.title_float_window),
            onBackClick = onDismiss)
        // The fixed 33dp gap separates the title bar from the switch row.
        Spacer(modifier = Modifier.height(33.dp))

        // 悬浮窗开关
        Row(modifier = Modifier
            .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The label and its 13sp gray hint stack vertically on the left side of the row.
            Column {
                Text(text = "开启悬浮窗")
                Text(text = "使用悬浮时钟需要开启悬浮窗权限",
                    style = TextStyle(
                        color = AppColors.gray77,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default,
                        letterSpacing = 0.5.sp,
                        lineHeight = 24.sp))
            }
            // The weighted spacer takes all free width, so the switch sits at the row's end
            // whatever the text length.
            Spacer(modifier = Modifier.weight(1f))
            // The switch shows isChecked but does not change it. Turning it on without overlay
            // permission opens the dialog and leaves onCheckedChange uncalled. Otherwise the new
            // value goes to onCheckedChange, and the caller must update isChecked.
            MySwitch(checked = isChecked.value,
                onCheckedChanged = WidgetEventHandler(context, onCheckedChange, showPermissionDialog))
        }

        // Two fixed columns with 15dp gaps both ways. The item count follows ClockItems.clockItems.
        LazyVerticalGrid(modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            content = FloatWindowGridContent(clockItems, floatWindowVm))
    }

    // 判断是否需要显示悬浮窗权限申请弹窗
    if (showPermissionDialog.value)
        // The action is remembered with showPermissionDialog as key, so one instance lasts across
        // recompositions while the same state object is passed.
        floatWindowPermissionDialog(remember(showPermissionDialog) { ToggleStateAction(showPermissionDialog, 1) })
}
