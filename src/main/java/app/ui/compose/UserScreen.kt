/*
 * Composable user screen. It parses a JSON location from the global prefs store and uses its city
 * as the first value while it observes the view model's location LiveData. It then hands that
 * state, a remembered dialog flag and the click callbacks to the screen content inside
 * BaseCompose. Any callback left null is replaced by an empty lambda.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.location.Location
import com.callato.widget.AppGlobals
import com.google.gson.Gson
import com.callato.widget.ui.activity.viewmodel.UserViewModel

@Composable
fun UserUI(
    mode: UserViewModel = viewModel(),
    onBack: (() -> Unit)? = null,
    onNameClick: (() -> Unit)? = null,
    onPhoneClick: (() -> Unit)? = null,
    onEmailClick: (() -> Unit)? = null,
    onLogoutClick: (() -> Unit)? = null,
) {
    val location = mode.location
    val gson = Gson()
    val _prefsStore = AppGlobals.prefsStore
    // Composition fails with an exception if the global prefs store was not set before this screen
    // runs.
    val prefsStore =
        if (_prefsStore == null) throw Exception("not init")
        else _prefsStore
    val question = prefsStore.getString("location")
    // If parsing yields null, the safe call below leaves the initial city null.
    val location1 = gson.fromJson(question, Location::class.java)
    // Shows the stored city until the LiveData emits a value.
    val walkTypeList: State<String?> = location.observeAsState(
        initial = location1?.city
    )
    // remember keeps the dialog flag across recompositions, and it starts closed.
    val openDialog = remember { mutableStateOf(false) }
    BaseCompose {
        UserScreenContent(openDialog, onBack ?: {}, onNameClick ?: {}, onPhoneClick ?: {}, walkTypeList, onEmailClick ?: {}, onLogoutClick ?: {})(it)
    }

}
