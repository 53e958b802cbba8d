/*
 * Renders the body of a focus-failure dialog: a popup image, a notification message, and a row of
 * two buttons. The left button calls onCancel and the right one calls onConfirm. It keeps no state
 * of its own, so the caller decides what each callback does, including closing the dialog.
 */
package app.widget.dialog

import com.callato.widget.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.widget.action.defaultShape
import app.widget.action.onClick

@Composable
fun FocusFailDialogContent(onCancel: () -> Unit, onConfirm: () -> Unit) {
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    Image(painterResource(R.drawable.ic_focusfail_popup), contentDescription = "")

    Spacer(modifier = Modifier.height(25.dp))

    Text(text = stringResource(R.string.dialog2_focus_stop_notification), color = AppColors.onSurface)

    // The 40dp start and end padding narrows the row, so the two buttons and the 20dp gap share
    // the column width minus 80dp, with the row fixed at 45dp tall.
    Row(
      modifier = Modifier
        .padding(start = 40.dp, top = 30.dp, end = 40.dp)
        .fillMaxWidth()
        .height(45.dp),
    ) {
      // weight(1f) on this box and on its sibling splits the space left after the spacer equally,
      // and fillMaxHeight makes each button the full 45dp tall.
      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight()
          .background(AppColors.grayAA, defaultShape)
          .onClick(onCancel)
          .border(0.5.dp, AppColors.gray3C, defaultShape)
      ) {
        Text(text = stringResource(R.string.dialog2_focus_fail_cancel))
      }

      Spacer(modifier = Modifier.width(20.dp))

      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight()
          .onClick(onConfirm)
          .background(AppColors.grayAA, defaultShape)
          .border(0.5.dp, AppColors.gray3C, defaultShape)
      ) {
        // Unlike the cancel label, which keeps the default text color, the confirm label is drawn
        // in gray66.
        Text(text = stringResource(R.string.guide_stop_confirm), color = AppColors.gray66)
      }
    }
  }
}
