/*
 * Draws a clock skin made of an analog image clock, a digital "HH:mm" clock, a date line and a
 * tappable location/weather label. It has a portrait layout, a landscape layout and reduced-size
 * previews. The live layouts observe the model's weather and location LiveData. An effect keyed on
 * both values refills a remembered label through WeatherTextPublish, and the label shows a
 * fallback prompt until that happens. Tapping the label calls startCityActivity, and the variant
 * overrides at the end map the base class's hooks onto these layouts.
 */
package clock.skin

import com.callato.widget.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.ImageClock
import app.clock.TextClock
import app.theme.AppColors
import app.widget.action.onClick
import com.callato.widget.model.clock.ClockModel

class ClockSkin7 constructor(skinName:String):ClockSkinBase(skinName){

  /**
   * 图片时钟在左，文字时钟和位置天气在图片右边的样式
   */

  @Composable
  override fun UILandscape(clockModel: ClockModel){
    val weatherState = clockModel.weather.observeAsState()
    val locationState = clockModel.location.observeAsState()
    // remember keeps the label across recompositions. Null means nothing has been published yet,
    // which the Text below turns into the fallback prompt.
    val cityTempLabel = remember { mutableStateOf<String?>(null) }
    // hour 或 minute 变化时重新生成 cityTempLabel 的文字
    LaunchedEffect(weatherState.value, locationState.value) {
      // The effect is keyed on the observed weather and location values, so it restarts whenever
      // either changes, cancelling any run still in progress. It is passed the two observed states
      // and the label holder.
      WeatherTextPublish(locationState, weatherState, cityTempLabel)
    }
    // LocalContext can only be read during composition, so it is captured here for the onClick
    // lambda, which runs later outside composition.
    val context = LocalContext.current
    // The clock's size comes from the row's height: fillMaxHeight less 60dp of top and bottom
    // padding, made square by aspectRatio(1f). For example, a 400dp tall row gives a 280dp by
    // 280dp clock.
    Row(
      verticalAlignment = Alignment.CenterVertically
    ){
      //图片时钟，先定义一下尺寸，包裹填充再去掉对称间距
      ImageClock(
        modifier = Modifier
          .padding(0.dp, 60.dp)
          .fillMaxHeight()
          .aspectRatio(
            1f
          ),
        painterResource(R.drawable.small_clockface_hour_hand),
        painterResource(R.drawable.small_clockface_minute_hand),
        painterResource(R.drawable.small_clockface_second_hand)
      ) {
      }
      // Fixed gap separating the clock from the text column on its right.
      Spacer(modifier = Modifier.width(75.dp))
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        TextClock(
          pattern = "HH:mm",
          textColor = AppColors.grayCC,
          fontSize = 50.sp,
          fontFamily = FontFamily(
            Font(
              R.font.d_din_pro_cond
            )
          ),
        )
        Spacer(modifier = Modifier.height(15.dp))
        TextClock(
          pattern = "M月d日 EE",
          textColor = AppColors.gray5A,
          fontSize = 15.sp,
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Shows the published weather text once available, otherwise the "获取位置天气" prompt.
        Text(
          text = cityTempLabel.value?:"获取位置天气",
          color = AppColors.gray5A,
          fontSize = 15.sp,
          modifier = Modifier.onClick {
            // Uses the context captured before the Row, since the click handler cannot read
            // composition locals.
            startCityActivity(context)
          }
        )
      }
    }
  }

  /**
   * Reuses the portrait preview, so both preview variants show the vertical arrangement.
   */
  @Composable
  override fun UILandscapePreview(clockModel: ClockModel) {
    UIPortraitPreview(clockModel)
  }

