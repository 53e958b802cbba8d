/*
 * Draws one row of a lazy list as a rounded card with a fixed two-line heading and description
 * about the floating-window permission. The row looks up its Permission by position, so the caller
 * must pass an index inside the list. The text shown is the same for every row, whatever
 * Permission sits at that index.
 */
package app.widget.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.FloatingPermissionItem(
    items: List<Permission>,
    index: Int
) {
    // Throws if index is outside 0 until items.size; FloatingPermissionList only passes positions
    // below the list size.
    val item = items[index]
    // Padding comes before background, so the rounded fill is inset 15dp from each edge instead of
    // covering the padded area.
    Column(
        modifier = Modifier.fillMaxWidth().padding(15.dp).background(Color(0x14FFFFFF), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(12.dp))

        item.run {
            Text(
                "开启悬浮窗权限",
                modifier = Modifier.padding(horizontal = 15.dp),
                style = TextStyle(color = Color(0xFFDAD8D8), fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 21.sp)
            )

            Spacer(Modifier.height(6.dp))

            Text(
                "用于在桌面显示悬浮窗",
                modifier = Modifier.padding(horizontal = 15.dp),
                style = TextStyle(
                    color = Color(0x99DAD8D8),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp
                )
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}
