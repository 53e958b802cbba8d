/*
 * Builds the home screen and its menus. MainCompose gathers view-model state and the stored clock
 * id and hands them, with the navigation callbacks, to MainScreenContent. menuUi chooses the
 * portrait or landscape menu from the orientation read at composition, and both menus build on the
 * header from menuTab and the tiles of menuItem. Tiles and bars only call the callback they were
 * given, so where each one leads is decided by the caller.
 */
package app.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import com.callato.widget.R
import com.callato.widget.ui.activity.viewmodel.MainViewModel
import com.callato.widget.AppGlobals
import app.theme.AppColors
import app.widget.action.onClick
import app.util.ViewUtils.getOrientation

/**
 * The six callbacks are passed through unchanged; nothing here navigates by itself.
 */
@Composable
fun MainCompose(
    modifier: Modifier = Modifier,
    mode: MainViewModel = viewModel(),
    toUser: () -> Unit,
    toSkin: () -> Unit,
    toWidget: () -> Unit,
    toTimer: () -> Unit,
    toFloat: () -> Unit,
    toOrientation: () -> Unit,

    ) {
    // Starts as false until the view model's LiveData emits a value.
    val enabled = mode.enabled.observeAsState(false)
    // Reading AppGlobals.prefsStore here makes composition throw "not init" when it is null, so it must be set
    // before this screen is first composed.
    val prefs = AppGlobals.prefsStore ?:throw Exception("not init")
    // The stored "clockUid" is shown until the LiveData emits, so the first frame is not empty
    // while the view model loads.
    val cuid = mode.clockUid.observeAsState(prefs.getString("clockUid"))
    // fillMaxSize is appended after the caller's modifier, so any padding the caller sets applies
    // first and the surface fills what remains.
    Surface(
        modifier = modifier.fillMaxSize(), // fill the maximum available space
    ) {
        // enabled and cuid are passed as State objects, so their reads happen inside
        // MainScreenContent; its returned lambda is invoked at once.
        MainScreenContent(mode,enabled, cuid, toUser, toSkin, toWidget, toTimer,toFloat,toOrientation)()
    }
}

/**
 * Portrait menu: timer and widget tiles in the first row, float and skin in the second, then a
 * full-width orientation bar and the footer hint.
 */
