/*
 * Shows the focus statistics page from FocusRecordViewModel's LiveData, several of which
 * FocusRecordStatsTask posts. FocusRecordUI observes each figure as State with a zero or empty
 * start value and passes the State objects on to FocusRecordContent. The lambda FocusRecordContent
 * returns runs inside BaseCompose with the status-bar height. TimerDataItem and RecordCountItem
 * draw a minutes card and a count line.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import com.callato.widget.ui.activity.viewmodel.FocusRecordViewModel

internal object FocusRecordComposables {
    /** 专注统计: the figures of [model] on FocusRecordContent, inside the page surface. */
    @Composable
    fun FocusRecordUI(model: FocusRecordViewModel = viewModel(), onBack: (() -> Unit)? = null) {
        val weekdays = model.weekdayCounts.observeAsState(emptyMap())
        // derivedStateOf copies the observed map into a new LinkedHashMap whenever the map
        // changes, keeping its Monday-first order, and remember keeps that derived state across
        // recompositions.
        val trend = remember { derivedStateOf { LinkedHashMap(weekdays.value) } }
        BaseCompose {
            // Until each LiveData first posts, the figures show 0 and the trend is empty.
            FocusRecordContent(
                { onBack?.invoke() }, 0,
                model.todayMinutes.observeAsState(0),
                model.longestMinutes.observeAsState(0),
                model.totalMinutes.observeAsState(0),
                trend,
                model.recordCount.observeAsState(0),
                model.dayCount.observeAsState(0),
                model.finishCount.observeAsState(0),
                model.failCount.observeAsState(0),
            )(it)
        }
    }
}

/** One of the two minute cards (最高 / 累计专注时长): icon and title over the minutes. */
@Composable
internal fun RowScope.TimerDataItem(title: String, icon: Painter, minutes: Int) {
    // weight(1f) makes sibling cards in the row share its width equally. background comes before
    // padding, so the rounded card also covers the 12dp inset.
    Column(
        Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(AppColors.cardBackground, RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(icon, contentDescription = "", modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(5.dp))
            Text(title, color = AppColors.grayCC, fontSize = 14.sp)
        }
        // The weighted spacer pushes the minutes to the card's bottom while the header stays at
        // its top.
        Spacer(Modifier.weight(1f))
        // Number and unit share one Text; for 125 it reads 125 in 24sp bold followed by min in
        // 12sp.
        Text(buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)) { append(minutes.toString()) }
            withStyle(SpanStyle(fontSize = 12.sp)) { append("min") }
        })
    }
}

/** One status count of the records card: icon, title, the count and its unit. */
@Composable
internal fun RecordCountItem(title: String, icon: Painter, count: Int, unit: String) {
    // No weights here, so the line is as wide as its content. The count keeps the inherited color,
    // while title and unit are gray5A.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(icon, contentDescription = "", modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(5.dp))
        Text(title, color = AppColors.gray5A, fontSize = 14.sp)
        Spacer(Modifier.width(10.dp))
        Text("$count", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(unit, color = AppColors.gray5A, fontSize = 12.sp)
    }
}
