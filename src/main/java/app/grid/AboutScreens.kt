/*
 * Composes the About page and its privacy prompt. aboutUi lays out a header, the app icon, the
 * name and version, and then a series of rows. These are a privacy row whose icon opens
 * showPromptDialog, a personalised-ads switch backed by personalAdOpen and
 * AdPersonalizationAction, and a feedback row. Two agreement links follow, which pass their Class
 * targets through onNavigate. adUserItem is the stateless row used for the first two rows, so all
 * state lives in aboutUi and comes back through callbacks.
 */
package app.grid

import ad.AdGlobals
import android.app.AlertDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.compose.BaseCompose
import app.ui.compose.MySwitch
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.compose.UserItem
import com.callato.general.ui.activity.FeedbackActivity
import com.callato.widget.BuildConfig
import com.callato.widget.R

/**
 * Privacy prompt. onDismissRequest is both the dialog's outside-tap/back handler and the click
 * action of the "我知道了" box, so the caller must clear its visibility flag there.
 */
@Composable
fun showPromptDialog(onDismissRequest: () -> Unit) {
    // The dialog stays up for as long as the caller composes it; onDismissRequest only asks the
    // caller to stop.
    Dialog(onDismissRequest = onDismissRequest) {
        // Surface clips its content to the 16dp rounded shape, so the square white Column inside
        // still shows rounded corners.
        Surface(
            color = Color.White,
            shape = RoundedCornerShape(16.dp)
        ) {

            // background comes before padding, so the white also fills the padded area.
            Column(modifier = Modifier.background(Color.White).padding(horizontal = 20.dp, vertical = 23.dp)) {
                Spacer(modifier = Modifier.height(20.dp))

                Row() {
                    Text("非常感谢您的信任!我们将严格按照相关法律法规保护您提供的个人信息")
                }

                Spacer(modifier = Modifier.height(11.dp))

                Row(modifier = Modifier.fillMaxWidth().height(62.dp)) {
                    // Both boxes use weight(1f), so the 62dp row is split evenly between them.
                    Box(modifier = Modifier.weight(1f).fillMaxHeight().border(BorderStroke(0.5.dp, Color.Black)), contentAlignment = Alignment.Center) {
                        Text("退出应用", color = colorResource(R.color.main_light_blue))
                    }

                    // clickable comes before border, so taps anywhere in the weighted box count.
                    Box(modifier = Modifier.weight(1f).fillMaxHeight().clickable(onClick = onDismissRequest).border(BorderStroke(0.5.dp, Color.Black)), contentAlignment = Alignment.Center) {
                        Text("我知道了", color = colorResource(R.color.main_light_blue))
                    }
                }
            }
        }
    }
}

/**
 * Both callbacks are optional. A null onBackClick makes the back icon a no-op, and a null
 * onNavigate (it starts the activity of the given class) leaves the link rows without effect.
 */
