/*
 * Builds the gallery's state and hands it to WidgetContent inside BaseCompose; the state is the
 * dialog flag, the item list and the host activity.
 */
package app.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.BaseCompose
import app.ui.compose.WidgetContent
import app.util.findActivity
import catalog.ItemRepository

/**
 * The widget gallery screen: WidgetContent shows every style in ItemRepository; a tap on one opens
 * the help dialog, and [onBack] leaves the screen.
 */
@Composable
fun GeneralTool.Screen(onBack: () -> Any?) {
    val activity = LocalContext.current.findActivity()
    val open = remember { mutableStateOf(false) }
    // Seeded from ItemRepository.items on the first composition only, so later changes to the
    // repository are not picked up here.
    val keys = remember { mutableStateOf<List<Any?>>(ItemRepository.items) }
    // WidgetContent's result is invoked directly with BaseCompose's argument, the current composer
    // and 0.
    BaseCompose(content = { WidgetContent(open, { onBack() }, 0, keys, activity).invoke(it, currentComposer, 0) })
}
