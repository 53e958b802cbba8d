/*
 * Adapts UserUI into a no-argument composable: the constructor captures the view model and five
 * click callbacks, and invoke forwards them to UserUI in that same order.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.callato.widget.ui.activity.viewmodel.UserViewModel

class UserScreenLambda(
    private val viewModel: UserViewModel,
    private val onAvatarClick: () -> Unit,
    private val onNameClick: () -> Unit,
    private val onPhoneClick: () -> Unit,
    private val onEmailClick: () -> Unit,
    private val onLogoutClick: () -> Unit
) {
    @Composable
    public operator fun invoke() {
        UserUI(
            viewModel,
            onAvatarClick,
            onNameClick,
            onPhoneClick,
            onEmailClick,
            onLogoutClick
        )
    }
}
