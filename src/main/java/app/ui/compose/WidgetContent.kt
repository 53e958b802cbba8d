/*
 * Draws the user page: a full-size column with a white title bar and a three-column grid built
 * from the shared list. While the open flag is true, it also draws a help dialog. The grid content
 * and the dialog read the same open state. The dialog's callback is a ToggleStateAction on that
 * flag, held in the composer's remembered slot and rebuilt only when the flag's state object
 * changes.
 */
package app.ui.compose

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColors
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.widget.dialog.widgetHelpDialog
import app.grid.ToggleStateAction
import com.callato.widget.R

class WidgetContent(
    private val open: MutableState<Boolean>,
    private val actionContent: () -> Unit,
    private val changed: Int,
    private val keys: MutableState<List<Any?>>,
    private val activity: Activity
) : (Dp, Composer, Int) -> Unit {
    override fun invoke(dp: Dp, composer: Composer, changed: Int) {
        val modifier = Modifier.fillMaxSize()
        // Column layout, composed in source form through a composable lambda
        val column: @Composable () -> Unit = {
        val top1 = Arrangement.Top
        Column(modifier, top1) {

        BaseTitle(
            stringResource(R.string.str_user),
            actionContent,
            AppColors.white,
            null,
        )

        // Three columns whatever the available width.
        val lazyGridFixed = GridCells.Fixed(3)
        val f = 7.5f
        // The same 7.5 dp is used as horizontal and vertical padding around the grid.
        val padding = PaddingValues(f.dp, f.dp)

        // The item content gets the open state that the dialog check below reads.
        val block = UserGridContent(
            keys,
            open,
            activity
        )

        LazyVerticalGrid(
            lazyGridFixed, contentPadding = padding,
            content = block
        )
        } }
        (column as (Composer, Int) -> Unit)(composer, 0)
        // When the flag turns false this branch is skipped and the dialog leaves the composition.
        if (open.value) {
            // Hand-written remember: the group brackets the slot, and changed(open) reports
            // whether a different state object arrived since the last composition.
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(open)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first pass always builds
            // the callback.
            if (invalid || rememberedValue == Composer.Empty) {
                rememberedValue = ToggleStateAction(open, 8)
                composer.updateRememberedValue(rememberedValue)
            }
            // This call must pair with startReplaceableGroup, or the group structure no longer
            // matches across recompositions.
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val dialog: @Composable () -> Unit = { widgetHelpDialog(
                rememberedValue as () -> Unit,
            ) }; (dialog as (Composer, Int) -> Unit)(composer,
                0
            )
        }
    }
}
