/*
 * Draws a Compose clock skin. Its live variants observe the model's weather and location LiveData,
 * rebuild a nullable weather text in a LaunchedEffect keyed on both values, and pass that text and
 * the short weekday name into a ConstraintLayout content builder. The preview variants skip the
 * model and lay out ClockContent, and variant two's preview reuses variant one's. The private
 * builders share one pattern: a circular image anchored from the parent's start, labels linked to
 * its end, and a platform calendar view embedded through AndroidView and placed between constraint
 * anchors.
 */
package clock.skin

import android.content.Context
import android.widget.CalendarView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.callato.widget.R
import com.callato.widget.model.clock.ClockModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 皮肤 5
 */
class ClockSkin5 constructor(skinName:String) : ClockSkinBase(skinName){
    /**
     * weatherText is null until WeatherTextUpdate fills it, so the pill shows the work_day fallback
     * until then. this@ClockSkin5 is named because `this` inside the ConstraintLayout lambda is
     * the layout scope.
     */
    @Composable
    override fun contentVariantTwo(clockModel: ClockModel) {
        val mContext = LocalContext.current
        // EE yields the abbreviated weekday in the device locale, e.g. "Mon" in English; the
        // formatter and Date() are rebuilt on every recomposition, so the name reflects the day of
        // the last recomposition.
        val dateFormat = SimpleDateFormat("EE", Locale.getDefault())
        val date = dateFormat.format(Date())
        // observeAsState gives null until each LiveData has emitted, so the effect below can first
        // run with both values null.
        val weatherState = clockModel.weather.observeAsState()
        val locationState = clockModel.location.observeAsState()
        // remember keeps the same MutableState across recompositions; labels that read its value
        // recompose when it is written.
        val weatherText = remember { mutableStateOf<String?>(null) }
        // The effect runs on first composition and is cancelled and relaunched whenever the
        // weather or location value changes, so each new emission of either recomputes the text
        // and a newer pair cancels a run still in progress.
        LaunchedEffect(key1 = weatherState.value, key2 = locationState.value) {
            WeatherTextUpdate(location = locationState, weather = weatherState, text = weatherText)
        }

        // padding(0.dp, 30.dp) is horizontal then vertical: 30 dp above and below, none at the
        // sides.
        ConstraintLayout(
            modifier = Modifier
                .padding(0.dp, 30.dp)
        ) {
            CalendarContentLambda(this, {},
                this@ClockSkin5, mContext, weatherText, date
            , 0)(currentComposer, 0)
        }
    }

    @Composable
    override fun previewVariantTwo(clockModel: ClockModel) {
        // Delegating keeps both previews identical, so variant two's 30 dp vertical padding does
        // not appear in its preview.
        previewVariantOne(clockModel)
    }

    @Composable
    override fun previewVariantOne(clockModel: ClockModel) {
        // The preview reads no weather or location, so nothing here waits on LiveData.
        val mContext = LocalContext.current
        val dateFormat = SimpleDateFormat("EE", Locale.getDefault())
        val date = dateFormat.format(Date())

        ConstraintLayout(
            modifier = Modifier
        ) {
            // This preview shows fixed digits and the press label rather than clock state.
            ClockContent(this, {},
                this@ClockSkin5, mContext, date
            , 0)()
        }

    }


    @Composable
    override fun contentVariantOne(clockModel: ClockModel) {
        val mContext = LocalContext.current
        val dateFormat = SimpleDateFormat("EE", Locale.getDefault())
        val date = dateFormat.format(Date())

        // Same observation and effect as variant two; only the surrounding layout differs.
        val weatherState = clockModel.weather.observeAsState()
        val locationState = clockModel.location.observeAsState()
        val weatherText = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(key1 = weatherState.value, key2 = locationState.value) {
            WeatherTextUpdate(location = locationState, weather = weatherState, text = weatherText)
        }
        // The two weighted spacers split the Column's leftover height 75:170 around the layout,
        // e.g. 245 dp spare puts 75 dp above and 170 dp below.
        Column(verticalArrangement = Arrangement.Top) {

            Spacer(modifier = androidx.compose.ui.Modifier.weight(75f))

            ConstraintLayout(
                modifier = Modifier
            ) {
                CalendarContentLambda(this, {},
                    this@ClockSkin5, mContext, weatherText, date
                , 1)(currentComposer, 0)
            }

            Spacer(modifier = androidx.compose.ui.Modifier.weight(170f))
        }
    }

}

