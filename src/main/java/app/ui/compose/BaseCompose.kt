/*
 * Page frame and shared widgets the screens are composed from. Colors and the title style come
 * from MaterialTheme rather than fixed values, so they follow whichever theme wraps the call. The
 * header, switch and rows fix their own sizes: 45dp, 50 by 25dp and 50dp. The header and rows
 * route taps through the app's onClick modifier with null-safe invokes, so their callbacks are
 * optional and a null one leaves a tappable but inert element.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callato.widget.R
import app.theme.AppColors
import app.widget.action.defaultShape
import app.widget.action.onClick

@Composable
fun BaseCompose(
    color: Color = MaterialTheme.colorScheme.surface,
    visible: Boolean = true,
    content: @Composable (Dp) -> Unit
) {
    // Reads the top status-bar inset in pixels and converts it with the current density, so the
    // height is in Dp.
    val statusBarHeight = with(LocalDensity.current) {
        // Example: a 72px inset at density 3 gives 24dp.
        WindowInsets.statusBars.getTop(this).toDp()
    }
    // The top padding applies only when visible is true; otherwise the surface starts under the
    // status bar.
    Surface(
        modifier = Modifier
            .background(color)
            .padding(top = if (visible) statusBarHeight else 0.dp),
        color = color,
    ) {
        // Content always receives the full status-bar height, even when visible is false, so it
        // can make room for the bar itself.
        content(statusBarHeight)
    }
}


@Composable
fun BaseTitle(
    title: String,
    onBackClick: (() -> Unit)? = null,
    tint: Color = AppColors.white,
    content: @Composable (BoxScope.() -> Unit)? = null
) {
    // The 20dp horizontal padding insets both the icon and the title, and the title is centered
    // across the whole padded width, independent of the icon.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 20.dp)
    ) {
        // With AppTypography installed as the theme's typography, titleLarge is 17sp in
        // onSecondary.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // The back icon is always drawn; with a null onBackClick, tapping it does nothing.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.GO_BACK),
            modifier = Modifier
                .onClick { onBackClick?.invoke() }
                .align(Alignment.CenterStart),
            tint = tint
        )
        // Drawn last, so extra content sits above the title and icon and can align itself within
        // the 45dp box.
        content?.invoke(this)
    }
}

/**
 * The thumb target depends only on checked, so the thumb moves only when the caller passes a new
 * checked value.
 */
@Composable
fun MySwitch(
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit)?
) {
    // Animates over 300 ms between 2.5f (unchecked) and 25f (checked); the switch itself is a
    // 50×25dp surface.
    val offset = animateFloatAsState(
        targetValue = if (checked) 25f else 2.5f,
        animationSpec = tween(300),
        label = ""
    )
    Surface(
        modifier = Modifier
            .width(50.dp)
            .height(25.dp),
        shape = defaultShape,
    ) {
        // The State itself, not its value, is passed, so the animated value is read inside
        // SwitchComposable; the returned lambda is invoked at once.
        SwitchComposable(checked, onCheckedChanged, offset)()
    }
}

/**
 * A tappable settings row: bold title on the left, with an optional subtitle and an arrow at the
 * right end.
 */
@Composable
fun UserItem(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null
) {
    // onClick comes before padding, so its region spans the whole row, padding included.
    Row(
        modifier = Modifier
            .onClick { onClick?.invoke() }
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 15.dp, end = 5.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.Bold
        )
        // The weighted spacer pushes the subtitle and arrow to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // A null subtitle leaves only the spacer before the arrow.
        subtitle?.let {
            Text(
                text = it,
            )
        }
        // The arrow is drawn even when onClick is null.
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = ""
        )
    }
}

/**
 * Same row as UserItem but without the trailing arrow.
 */
@Composable
fun UserItemWithoutArrow(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null
) {
    // This row uses the same modifier chain as UserItem, so both row kinds share height, insets
    // and tap area; keep them in step when editing one.
    Row(
        modifier = Modifier
            .onClick { onClick?.invoke() }
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 15.dp, end = 5.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.Bold
        )
        // Keeps the subtitle at the row's end even with no arrow after it.
        Spacer(modifier = Modifier.weight(1f))
        subtitle?.let {
            Text(
                text = it,
            )
        }
    }
}
