/*
 * Draws the focus-record screen from a set of Compose State values. The caller passes the State
 * holders in, then calls the instance with a top inset. The layout runs top to bottom: a full-size
 * background image, a title bar, today's minutes, two summary tiles, and a card holding the weekly
 * trend chart and four status counts. Every figure is read through .value during composition, so
 * Compose redraws the parts that read a State when that State changes.
 */
package app.ui.compose

import com.callato.widget.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.LineChart
import app.theme.AppColors
import java.util.LinkedHashMap

/**
 * Implements a composable function type taking a Dp, so an instance can be passed wherever a
 * composable lambda of that shape is expected. The State parameters are stored, not their values;
 * reading them inside invoke is what lets recomposition pick up new data.
 */
internal class FocusRecordContent(
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val todayMinutes: State<Int>,
    private val maxFocusMinutes: State<Int>,
    private val totalFocusMinutes: State<Int>,
    private val trendData: State<LinkedHashMap<String, Int>>,
    private val focusCount: State<Int>,
    private val breakCount: State<Int>,
    private val pauseCount: State<Int>,
    private val giveUpCount: State<Int>,
) : @Composable (Dp) -> Unit {
    /**
     * Only the Column receives topPadding. The background image is emitted first with fillMaxSize
     * and no inset, so under a stacking parent it sits behind everything and extends under the top
     * area.
     */
    @Composable
    override fun invoke(topPadding: Dp) {
        Image(
            painter = painterResource(R.drawable.bg_gradient),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )
        // fillMaxSize on this Column is what gives the weighted chart card below a bounded height
        // to divide.
        Column(modifier = Modifier
            .padding(top = topPadding)
            .fillMaxSize()) {
            BaseTitle(stringResource(R.string.font_focus_record), onAction, content = FocusRecordSlot.MyPrv)
            Spacer(Modifier.height(30.dp))
            //今日专注时长
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 50.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Column(verticalArrangement = Arrangement.Top) {
                    Text(
                        stringResource(R.string.font_today),
                        modifier = Modifier
                            .background(AppColors.white, RoundedCornerShape(5.dp))
                            .padding(horizontal = 5.dp),
                        color = AppColors.onSurface,
                        fontSize = 14.sp
                    )
                    // Builds one Text from two spans, so the number and unit share a line but use
                    // different sizes. For example, todayMinutes = 25 renders as a 60sp bold "25"
                    // followed directly by an 18sp "min".
                    Text(buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppColors.grayCC,
                                fontSize = 60.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) { append(todayMinutes.value.toString()) }
                        withStyle(style = SpanStyle(color = AppColors.grayCC, fontSize = 18.sp)) { append("min") }
                    })
                }
                Spacer(
                    Modifier.weight(1f)
                )
                Image(
                    painter = painterResource(R.drawable.t_clock_15_5_2),
                    contentDescription = "",
                    modifier = Modifier.padding(bottom = 10.dp)
                )
            }
            Spacer(
                Modifier.height(15.dp)
            )
            // The fixed 90dp height constrains both tiles. The 15dp Spacer sets the gap between
            // them; any remaining width is left empty at the end because of Arrangement.Start.
            Row(
                Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(90.dp), horizontalArrangement = Arrangement.Start
            ) {
                TimerDataItem(
                    "最高专注时长",
                    painterResource(R.drawable.flag_11),
                    maxFocusMinutes.value
                )
                Spacer(
                    Modifier.width(15.dp)
                )
                TimerDataItem(
                    "累计专注时长",
                    painterResource(R.drawable.clock_7_1),
                    totalFocusMinutes.value
                )
            }
            // The order of modifiers matters here. The first padding acts as an outer margin
            // because it comes before background. weight(1f) gives the card whatever height the
            // outer Column has left. The last padding insets the content inside the gradient.
            Column(
                Modifier
                    .padding(horizontal = 15.dp, vertical = 25.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFF1D1D1D),
                                Color(0xFF22352B)
                            )
                        ), RoundedCornerShape(10.dp)
                    )
                    .weight(1f)
                    .padding(15.dp)
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.chart_8_1),
                        contentDescription = ""
                    )
                    Spacer(
                        Modifier.width(5.dp)
                    )
                    Text("本周专注时长 (min) -趋势分析图", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                }
                // Within the card, this Box takes the height left over after the header, divider
                // row and count grid. The chart therefore shrinks or grows with the screen, while
                // the other card parts keep their natural size.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(vertical = 25.dp)
                ) {
                    // The chart receives whatever map the State currently holds. Only a change
                    // made through the State holder is observed here; editing the same map in
                    // place is not itself a State write.
                    LineChart(map = trendData.value)
                }
                // The two dividers both use weight(1f), so they split the remaining width equally,
                // which keeps the label centred between them.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HorizontalDivider(
                        Modifier.weight(1f),
                        thickness = 0.5.dp,
                        color = Color(0xFF4F5F57)
                    )
                    Text(
                        stringResource(R.string.font_focus_status_record),
                        modifier = Modifier.padding(horizontal = 25.dp),
                        color = AppColors.gray5A,
                        fontSize = 15.sp
                    )
                    HorizontalDivider(
                        Modifier.weight(1f),
                        thickness = 0.5.dp,
                        color = Color(0xFF4F5F57)
                    )
                }
                // Lays the four counts out as a two-by-two grid. In each row a weighted Spacer
                // pushes the second item to the right edge. The first row labels its values with
                // font_total and the second row with font_times.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                ) {
                    Spacer(
                        Modifier.height(15.dp)
                    )
                    //统计各个状态的总数时长
                    Row(Modifier, horizontalArrangement = Arrangement.Start) {
                        // focusCount and breakCount are paired in the top row. pauseCount and
                        // giveUpCount follow in the bottom row.
                        RecordCountItem(
                            stringResource(R.string.font_focus_status_total_count),
                            painterResource(R.drawable.focus),
                            focusCount.value,
                            stringResource(R.string.font_total)
                        )
                        Spacer(
                            Modifier.weight(1f)
                        )
                        RecordCountItem(
                            stringResource(R.string.font_duration_status_total_count),
                            painterResource(R.drawable.pause),
                            breakCount.value,
                            stringResource(R.string.font_total)
                        )
                    }
                    Spacer(
                        Modifier.height(15.dp)
                    )
                    Row(Modifier, horizontalArrangement = Arrangement.Start) {
                        RecordCountItem(
                            stringResource(R.string.font_pause_status_total_count),
                            painterResource(R.drawable.pause_status),
                            pauseCount.value,
                            stringResource(R.string.font_times)
                        )
                        Spacer(
                            Modifier.weight(1f)
                        )
                        RecordCountItem(
                            stringResource(R.string.font_give_up_status_total_count),
                            painterResource(R.drawable.give_up),
                            giveUpCount.value,
                            stringResource(R.string.font_times)
                        )
                    }
                }
            }
        }
    }
}
