package app.widget.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grid.WidgetCallbackRunner
import app.theme.AppColors
import app.widget.action.defaultShape
import app.widget.action.onClick
import com.callato.widget.R

/**
 * The permission dialog's card: the permissions asked for, a close icon (onClick), and a button
 * that requests every permission in [data], then closes the dialog.
 */
@Composable
fun PermissionContent(
    onClick: () -> Unit,
    data: List<Permission>
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 35.dp)
            .fillMaxWidth()
            .background(AppColors.gray22, RoundedCornerShape(5.dp))
            .padding(vertical = 15.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
            Text(stringResource(R.string.title_float_window), modifier = Modifier.align(Alignment.Center))
            Icon(
                painterResource(R.drawable.ic_close),
                stringResource(R.string.cancel),
                modifier = Modifier.align(Alignment.CenterEnd).onClick(onClick)
            )
        }
        LazyColumn {
            FloatingPermissionList(data)
        }
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .height(45.dp)
                .background(AppColors.mintGreen, defaultShape)
                .onClick(WidgetCallbackRunner(5, data, onClick)),
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(R.string.confirm))
        }
    }
}
