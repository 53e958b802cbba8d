/*
 * Draws a fixed white 17sp close label; as a RowScope extension it needs a RowScope receiver to be
 * called.
 */
package app.grid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * 关于页按钮内的"关闭"文字
 */
@Composable
fun RowScope.AboutCloseButton() {
    Text(
        text = "关闭",
        fontSize = 17.sp,
        color = AppColors.white,
    )
}
