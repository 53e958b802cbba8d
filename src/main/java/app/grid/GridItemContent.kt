/*
 * Renders one grid cell, with its layout picked by variant, and state and host cast differently in
 * each branch. Variant 0 shows an AspectItem's inflated Android view, sized by the item's aspect
 * ratio, clickable through a callback, and scaled by a float state that a positioning callback
 * updates. Variant 1 shows a ClockItem in a bordered box that is highlighted when the selected id
 * in state matches the item, with its name below. Other variants show an AspectItem as variant 0
 * does, but the whole box is clickable and receives a Boolean state.
 */
package app.grid

import android.app.Activity

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.location.ClockItem
import app.widget.action.onClick
import app.theme.AppColors
import app.style.AspectItem

import com.callato.widget.ui.activity.viewmodel.FloatWindowViewModel

class GridItemContent(private val variant: Int, private val state: Any?, private val host: Any?, private val items: List<*>) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        when (variant) {
            0 -> {
                // The cast throws if the list holds another type of element for this variant.
                val item = items[index] as AspectItem
                // remember keeps the scale across recompositions of this cell, starting at 1
                // (unscaled), so ImageScaleUpdater can change it after layout and scale re-reads
                // it.
                val scaleState = remember { mutableFloatStateOf(1f) }
                val activity = host as Activity
                // aspectRatio sets height from width: with a 200dp-wide cell and a ratio of 2, the
                // box is 100dp tall, and the 7.5dp padding then insets the content within that
                // size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(item.aspectRatio.toFloat())
                        .padding(7.5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The modifier order matters: the click goes on the inner view only, and scale
                    // comes last, so it changes only drawing and not the measured size.
                    AndroidView(
                        factory = LayoutInflaterFactory(activity, item, 0),
                        modifier = Modifier
                            .fillMaxSize()
                            .onClick(WidgetCallbackRunner(1, state as ((Any?) -> Unit)?, item))
                            .onGloballyPositioned(ImageScaleUpdater(activity, item, scaleState, 0))
                            .scale(scaleState.floatValue)
                    )
                }
            }
            1 -> {
                val item = items[index] as ClockItem
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reading state.value here ties this cell to the selection, so the border
                    // switches between mint green and gray whenever the selected uId changes.
                    val borderColor = if ((state as State<String?>).value == item.uId) AppColors.mintGreen else AppColors.gray99
                    // The click sits before border and padding, so the whole 80dp box is tappable.
                    // In this variant, host must be a FloatWindowViewModel.
                    Box(
                        modifier = Modifier
                            .height(80.dp)
                            .fillMaxWidth()
                            .onClick(WidgetCallbackRunner(3, host as FloatWindowViewModel, item))
                            .border(0.5.dp, borderColor, RoundedCornerShape(10.dp))
                            .padding(horizontal = 9.dp, vertical = 15.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The item's own composable content is drawn inside the padded, bordered
                        // box.
                        item.content()
                    }
                    // Keeps a 10dp gap between the box and the item's name.
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(item.name, style = TextStyle(color = AppColors.gray77, fontSize = 14.sp))
                }
            }
            else -> {
                // Other variants: state is a MutableState<Boolean> changed by the click action and
                // host is an Activity.
                val item = items[index] as AspectItem
                val scaleState = remember { mutableFloatStateOf(1f) }
                val activity = host as Activity
                val callback = state as MutableState<Boolean>
                // Keyed on callback, so the same click action is reused across recompositions and
                // rebuilt only when a different state object is passed.
                val onClickPlay = remember(callback) { ToggleStateAction(callback, 7) }
                // The click comes before aspectRatio and padding, so unlike variant 0 it covers
                // the whole padded box, and the inner view has no click handler of its own.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onClick(onClickPlay)
                        .aspectRatio(item.aspectRatio.toFloat())
                        .padding(7.5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AndroidView(
                        factory = LayoutInflaterFactory(activity, item, 1),
                        modifier = Modifier
                            .fillMaxSize()
                            .onGloballyPositioned(ImageScaleUpdater(activity, item, scaleState, 1))
                            .scale(scaleState.floatValue)
                    )
                }
            }
        }
    }
}
