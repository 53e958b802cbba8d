package app.ui.compose

import android.app.Activity
import androidx.compose.animation.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.LayoutHelpers
import app.widget.dialog2.widgetHelpDialog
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
        // Column layout emitted directly through the composer
        composer.startReplaceableGroup(-483455358)
        val top1 = Arrangement.Top
        val measurePolicy =
            a_2.l(Alignment.Companion, top1, composer, 0, -1323940314)

        val currentCompositeKeyHash =
            ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val currentCompositionLocalMap =
            composer.currentCompositionLocalMap

        val factory =
            ComposeUiNode.Constructor
        val content1 =
            LayoutKt.modifierMaterializerOf(modifier)

        // Composition is aborted unless the composer's applier accepts layout nodes.
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }

        composer.startReusableNode()
        // A new node is created on first composition; afterwards the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val nodeComposer = Updater.constructor_impl(composer)
        val setKeyHash =
            LayoutHelpers.setParams(
                ComposeUiNode.Companion,
                nodeComposer,
                measurePolicy,
                nodeComposer,
                currentCompositionLocalMap
            )
        // The key hash is written only on insert or when it differs, which avoids redundant node
        // updates.
        if (nodeComposer.inserting ||
            nodeComposer.rememberedValue() != currentCompositeKeyHash
        ) {
            LayoutHelpers.updateAndApply(
                currentCompositeKeyHash,
                nodeComposer,
                currentCompositeKeyHash,
                setKeyHash
            )
        }
        LayoutHelpers.invokeWithUpdater(
            0, content1, SkippableUpdater.box_impl(
                SkippableUpdater.constructor_impl(composer)
            ), composer, 2058660585
        )

        // this.changed is the constructor value, not the invoke argument. For example, 5 shl 3 =
        // 40, and 40 and 112 = 32.
        baseTitle(
            StringResources_androidKt.stringResource(R.string.str_user, composer, 6),
            actionContent,
            0L,
            null,
            composer,
            this.changed shl 3 and 112,
            12
        )

        // This gives three fixed columns with 7.5 dp padding on each axis.
        val lazyGridFixed = GridCells.Fixed(3)
        val f = 7.5f
        val padding = PaddingValues(f.dp, f.dp)

        val block = UserGridContent(
            keys,
            open,
            activity
        )

        LazyGridDslKt.LazyVerticalGrid(
            lazyGridFixed, null, null, padding, false, null, null, null, false,
            block, composer, 3072, 502
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The dialog is composed only while open is true.
        if (open.value) {
            composer.startReplaceableGroup(1157296644)
            // The action is rebuilt only when open changes, so the dialog keeps a stable lambda
            // between recompositions.
            val invalid = composer.changed(open)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue == Composer.Empty) {
                rememberedValue = ToggleStateAction(open, 8)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            widgetHelpDialog(
                rememberedValue as () -> Unit,
                composer,
                0
            )
        }
    }
}