@Composable
fun aboutUi(onBackClick: (() -> Unit)? = null, onNavigate: ((Class<*>) -> Unit)? = null) {
    // Read once when first composed. The value defaults to true when the holder or its store is
    // null, or the key is absent. The switch's AdPersonalizationAction below updates the shown
    // value.
    val personalAdOpen = remember { mutableStateOf(AdGlobals.lazyHolder.value?.prefs?.getBoolean("PersonalAdOpen", true) ?: true) }
    // Stores the choice as "PersonalAdOpen", tells the ad SDK and shows it in personalAdOpen.
    @Suppress("UNCHECKED_CAST")
    val onCheckedChange = AdPersonalizationAction(personalAdOpen.let { it as MutableState<Any?> }, 0)
    // Set by the privacy icon and cleared by the dialog's dismiss callback. It controls the
    // showPromptDialog call below.
    val showprivacydialog = remember { mutableStateOf(false) }
    // Captured during composition because the switch callback later needs it to build the platform
    // AlertDialog.
    val context = LocalContext.current

    BaseCompose {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.main_light_grey))
        ) {
            // contentAlignment centres the title in the 50dp bar, while the back icon overrides it
            // with its own CenterStart alignment.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(colorResource(R.color.main_light_blue)),
                contentAlignment = Alignment.Center
            ) {

                // padding comes before clickable, so the 10dp start inset lies outside the tap
                // area.
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "Back",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 10.dp)
                        .clickable(onClick = onBackClick ?: {})
                )

                Text(text = "关于" + stringResource(R.string.app_name), color = Color.White, fontWeight = FontWeight(700))
            }


            // Two 11dp spacers in a row leave a 22dp gap.
            Spacer(modifier = Modifier.height(11.dp))
            Spacer(modifier = Modifier.height(11.dp))

            // padding comes before background, so the rounded white card is inset 14dp on each
            // side, with the 80dp icon centred in it.
            Box(modifier = Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 14.dp).background(Color.White, shape = RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(id = R.drawable.ic_app_icon), contentDescription = null, modifier = Modifier.size(80.dp))
            }

            Spacer(modifier = Modifier.height(11.dp))

            // The inner Column is centred in the full-width Box, which centres the name and
            // version block horizontally.
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
                Column(modifier = Modifier.align(Alignment.Center)) {
                    Text(stringResource(R.string.app_name), fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(11.dp))
                    // The version name is fixed into BuildConfig at build time.
                    Text("版本号： " + BuildConfig.VERSION_NAME, color = Color.LightGray, fontWeight = FontWeight.Bold)
                }
            }

            Spacer(modifier = Modifier.height(11.dp))

            // isChecked is fixed at true and no change callback is given, so this row's switch
            // reports nothing; only its icon does something.
            adUserItem("隐私政策", R.drawable.ic_privacy, true, onIconClick = { showprivacydialog.value = true })
            // Turning the switch off needs confirmation. onCheckedChange(false) runs only from the
            // positive button, and cancelling reports nothing.
            adUserItem("个性化广告展示", R.drawable.ic_privacy, personalAdOpen.value, {}) { isChecked ->
                if (!isChecked) {
                    // This is the platform AlertDialog, not a Compose dialog, so it needs the
                    // Android context from LocalContext.
                    AlertDialog.Builder(context)
                        .setTitle("温馨提示：" )
                        .setMessage("关闭后您将看到非个性化推荐的广告,确定关闭个性化推荐广告? ")
                        .setPositiveButton("确定") { dialog, _ ->
                            onCheckedChange?.invoke(isChecked)
                            // The change is applied before the dialog closes. The negative
                            // button's null listener just closes the dialog.
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消", null)
                        .show()

                } else {
                    // Turning the switch on is passed through immediately, without a prompt.
                    onCheckedChange?.invoke(isChecked)
                }

            }


            // clickable comes before padding, so the whole 50dp row, padding included, is
            // tappable. No verticalAlignment is set, so the text sits at the top while the arrow
            // centres itself with align.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.White)
                    .clickable { onNavigate?.invoke(FeedbackActivity::class.java) }
                    .padding(start = 15.dp, end = 5.5.dp)
            ) {
                Text("问题反馈", fontWeight = FontWeight.Bold)
                // The weighted spacer pushes the arrow to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow2),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }


            // A fixed 220dp white card; padding comes before background, so the card is inset 15dp
            // on each side.
            Column(modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .padding(horizontal = 15.dp)
                .background(Color.White, shape = RoundedCornerShape(5.dp))
            ) {
                // The two link rows differ only in their title and in the index given to
                // AgreementLinkAction along with onNavigate.
                UserItem(stringResource(R.string.privacy_g), onClick = AgreementLinkAction(onNavigate, 0))
                UserItem(stringResource(R.string.user_agreement_g), onClick = AgreementLinkAction(onNavigate, 1))
                Row {

                }
            }

            // Final 11dp gap below the card.
            Spacer(modifier = Modifier.height(11.dp))
        }

        // This sits inside BaseCompose after the Column, so the dialog is composed only while the
        // flag is true.
        if (showprivacydialog.value) {
            // Clearing the flag removes the dialog on the next recomposition. The same lambda runs
            // from a tap on the dialog's confirm box.
            showPromptDialog { showprivacydialog.value = false }
        }
    }
}

/**
 * Stateless row. The switch shows isChecked as given and reports changes only through
 * onCheckedChange. The icon click calls onIconClick when it is non-null.
 */
@Composable
fun adUserItem(title: String, iconId: Int, isChecked: Boolean, onIconClick: (()->Unit)? = null, onCheckedChange: ((Boolean)->Unit)? = null) {
    // A fixed 50dp row with its children centred vertically; the start and end paddings inset the
    // title and the switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 15.dp, end = 5.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, fontWeight = FontWeight.Bold)
        // A 10dp gap between the title and the icon.
        Spacer(modifier = Modifier.width(10.dp))
        // The icon must be a drawable resource id, since it is loaded through painterResource.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = { onIconClick?.invoke()})
        )
        // The weighted spacer pushes the switch to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The nullable callback is passed to MySwitch unchanged.
        MySwitch(checked = isChecked, onCheckedChanged = onCheckedChange)
    }
}
