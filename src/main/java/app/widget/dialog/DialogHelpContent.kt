/*
 * Renders a help panel as Compose content: a centered permission-grant title, a help image on a
 * black rounded box, and a full-width acknowledgement button. Everything sits in one top-arranged
 * Column, inset 35dp horizontally with 15dp inner padding and 15dp spacers between parts. The
 * panel's only output is the callback, which runs when the button is tapped.
 */
package app.widget.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callato.widget.R
import app.theme.AppColors
import app.widget.action.defaultShape
import app.widget.action.onClick
import helper.SpacerHelper
import image.ImageHelper

class DialogHelpContent(
    private val callback: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val contentModifier = Modifier
            .padding(horizontal = 35.dp)
            .fillMaxWidth()
        // Shared by the panel background and the button fill, so both always change together.
        var colBg = AppColors.grayAA
        Column(
            modifier = SpacerHelper
                .backgroundWithRadius(
                    5f,
                    contentModifier,
                    colBg
                ).padding(15.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.permission_grant),
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            SpacerHelper.spacerHeight(15f, Modifier)
            ImageHelper.image(
                R.mipmap.help,
                "",
                modifier = SpacerHelper
                    .backgroundWithRadius(
                        5f,
                        Modifier.fillMaxWidth().aspectRatio(0.65f),
                        Color.Black
                    ),
                scaleType = ContentScale.Fit
            )
            SpacerHelper.spacerHeight(15f, Modifier)
            // Tapping the button only invokes callback; nothing here hides the dialog, so closing
            // it is left to whoever supplies callback.
            val btnBox = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(colBg, defaultShape)
                .onClick { callback() }
                .border(
                    0.5.dp,
                    AppColors.gray3C,
                    RoundedCornerShape(5.dp)
                )
            Box(
                modifier = btnBox,
                contentAlignment = Alignment.Center
            ) {
                Text(text = stringResource(R.string.i_know))
            }
        }
    }
}