/**
 * 简洁
 */
@Composable
private fun ConstraintLayoutScope.ClockContent(
    clockSkinBase: ClockSkin5,
    mContext: Context,
    date: String,
) {
    // All refs come from one call; circularImg, cityName and calendarView are the ones this
    // builder attaches.
    val (circularImg, weather, cityName,calendarView,
        tempCurrentView, tempTodayMaxView, tempTodayMinView) = createRefs()

    // 地理位置文本视图
    Text(
        text = mContext?.getString(R.string.city)?:"暂无数据",
        fontSize = 12.sp,
        modifier = Modifier.constrainAs(cityName) {
            // The label has only a horizontal link, and the calendar's start hangs off this
            // label's end, so the label's text width decides where the calendar begins.
            start.linkTo(circularImg.end, margin = 16.dp)
        }
    )

    // clipToBounds and then the circle clip trim the 100 dp square image to a circle of that
    // diameter.
    Image(
        painter = painterResource(id = R.drawable.clock_bg003),
        modifier = Modifier
            .size(100.dp)
            .clipToBounds()
            .clip(shape = CircleShape)
            .constrainAs(circularImg) {
                // Only a start link, 64 dp from the parent's start; labels offset 16 dp from the
                // image's end therefore begin at 64 + 100 + 16 = 180 dp.
                start.linkTo(parent.start, margin = 64.dp)
            }
        ,

        contentDescription = "Circular Image"
    )

    // factory runs once to create the platform CalendarView; no update block is given, so
    // recompositions leave the view as created.
    AndroidView(
        modifier = Modifier
            .constrainAs(calendarView) {
                start.linkTo(cityName.end, margin = 8.dp)
                end.linkTo(parent.end) // 与父布局的结束端（右边）对齐
                top.linkTo(parent.top, margin = 0.dp) // 与背景的顶部对齐
                bottom.linkTo(parent.bottom, margin = 0.dp) // 与背景的底部对齐
                // fillToConstraints stretches the view across its anchors: the full parent height,
                // and from 8 dp past the label's end to the parent's end, so a longer label
                // narrows the calendar.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
        factory = { context ->
            CalendarView(context)
        }
    )
}

/**
 * Both texts show the caller's weatherText.
 */
@Composable
private fun ConstraintLayoutScope.CalendarContentLambda(
    clockSkinBase: ClockSkin5,
    mContext: Context,
    weatherText: MutableState<String?>,
    date: String,
) {
    val (circularImg, weather, cityName,calendarView,
        tempCurrentView, tempTodayMaxView, tempTodayMinView, todayMaxTemp) = createRefs()

    // 地理位置文本视图
    Text(
        text = weatherText.value?:"暂无数据",
        fontSize = 12.sp,
        modifier = Modifier.constrainAs(cityName) {
            start.linkTo(circularImg.end, margin = 16.dp)
        }
    )

    // 文本视图
    Text(
        text = weatherText.value?:"暂无数据",
        fontSize = 12.sp,
        modifier = Modifier.constrainAs(weather) {
            // Shares the first label's start and sits 16 dp under it, so the two texts form a
            // left-aligned column beside the image.
            start.linkTo(circularImg.end, margin = 16.dp)
            top.linkTo(cityName.bottom, margin = 16.dp)
        }
    )

    Image(
        painter = painterResource(id = R.drawable.clock_bg003),
        modifier = Modifier
            .size(100.dp)
            .clipToBounds()
            .clip(shape = CircleShape)
            .constrainAs(circularImg) {
                // The same 64 dp start margin as ClockContent, so both layouts put the image in
                // the same place.
                start.linkTo(parent.start, margin = 64.dp)
            }
        ,

        contentDescription = "Circular Image"
    )

    AndroidView(
        modifier = Modifier
            .constrainAs(calendarView) {
                // Anchored to the first label only; while weatherText is null both labels show the
                // fallback string, and that width sets where the calendar begins.
                start.linkTo(cityName.end, margin = 8.dp)
                end.linkTo(parent.end) // 与父布局的结束端（右边）对齐
                top.linkTo(parent.top, margin = 0.dp) // 与背景的顶部对齐
                bottom.linkTo(parent.bottom, margin = 0.dp) // 与背景的底部对齐
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
        factory = { context ->
            CalendarView(context)
        }
    )
}

/**
 * 各项内容
 */
@Composable
private fun ConstraintLayoutScope.PortraitCalendarContent(
    clockSkinBase: ClockSkin5,
    mContext: Context,
    weatherText: MutableState<String?>,
    date: String,
) {
    val (circularImg, weather, cityName,calendarView,
        tempCurrentView, tempTodayMaxView, tempTodayMinView, todayMaxTemp,) = createRefs()

    // padding comes before size, so the 90 dp image gets 30 dp around it and occupies a 150 dp by
    // 150 dp box in the layout; constraint margins count from that outer box.
    Image(
        painter = painterResource(id = R.drawable.clock_bg003),
        modifier = Modifier
            .padding(30.dp)
            .size(90.dp)
            .clipToBounds()
            .clip(shape = CircleShape)
            .constrainAs(circularImg) {
                // The chain is declared through the outer scope from inside the image's constrain
                // block, linking weather then cityName vertically; SpreadInside pins the two texts
                // to the chain's ends and puts the spare space between them.
                this@PortraitCalendarContent.createVerticalChain(weather, cityName, chainStyle = ChainStyle.SpreadInside)
                // Top 10 dp and start 48 dp place the padded box, so the visible circle sits a
                // further 30 dp in, at 40 dp from the top and 78 dp from the start.
                top.linkTo(parent.top, margin = 10.dp)
                start.linkTo(parent.start, margin = 48.dp)
            }

        ,
        contentDescription = "Circular Image"
    )

    // 文本视图
    Text(
        text = weatherText.value?:"暂无数据",
        fontSize = 12.sp,
        modifier = Modifier.constrainAs(weather) {
        }
    )
    // 地理位置文本视图
    Text(
        text = weatherText.value?:"暂无数据",
        fontSize = 12.sp,
        modifier = Modifier.constrainAs(cityName) {
            // Linking both horizontal sides to the image's sides with zero margin centres the
            // label horizontally on the image's box.
            start.linkTo(circularImg.start, margin = 0.dp)
            end.linkTo(circularImg.end, margin = 0.dp)
        }
    )

    AndroidView(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .constrainAs(calendarView) {
                // Starts 20 dp after the image box's end and shares its top, so the calendar's top
                // is level with the padded box, 30 dp above the visible circle.
                start.linkTo(
                    anchor = circularImg.end,
                    margin = 20.dp
                )
                top.linkTo(anchor = circularImg.top, margin = 0.dp)
                // Inset 10 dp from the parent's end and bottom.
                end.linkTo(parent.end, margin = 10.dp) // 与父布局的结束端（右边）对齐
                bottom.linkTo(parent.bottom, margin = 10.dp) // 与背景的底部对齐
                // wrapContent lets the view measure itself, and with anchors on all four sides it
                // is centred between them by the default 0.5 bias.
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
        factory = { context ->
            RectangleCalendarView(context)
        }
    )
}
