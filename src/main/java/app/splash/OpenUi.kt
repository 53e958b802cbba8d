/*
 * Splash layout with an ad area stacked over a branded footer. The init callback, FrameLayoutInit
 * unless a caller passes another, travels with the context into AdWidgetAction. That object serves
 * as the AndroidView factory that creates the ad view. Until that view draws over it, the area
 * shows the launcher icon on the gray background.
 */
package app.splash

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppColors.grayAA
import app.widget.AdWidgetAction
import com.callato.widget.R

@Composable
fun OpenUI(
    init: (FrameLayout) -> Unit = FrameLayoutInit
) {
    // The context is read during composition and captured by the factory. AndroidView calls a
    // factory only when it first creates its view, so later recompositions don't build a new ad
    // view.
    val context = LocalContext.current
    // Weights 9 and 1 give the ad area 90 percent of the height and the bottom bar 10 percent.
    Column {
        Box(
            modifier = Modifier
                .weight(9F)
                .fillMaxWidth()
                .background(grayAA),
            contentAlignment = Alignment.Center,
        ) {
            // clip follows size, so the 10dp rounding applies to the 125dp bounds of the icon.
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .size(125.dp)
                    .clip(RoundedCornerShape(10.dp))
            )
            // The Box draws later children on top, so a loaded ad view covers the centered icon.
            AndroidView(
                factory = AdWidgetAction(context, init),
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The footer's children are centered horizontally as a group and vertically within the
        // row's share of the height.
        Row(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same launcher image as above, at 55dp with the same 10dp corner radius.
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .size(55.dp)
                    .clip(RoundedCornerShape(10.dp))
            )
            // A 15 dp gap separates the 55 dp icon from the text column.
            Spacer(Modifier.width(15.dp))
            // The height matches the icon's 55 dp, so both lines of text center against it.
            Column(
                modifier = Modifier.height(55.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 16sp name sits above the 13sp slogan, both black, and the column aligns them
                // at its start edge.
                Text(
                    text = stringResource(R.string.app_name),
                    color = Color.Black,
                    fontSize = 16.sp,
                )

                // This slogan is a fixed literal rather than a string resource, so it is not
                // localized.
                Text(
                    text = "精准 方便 专业",
                    color = Color.Black,
                    fontSize = 13.sp,
                )
            }
        }
    }
}
