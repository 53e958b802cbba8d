/*
 * Holds a modifier, the view model and six callbacks, and on invoke forwards them unchanged to
 * MainCompose, so that call can be handed around as a plain composable lambda.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callato.widget.ui.activity.viewmodel.MainViewModel

/**
 * Compose 更新器
 */
class MainScreenUpdater(
    private val modifier: Modifier,
    private val viewMode: MainViewModel,
    private val slot1: () -> Unit,
    private val slot2: () -> Unit,
    private val slot3: () -> Unit,
    private val slot4: () -> Unit,
    private val slot5: () -> Unit,
    private val slot6: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MainCompose(modifier, viewMode, slot1, slot2, slot3, slot4, slot5, slot6)
    }
}
