/*
 * Renders an about screen as a callable composable: a back title, an ad row, two rows that
 * navigate to a PrivacyPolicyContent built with a ClauseType, and read-only rows for the app
 * version and a registration string resource. The caller owns the state. adEnabledState and
 * showPrivacyDialog are passed in as MutableState, so writes here recompose whoever reads them.
 * Tapping the ad row sets showPrivacyDialog to true, and the same composition then draws the
 * prompt dialog until its dismiss callback clears the flag.
 */
package app.grid

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.BaseTitle
import app.ui.compose.UserItem
import app.ui.compose.UserItemWithoutArrow
import com.callato.widget.R

internal class AboutContent(
    private val onBackClick: () -> Unit,
    private val showPrivacyDialog: MutableState<Boolean>,
    private val adEnabledState: MutableState<Boolean>,
    private val onNavigate: (PrivacyPolicyContent) -> Unit,
    private val context: Context,
) {

	@Composable
	operator fun invoke(padding: Dp) {
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Top
		) {
			BaseTitle(
				content = stringResource(id = R.string.navigation_about_us),
				onClick = onBackClick
			)
			Spacer(modifier = Modifier.height(35.dp))
			Column(
				modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp, vertical = 0.dp),
				verticalArrangement = Arrangement.Top
			) {
				// onClick only raises the dialog flag, while onCheckedChange copies the new value
				// into adEnabledState. Which gesture fires which callback is decided by
				// adUserItem.
				adUserItem(
					imageVector = R.drawable.ic_ad_personalization,
					text = "程序化广告",
					checked = adEnabledState.value,
					onClick = { showPrivacyDialog.value = true },
					onCheckedChange = { enabled ->
						adEnabledState.value = enabled
					}
				)
				UserItem(
					text = "隐私政策",
					onClick = { onNavigate(PrivacyPolicyContent(ClauseType.PRIVACY_POLICY)) }
				)
				UserItem(
					text = "用户协议",
					onClick = { onNavigate(PrivacyPolicyContent(ClauseType.USER_AGREEMENT)) }
				)
				// The version is looked up again on every recomposition. If the PackageManager or
				// versionName is null, the row shows an empty string.
				val versionName =
					context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
				UserItemWithoutArrow(
					text = "版本号", content = versionName ?: "", onClick = {},
				)
				UserItemWithoutArrow(
					text = "备案号", content = stringResource(id = R.string.reg_num), onClick = {},
				)
			}

			if (showPrivacyDialog.value) {
				showPromptDialog(
					onDismiss = { showPrivacyDialog.value = false }
				)
			}
		}
	}
}
