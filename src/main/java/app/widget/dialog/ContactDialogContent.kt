/*
 * Builds the body of the contact dialog card as a composable lambda instead of a composable
 * function, so a caller can pass it straight into a content slot. A header row puts an image at
 * the start that calls onClick, with the title centred over the full width. Below it, a centred
 * column shows a second image, a fixed two-line prompt and the message in blue. The outer column's
 * click handler takes taps that land on the card itself.
 */
package app.widget.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun ContactDialogContent(
    onClick: () -> Unit,
    title: String,
    message: String,
): @Composable () -> Unit = {
    // Swallows clicks on the card so they don't reach the dismissing backdrop.
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = UnitLambda.Primary,
        ),
    ) {
        // Box stacks its children, so the image and the title overlap. The image sits at the
        // start, inside the 9.5 dp padding. The title fills the width, so it is centred across the
        // whole 55 dp header rather than in the space after the image.
        Box(
            modifier = Modifier.fillMaxWidth().height(55.dp).padding(start = 9.5.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Image(
                painter = painterResource(2131623964),
                contentDescription = null,
                modifier = Modifier.clickable { onClick() },
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
        // fillMaxSize takes whatever height the card has left after the 55 dp header, and the
        // Center arrangement keeps the image and text group vertically centred in that space.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(2131623963),
                contentDescription = null,
            )
            Spacer(Modifier.height(25.dp))
            Text(
                text = "\u5982\u9047\u5230\u4efb\u4f55\u95ee\u9898\n\u53ef\u53d1\u90ae\u4ef6\u4e0e\u6211\u4eec\u8054\u7cfb",
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(10.dp))
            // The explicit color, font size and alignment arguments take precedence over the empty
            // TextStyle.
            Text(
                text = message,
                color = Color(0xFF639CFF),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = TextStyle(),
            )
        }
    }
}
