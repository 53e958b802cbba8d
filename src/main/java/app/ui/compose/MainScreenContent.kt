/*
 * Draws the main screen: a full-size skin chosen by title that blurs while blurState is true,
 * while a menu animates in over it. Both states are read during composition, so a change to either
 * one recomposes the screen. A tap on the skin passes viewMode with 0 to PostBooleanLambda, and a
 * tap on the menu passes it with 1.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import clock.skin.ItemList
import app.widget.action.onClick
import com.callato.widget.ui.activity.viewmodel.MainViewModel

/**
 * 主界面内容构建器
 */
class MainScreenContent(
    private val viewMode: MainViewModel,
    private val blurState: State<Boolean>,
    private val titleState: State<String?>,
    private val slot1: () -> Unit,
    private val slot2: () -> Unit,
    private val slot3: () -> Unit,
    private val slot4: () -> Unit,
    private val slot5: () -> Unit,
    private val slot6: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center  // 居中
        ) {
            // The blur radius is 10 dp while blurState is true and 0 dp otherwise, so the menu and
            // the blur switch on together.
            val modifier = Modifier
                .fillMaxSize()
                .onClick(PostBooleanLambda(viewMode, 0))
                .blur(radius = (if (blurState.value) 10f else 0f).dp)

            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center  // 内容居中
            ) {
                // Takes the first item whose skinName equals the title. A null or unmatched title
                // falls back to index 0, so ItemList.items must not be empty.
                val currentItem = ItemList.items.find { it.skinName == titleState.value }
                    ?: ItemList.items[0]
                currentItem.content()
            }

            val enterTransition = slideInVertically() + fadeIn()
            val exitTransition = slideOutVertically() + fadeOut()

            // This comes after the skin box, so the menu is drawn above it. It enters with a slide
            // and fade that run together and leaves the same way when blurState turns false.
            AnimatedVisibility(
                visible = blurState.value,
                enter = enterTransition,
                exit = exitTransition
            ) {
                val menuModifier = Modifier.onClick(PostBooleanLambda(viewMode, 1))
                menuUi(
                    menuModifier,
                    slot1, slot2, slot3, slot4, slot5, slot6
                )
            }
        }
    }
}
