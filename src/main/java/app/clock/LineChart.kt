/*
 * Draws a line chart, with a shaded area under the line, from an ordered label-to-value map. All
 * geometry is computed in onGloballyPositioned once the canvas has a size. That pass derives
 * evenly spaced integer y-axis ticks into data, measures text for the margins, sets the column and
 * row sizes and rebuilds both paths. onDraw only reads those remembered states and draws the x
 * labels, the y tick labels with dashed grid lines, the baseline, and then the line and its fill.
 */
package app.clock

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import kotlin.math.ceil

/**
 * The map's keys become the x labels and its values the plotted points, in insertion order; the
 * default is a seven-point sample. style is used for the text on both axes.
 */
@Composable
fun LineChart(modifier: Modifier = Modifier.fillMaxSize(), map: LinkedHashMap<String, Int> = linkedMapOf(
	"一" to 15,
	"二" to 25,
	"三" to 50,
	"四" to 15,
	"五" to 100,
	"六" to 15,
	"日" to 16,
), style: TextStyle = TextStyle(color = AppColors.gray5A, fontSize = 11.sp)) {
	
	// The y-axis tick values in ascending order; the list stays empty until the first layout pass
	// fills it.
	var data by remember { mutableStateOf<List<Int>>(emptyList()) }
	
	val values = map.values.toList()
	val labels = map.keys.toList()
	
	// Remembered without a key, so this is the gap count of the first map seen: seven entries give
	// six columns.
	val columnCount by remember { mutableIntStateOf(map.size - 1) }
	// Starts at zero because data is still empty; onDraw waits until layout sets it to the tick
	// count.
	var rowCount by remember { mutableIntStateOf(data.size) }
	
	// The sizes and margins below are written during layout and read in onDraw; keeping them in
	// state lets a change trigger a redraw.
	val height = remember { mutableFloatStateOf(0f) }
	val width = remember { mutableFloatStateOf(0f) }
	
	val columnWidth = remember { mutableFloatStateOf(0f) }
	val rowWidth = remember { mutableFloatStateOf(0f) }
	
	val left = remember { mutableFloatStateOf(0f) }
	val bottom = remember { mutableFloatStateOf(0f) }
	
	// Both paths are remembered, then reset and refilled on each layout pass rather than on each
	// frame.
	val path = remember { Path() }
	val gradientFillPath = remember { Path() }
	
	// Separate measurers for the x labels and for the y tick labels.
	val textMeasurer = rememberTextMeasurer()
	val textMeasurer2 = rememberTextMeasurer()
	
	Canvas(modifier = modifier.then(Modifier.onGloballyPositioned { coordinates ->
		val coordinateHeight = coordinates.size.height
		val coordinateWidth = coordinates.size.width
		// A zero-sized layout is skipped; onDraw draws nothing until these sizes are set.
		if (coordinateHeight > 0 && coordinateWidth > 0) {
			// An empty map is skipped because max and min throw on an empty list.
			if (map.size > 0) {
				height.floatValue = coordinateHeight.toFloat()
				width.floatValue = coordinateWidth.toFloat()
				val list = values.sortedDescending()
				val max = list.max()
				val min = list.min()
				// Int % 1 is always 0, so maxAlign is max + 1 and minAlign equals min.
				val maxAlign = max - max % 1 + 1
				val minAlign = min - min % 1
				// A zero minimum starts the axis at 1 instead.
				val align = if (minAlign == 0) 1 else minAlign
				var range = maxAlign - align
				var d = 1
				
				if (range > 4) {
					// With the default data, max 100 and min 15 give range 86, so d = 22 and range
					// becomes 3, giving ticks 15, 37, 59, 81, and padding adds 103.
					d = ceil(range / 4.0).toInt()
					range /= d
				}
				
				val result = mutableListOf<Int>()

				// Produces range + 1 ticks, rising from align in steps of d.
				for (i in 0..range) {
					result.add(align + i * d)
				}

				// Pad the axis to at least five ticks, extending above and below in turn
				if (range < 4) {
					val length = 4 - range
					var flag = true
					
					// Even passes add a tick above and odd passes add one below. With range 1, the
					// three extra ticks go above, below, then above.
					for (i in 0 until length) {
						
						if (flag) {
							result.add(result.max() + d)
						} else {
							val next = result.min() - d
							// Ticks never go to zero or below; the axis grows upward instead.
							if (next > 0) {
								result.add(next)
							} else {
								result.add(result.max() + d)
							}
						}
						
						flag = !flag
					}
				}
				
				// Sorting keeps the ticks ascending even though padding appended them out of
				// order; onDraw relies on index 0 being the lowest tick.
				data = result.sorted()
				val labelText = textMeasurer.measure(labels[0], style, maxLines = 1)
				val valueText = textMeasurer2.measure(data.max().toString(), style, maxLines = 1)
				// The left margin is sized to the top tick's text plus 15px, and the bottom margin
				// to one x label's height plus 15px.
				left.floatValue = valueText.size.width + 15f
				bottom.floatValue = labelText.size.height + 15f
				// For example, a width of 700 with a 40px left margin, spread over six columns,
				// gives 110px per column.
				columnWidth.floatValue = (width.floatValue - left.floatValue) / columnCount
				rowCount = data.size
				// The plot height is split into one row per tick, so the baseline lies rowCount
				// rows below the top of the plot.
				rowWidth.floatValue = (height.floatValue - bottom.floatValue) / rowCount
				// Each point's x steps by columnWidth from the left margin. For a value at or
				// above the lowest tick, y counts tick steps down from the top tick. With ticks
				// 15..103 and d 22, the value 100 sits 3/22 of a row below the top, and 15 sits
				// exactly four rows down, on the lowest grid line.
				for (i in values.indices) {
					val x = left.floatValue + (columnWidth.floatValue * i)
					// Values under the lowest tick, such as a zero when the axis starts at 1, are
					// scaled toward the baseline rather than placed by tick steps.
					val y = if (values[i] >= data.min()) {
						(data.max() - values[i]) / d.toFloat() * rowWidth.floatValue + valueText.size.height.toFloat()
					} else {
						// A value of 0 lands on the baseline. As a value nears the lowest tick,
						// its y approaches 4·rowWidth + text height with five ticks, which is that
						// tick's grid line, so the two branches meet there.
						height.floatValue - values[i] / data.min().toFloat() * (rowWidth.floatValue - valueText.size.height) - bottom.floatValue
					}
					
					// The first point starts the line, and the fill first rises to it from the
					// baseline. The last point takes the fill back down to the baseline, which
					// closes the shaded shape.
					if (i == 0) {
						path.reset()
						path.moveTo(left.floatValue, y)
						gradientFillPath.reset()
						// The fill starts and ends on the baseline, so the shaded area is
						// everything under the line.
						gradientFillPath.moveTo(left.floatValue, height.floatValue - bottom.floatValue)
						gradientFillPath.lineTo(x, y)
					} else if (i == values.size - 1) {
						path.lineTo(x, y)
						gradientFillPath.lineTo(x, y)
						gradientFillPath.lineTo(x, height.floatValue - bottom.floatValue)
					} else {
						path.lineTo(x, y)
						gradientFillPath.lineTo(x, y)
					}
					
				}
			}
		}
	}), onDraw = {
		if (height.floatValue > 0 && width.floatValue > 0 && columnWidth.floatValue > 0 && rowWidth.floatValue > 0) {
			if (rowCount > 0 && data.isNotEmpty()) {
				labels.forEachIndexed { index, type ->
					val labelWidth = textMeasurer.measure(type, style, maxLines = 1)
					// Labels sit on the canvas's bottom edge, inside the bottom margin.
					val valuePositionY = height.floatValue - labelWidth.size.height
					// Centred on the point's x, using the same left + columnWidth × index that the
					// path uses.
					val valuePositionX = (columnWidth.floatValue * index) - (labelWidth.size.width / 2f) + left.floatValue
					
					// The first and last labels are pinned inside the canvas edges instead of
					// being centred on their points.
					val x = if (index == 0) {
						left.floatValue
					} else if (index == labels.size - 1) {
						width.floatValue - labelWidth.size.width
					} else {
						valuePositionX
					}
					
					drawText(textMeasurer, type, Offset(x, valuePositionY), style = style)
				}
				
				data.forEachIndexed { index, value ->
					val valueMeasureText = textMeasurer2.measure(value.toString(), style, maxLines = 1)
					// Mirrors the point formula. Index 0, the lowest tick, is drawn rowCount − 1
					// rows below the top, and the top tick is drawn at the text height.
					val lineY = rowWidth.floatValue * ((data.size - index) - 1) + valueMeasureText.size.height
					// Centres the tick label horizontally within the left margin.
					val textX = (left.floatValue - valueMeasureText.size.width) / 2f
					drawText(textMeasurer2, value.toString(), Offset(textX, lineY - (valueMeasureText.size.height / 2f)), style = style)
					
					if (index == 0) {
						
						// The solid baseline is drawn once, on the first pass through the ticks.
						drawLine(
							color = AppColors.gray5A, strokeWidth = 2f,
							start = Offset(left.floatValue, height.floatValue - bottom.floatValue),
							end = Offset(width.floatValue, height.floatValue - bottom.floatValue),
						)
					}
					
					// Every tick gets a dashed grid line across the full plot width.
					drawLine(
						color = AppColors.gray5A, strokeWidth = 2f,
						start = Offset(left.floatValue, lineY),
						end = Offset(width.floatValue, lineY),
						pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 10f))
					)
				}
				
				val color = AppColors.mintGreen
				
				// The stroke width is converted from dp; the fill reuses the line colour at 20%
				// alpha.
				drawPath(path, color = color, style = Stroke(width = 1.5.dp.toPx()))
				drawPath(gradientFillPath, color = color, alpha = .2f)
			}
		}
	})
}
