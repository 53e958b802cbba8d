/*
 * Builds a vertically scrolling user screen: a title with a back action, an app icon with name and
 * version, then two rounded cards of UserItem rows wired to the caller's callbacks. The caller
 * owns both the nickname state and the showContactDialog flag. The nickname row reads the current
 * nickname on each composition. The contact row's click and the dialog's dismissal both act on
 * showContactDialog through ToggleStateAction. While that flag is true, a contact dialog is
 * composed after the column, and GeneralTool.Info must be set by then.
 */
package app.ui.compose

import app.grid.ToggleStateAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callato.widget.R
import app.widget.dialog.contactDialog
import app.theme.AppColors
import app.collections.GeneralTool

/**
 * All state and click handlers come from the caller, so this class keeps nothing beyond its
 * constructor values and invoke can run on any recomposition.
 */
class UserScreenContent(
    private val showContactDialog: MutableState<Boolean>,
    private val onBack: () -> Unit,
    private val onNicknameClick: () -> Unit,
    private val onPhoneClick: () -> Unit,
    private val nickname: State<String?>,
    private val onEmailClick: () -> Unit,
    private val onLogoutClick: () -> Unit,
) {
    @Composable
    public operator fun invoke(paddingValues: Dp) {
        // Remembered so the scroll position survives recomposition instead of resetting to the
        // top.
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            BaseTitle(stringResource(R.string.user_title), onBack)

            Spacer(modifier = Modifier.height(47.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(horizontal = 20.dp)
            ) {
                Image(painter = painterResource(id = R.mipmap.ic_launcher), contentDescription = "")
                Spacer(modifier = Modifier.width(15.dp))
                Column {
                    Text(
                        text = stringResource(R.string.app_name),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(R.string.version2),
                        fontSize = 13.sp,
                        color = AppColors.grayBB
                    )
                }
            }
            Spacer(modifier = Modifier.height(30.dp))

            // 个人信息卡片
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .background(AppColors.cardBackground, RoundedCornerShape(5.dp))
            ) {
                // Falls back to the label text while no nickname is known
                UserItem(
                    stringResource(id = R.string.user_name),
                    subtitle = nickname.value ?: stringResource(id = R.string.user_name),
                    onClick = onNicknameClick
                )
                // No subtitle is passed here, unlike the nickname row above.
                UserItem(stringResource(id = R.string.user_phone), onClick = onPhoneClick)
            }

            Spacer(modifier = Modifier.height(15.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .background(AppColors.cardBackground, RoundedCornerShape(5.dp))
            ) {
                // Keyed on showContactDialog, so the same ToggleStateAction instance is reused
                // across recompositions and rebuilt only if a different MutableState is passed in.
                UserItem(
                    stringResource(id = R.string.mine_menu6),
                    onClick = remember(showContactDialog) { ToggleStateAction(showContactDialog, 5) }
                )
                UserItem(stringResource(id = R.string.user_other1), onClick = onEmailClick)
                UserItem(stringResource(id = R.string.user_other2), onClick = onLogoutClick)
            }
        }

        // Reading the flag's value during composition makes this screen recompose when it changes,
        // which adds or removes the dialog.
        if (showContactDialog.value) {

            // Composing the dialog while GeneralTool.Info is null throws a NullPointerException,
            // so Info must be set before the flag turns true.
            if (GeneralTool.Info == null) {
                throw NullPointerException("Info==null GeneralTool not init")
            }
            // Dismissal gets its own remembered ToggleStateAction over the same flag, with a
            // different second argument from the contact row's.
            contactDialog(
                title = "\u8054\u7cfb\u6211\u4eec",
                mail = "contact@mail.example",
                onDismissRequest = remember(showContactDialog) { ToggleStateAction(showContactDialog, 6) }
            )
        }
    }
}