@Composable
fun menuUiPortrait(
    modifier: Modifier = Modifier,
    toUser: () -> Unit,
    toSkin: () -> Unit,
    toWidget: () -> Unit,
    toTimer: () -> Unit,
    toFloat: () -> Unit,
    toOrientation: () -> Unit,
) {
    // Top arrangement adds no spacing of its own; the vertical gaps come from each row's top
    // padding and the spacers.
    val tabArrangement = Arrangement.Top
    // This chain is shared by every tile. Each tile adds its own click handler, weight and aspect
    // ratio after it, so the background and border fill the whole tile.
    val menuModifier = Modifier
        .background(color = Color(0x33FFFFFF), RoundedCornerShape(15.dp))
        .border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(15.dp))
    // The dark background comes before the padding, so it covers the padded edges too. The padding
    // comes before verticalScroll, so the 80dp top gap stays fixed while the menu scrolls under
    // it.
    modifier
        .fillMaxSize()
        .background(Color(0xB3000000))
        .padding(horizontal = 25.dp)
        .padding(top = 80.dp)
        .verticalScroll(rememberScrollState())
        .let {
            Column(
                modifier = it,
                verticalArrangement = tabArrangement,
            ) {
                // The header is inside the scrolling Column, so it scrolls away with the tiles.
                menuTab(toUser)
                // The row's top padding lies outside the tiles, so the 20dp gap above them does
                // not respond to taps.
                Row(
                    modifier = Modifier.padding(top = 20.dp),
                ) {
                    // Example: on a 360dp-wide screen the 25dp side padding leaves 310dp. Less the
                    // 20dp spacer, each tile is 145dp wide and 145 × 8 / 7 ≈ 166dp tall.
                    menuItem(
                        menuModifier
                            .onClick { toTimer() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_timer),
                        stringResource(R.string.timer)
                    )
                    // The 20dp gap between tiles matches the 20dp above each row.
                    Spacer(Modifier.width(20.dp))
                    // Same modifiers as the timer tile, so both halves get equal width from their
                    // weights.
                    menuItem(
                        menuModifier
                            .onClick { toWidget() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_widget),
                        stringResource(R.string.widget)
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 20.dp),
                ) {
                    // The second row uses the same weights, spacer and ratio, so its tiles line up
                    // under the first.
                    menuItem(
                        menuModifier
                            .onClick { toFloat() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_float),
                        stringResource(R.string.float_window)
                    )
                    // Keeps the 20dp gap of the first row.
                    Spacer(Modifier.width(20.dp))
                    // The skin tile is paired with float in the same way as the first row.
                    menuItem(
                        menuModifier
                            .onClick { toSkin() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_skin),
                        stringResource(R.string.skin)
                    )
                }
                // onClick is applied before the top padding, so the 20dp gap above the bar also
                // responds to taps. menuModifier comes after that padding, so the background and
                // border start below the gap.
                Row(
                    modifier = Modifier
                        .onClick { toOrientation() }
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .then(menuModifier)
                        .aspectRatio(4.0f)
                        .padding(horizontal = 25.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The orientation is read again here and for the image, so label and
                    // description follow the configuration of the current composition.
                    Text(
                        text = stringResource(
                            id = if (getOrientation(LocalContext.current) == Configuration.ORIENTATION_PORTRAIT)
                                R.string.orientation_portrait
                            else
                                R.string.orientation_landscape
                        ),
                        style = TextStyle(
                            color = AppColors.TextColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The weighted spacer pushes the image to the bar's right end, and the 25dp
                    // inner padding keeps text and image off the border.
                    Spacer(
                        modifier = Modifier.weight(1.0f)
                    )
                    // The description repeats the label's string, so a screen reader announces the
                    // same text as shown.
                    Image(
                        painter = painterResource(id = R.drawable.ic_orientation),
                        contentDescription = stringResource(
                            id = if (getOrientation(LocalContext.current) == Configuration.ORIENTATION_PORTRAIT)
                                R.string.orientation_portrait
                            else
                                R.string.orientation_landscape
                        ),
                    )
                }
                // 40dp gap between the orientation bar and the footer hint.
                Spacer(Modifier.height(40.dp))
                // align centers only this hint, since the Column keeps its children at the start
                // edge. border precedes padding, so the rounded outline encloses the padded text.
                Text(
                    text = stringResource(id = R.string.hint_footer),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .border(0.5.dp, Color(0xFF464646), RoundedCornerShape(15.dp))
                        .padding(horizontal = 18.dp, vertical = 7.dp),
                    style = TextStyle(color = AppColors.TextColor, fontSize = 12.sp)
                )
            }
        }
}

/**
 * Picks one of the two menu layouts; both get the same modifier and callbacks, so callers need not
 * know which is shown.
 */
@Composable
fun menuUi(
    modifier: Modifier = Modifier,
    toUser: () -> Unit,
    toSkin: () -> Unit,
    toWidget: () -> Unit,
    toTimer: () -> Unit,
    toFloat: () -> Unit,
    toOrientation: () -> Unit,
) {
    // Any value other than ORIENTATION_PORTRAIT, including undefined, uses the landscape layout.
    val isPortrait  = getOrientation(LocalContext.current) == Configuration.ORIENTATION_PORTRAIT
    // The choice is made per composition; when this recomposes in the other orientation, the other
    // layout takes over with its own fresh scroll state.
    if (isPortrait) {
        menuUiPortrait(modifier, toUser, toSkin, toWidget, toTimer,toFloat,toOrientation)
    } else {
        menuLandscape(modifier, toUser, toSkin, toWidget, toTimer,toFloat,toOrientation)
    }
}

/**
 * Landscape menu: same header, tile look and footer as portrait, with 30dp side padding, 25dp top
 * padding and 10dp gaps, and the orientation entry as a fifth tile.
 */
@Composable
fun menuLandscape(
    modifier: Modifier = Modifier,
    toUser: () -> Unit,
    toSkin: () -> Unit,
    toWidget: () -> Unit,
    toTimer: () -> Unit,
    toFloat: () -> Unit,
    toOrientation: () -> Unit,
) {
    // As in portrait, spacing comes only from padding and spacers.
    val tabArrangement = Arrangement.Top
    // This is a separate copy of the portrait chain, so a change to the tile look must be made in
    // both functions.
    val menuModifier = Modifier
        .background(color = Color(0x33FFFFFF), RoundedCornerShape(15.dp))
        .border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(15.dp))
    // Landscape has less height, so the outer padding is smaller and all five entries share one
    // row.
    modifier
        .fillMaxSize()
        .background(Color(0xB3000000))
        .padding(horizontal = 30.dp)
        .padding(top = 25.dp)
        .verticalScroll(rememberScrollState())
        .let {
            // Same Column setup as portrait: header first, then one row of tiles and the footer.
            Column(
                modifier = it,
                verticalArrangement = tabArrangement,
            ) {
                menuTab(toUser)
                // 15dp above the row, against 20dp in portrait.
                Row(
                    modifier = Modifier.padding(top = 15.dp),
                ) {
                    // Five tiles with weight 1 and four 10dp spacers split the row evenly. A 700dp
                    // row gives tiles of (700 - 40) / 5 = 132dp, each about 151dp tall.
                    menuItem(
                        menuModifier
                            .onClick { toTimer() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_timer),
                        stringResource(R.string.timer)
                    )
                    Spacer(Modifier.width(10.dp))
                    menuItem(
                        menuModifier
                            .onClick { toWidget() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_widget),
                        stringResource(R.string.widget)
                    )
                    Spacer(Modifier.width(10.dp))
                    menuItem(
                        menuModifier
                            .onClick { toFloat() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_float),
                        stringResource(R.string.float_window)
                    )
                    Spacer(Modifier.width(10.dp))
                    menuItem(
                        menuModifier
                            .onClick { toSkin() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_skin),
                        stringResource(R.string.skin)
                    )
                    Spacer(Modifier.width(10.dp))
                    // In portrait the orientation entry is a separate wide bar. Here it is a tile,
                    // so it needs the same weight and aspect ratio as the others to line up.
                    menuItem(
                        menuModifier
                            .onClick { toOrientation() }
                            .weight(1.0f)
                            .aspectRatio(7 / 8f),
                        painterResource(R.drawable.ic_orientation),
                        stringResource(
                            if (getOrientation(LocalContext.current) == Configuration.ORIENTATION_PORTRAIT)
                                R.string.orientation_portrait
                            else
                                R.string.orientation_landscape
                        )
                    )
                }
                // 20dp before the footer, half the portrait gap.
                Spacer(Modifier.height(20.dp))
                // Same footer hint as portrait, with border before padding so the outline
                // surrounds the padded text.
                Text(
                    text = stringResource(id = R.string.hint_footer),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .border(0.5.dp, Color(0xFF464646), RoundedCornerShape(15.dp))
                        .padding(horizontal = 18.dp, vertical = 7.dp),
                    style = TextStyle(color = AppColors.TextColor, fontSize = 12.sp)
                )
            }
        }
}

/**
 * Header shared by both layouts: app name, a user icon button that opens the user screen, a hint, and
 * a divider.
 */
@Composable
fun menuTab(
    toUser: () -> Unit,

) = Column(
    verticalArrangement = Arrangement.Top,
) {
    // The first line holds the name and the user button at opposite ends.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically

    ) {
        // 30sp bold app name; the weighted spacer after it takes only the width the name and
        // button leave.
        Text(
            text = stringResource(id = R.string.app_name),
            style = TextStyle(
                color = AppColors.TextColor,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // The weighted spacer pushes the IconButton to the right edge of the full-width row.
        Spacer(
            modifier = Modifier.weight(1.0f)
        )
        // IconButton supplies the tap target around the image and calls toUser on tap.
        IconButton(
            onClick = { toUser() },
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_user),
                contentDescription = "",
            )
        }
    }
    // The hint is drawn in a fixed light gray at 12sp rather than TextColor.
    Text(
        text = stringResource(id = R.string.hint_user), style = TextStyle(
            color = Color(0xFFD5D5D5),
            fontSize = 12.sp,
        )
    )
    // The padding comes after fillMaxWidth, so the 15dp gap sits above the 0.5dp line inside the
    // divider's own bounds.
    HorizontalDivider(
        thickness = 0.5.dp,
        color = Color(0xFF333333),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp)
    )
}

/**
 * The modifier must give the column a bounded height, for example through aspectRatio, so the
 * weighted Box below has space to fill.
 */
@Composable
fun menuItem(
    modifier: Modifier,
    painter: Painter? = null,
    s: String = "Item",
    style: TextStyle = TextStyle(
        color = AppColors.TextColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
) {
    // Top arrangement with a fixed 20dp spacer puts every label at the same height, whatever the
    // icon size.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Fixed 20dp above the label, inside the tile's own background.
        Spacer(Modifier.height(20.dp))
        // Tiles in this file keep the default label style: 18sp bold in TextColor.
        Text(text = s, style = style)
        // The Box takes all height left under the label, and the icon is centred in it. When
        // painter is null the Box still takes that space, so the label stays at the top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f),
            contentAlignment = Alignment.Center,
        ) {
            painter?.let {
                // The label text is also used as the image's content description.
                Image(painter = it, s)
            }
        }
    }
}
