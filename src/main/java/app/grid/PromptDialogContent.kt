/*
 * Draws the body of a notice dialog about turning off programmatic ads: a white rounded card with
 * a title, the explanation and a full-width button. The button click goes straight to
 * onDialogDismiss, so the caller decides how the dialog closes, and its label comes from
 * AboutCloseButton.
 */
package app.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PromptDialogContent(
    onDialogDismiss: () -> Unit
){
    // Background comes before padding, so the white rounded card also fills the 15dp inset rather
    // than leaving it transparent.
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Title
        Text(
            text = "提示",
            color = Color.Black,
            fontSize = 18.sp
        )

        // Gap matches the card's 15dp inner padding.
        Spacer(modifier = Modifier.height(15.dp))

        // Content
        Text(
            text = "若你不想接受程序化广告服务，你可点击相关按钮进行关闭管理。" +
                    "若你选择关闭，你看到的广告数量不会减少，但本产品将不再向你展示程序化广告，你看到的广告将可能与你的偏好相关度降低。",
            color = Color.Black,
            fontSize = 14.sp
        )

        // Same 15dp gap before the button.
        Spacer(modifier = Modifier.height(15.dp))
        // Button
        Button(
            content = { AboutCloseButton() },
            onClick = onDialogDismiss,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
