/*
 * Places the contact content in a bottom-aligned card over a full-screen backdrop and returns both
 * as a composable lambda. The same onDismiss goes to the backdrop tap and to the header image
 * inside the card, so either one closes the dialog.
 */
package app.widget.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

fun ContactDialogSurface(
    onDismiss: () -> Unit,
    title: String,
    message: String,
): @Composable () -> Unit = {
    // Full-screen backdrop: tapping outside the card dismisses the dialog.
    Box(
        modifier = Modifier.fillMaxSize().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onDismiss,
        ),
    ) {
        // Padding comes after height, so the 350 dp includes it. The visible card is therefore 320
        // dp tall and 30 dp narrower than the screen, and it sits 15 dp above the bottom edge.
        Surface(
            modifier = Modifier.fillMaxWidth().height(350.dp).padding(15.dp).align(Alignment.BottomCenter),
            shape = RoundedCornerShape(5.dp),
            color = AppColors.gray22,
            content = ContactDialogContent(onDismiss, title, message),
        )
    }
}