  /**
   * 图片时钟在上，其下依次是文字时钟、日期和位置天气
   * "HH:mm"
   * "M月d日 EE"
   */
  @Composable
  override fun UIPortrait(clockModel: ClockModel){
    val weatherState = clockModel.weather.observeAsState()
    val locationState = clockModel.location.observeAsState()
    val cityTempLabel = remember { mutableStateOf<String?>(null) }
    // hour 或 minute 变化时重新生成 cityTempLabel 的文字
    LaunchedEffect(weatherState.value, locationState.value) {
      WeatherTextPublish(locationState, weatherState, cityTempLabel)
    }
    val context = LocalContext.current
    // Here the clock's size comes from the width instead: fillMaxWidth less 60dp on each side,
    // kept square.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ){
      // The three weighted spacers (15, 4, 23) share whatever height the fixed content leaves
      // over. For example, 420dp left over gives 150dp above the clock, 40dp between the clock and
      // the time, and 230dp below the label.
      Spacer(modifier = Modifier.weight(15F))
      //图片时钟，先定义一下尺寸，包裹填充再去掉对称间距
      ImageClock(
        modifier = Modifier
          .padding(60.dp, 0.dp)
          .fillMaxWidth()
          .aspectRatio(
            1f
          ),
        painterResource(R.drawable.small_clockface_hour_hand),
        painterResource(R.drawable.small_clockface_minute_hand),
        painterResource(R.drawable.small_clockface_second_hand)
      ) {
      }
      Spacer(modifier = Modifier.weight(4F))
      TextClock(
        pattern = "HH:mm",
        textColor = AppColors.grayCC,
        fontSize = 50.sp,
        fontFamily = FontFamily(
          Font(
            R.font.d_din_pro_cond
          )
        ),
        )
      Spacer(modifier = Modifier.height(15.dp))
      TextClock(
        pattern = "M月d日 EE",
        textColor = AppColors.gray5A,
        fontSize = 15.sp,
        )
      Spacer(modifier = Modifier.height(15.dp))
      Text(
        text = cityTempLabel.value?:"获取位置天气",
        color = AppColors.gray5A,
        fontSize = 15.sp,
        modifier = Modifier.onClick {
          // Same tap target as in landscape, so either orientation opens the city flow.
          startCityActivity(context)
        }
      )
      Spacer(modifier = Modifier.weight(23F))
    }
  }

  @Composable
  override fun UIPortraitPreview(clockModel: ClockModel) {
    // A static copy of the portrait layout with smaller padding and fonts. It observes no LiveData
    // and starts no effect.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ){
      //图片时钟，先定义一下尺寸，包裹填充再去掉对称间距
      ImageClock(
        modifier = Modifier
          .padding(35.dp, 0.dp)
          .fillMaxWidth()
          .aspectRatio(
            1f
          ),
        painterResource(R.drawable.small_clockface_hour_hand),
        painterResource(R.drawable.small_clockface_minute_hand),
        painterResource(R.drawable.small_clockface_second_hand)
      ) {
      }
      Spacer(modifier = Modifier.height(15.dp))
      TextClock(
        pattern = "HH:mm",
        textColor = AppColors.grayCC,
        fontSize = 17.sp,
        fontFamily = FontFamily(
          Font(
            R.font.d_din_pro_cond
          )
        ),

        )
      Spacer(modifier = Modifier.height(5.dp))
      TextClock(
        pattern = "M月d日 EE",
        textColor = AppColors.gray5A,
        fontSize = 5.sp,
        )
      Spacer(modifier = Modifier.height(5.dp))

      // The preview always shows the prompt text, because it never reads weather or location.
      Text(
        text = "获取位置天气",
        color = AppColors.gray5A,
        fontSize = 5.sp,
      )
    }
  }

  // The base class's variants are this skin's UI* layouts.
  @Composable
  override fun contentVariantOne(model: ClockModel) = UIPortrait(model)

  /**
   * Variant two is the landscape layout, laid out as a Row instead of a Column.
   */
  @Composable
  override fun contentVariantTwo(model: ClockModel) = UILandscape(model)

  @Composable
  override fun previewVariantOne(model: ClockModel) = UIPortraitPreview(model)

  /**
   * Through UILandscapePreview this also ends in the portrait preview.
   */
  @Composable
  override fun previewVariantTwo(model: ClockModel) = UILandscapePreview(model)
}
