/*
 * Turns the ComposableLambda fields of ClockContentComposables into composable blocks. The faces
 * in FloatClockComposables pass these blocks as Surface or TurnPageItem content. Each block
 * invokes its lambda with currentComposer and changed flags of 0, and the two string blocks pass
 * their text argument first.
 */
package floatclock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The float clocks' contents, which FloatClock1 … FloatClock8 draw inside their frames: the
 * singleton lambdas that the Java holder ClockContentComposables keeps in lowered form, for
 * source-form callers.
 */
object FloatClockContents {
    /**
     * Each value is built once, when this object initializes, so every face shares the same
     * content block.
     */
    val floatClock1Content = content(ClockContentComposables.largeClockLambda)
    val floatClock2Content = content(ClockContentComposables.timeDateLambda)
    val floatClock3Content = content(ClockContentComposables.clockText19Lambda)
    val floatClock4Content = content(ClockContentComposables.clockText18Lambda)
    val floatClock5Content = content(ClockContentComposables.clockWithMillisLambda)

    /** The rules across the middle of face 6's hour and minute flip cards. */
    val floatClock6HourContent = content(ClockContentComposables.dividerLineLambda)
    val floatClock6MinuteContent = content(ClockContentComposables.dividerLineAltLambda)
    val floatClock7Content = content(ClockContentComposables.centeredClockLambda)
    val floatClock8Content = content(ClockContentComposables.clockBackgroundLambda)

    /** Face 5's time text: "HH:mm:ss*SS" drawn as "HH:mm:ss.SS". */
    val splitTimeText: @Composable (String) -> Unit = {
        ClockContentComposables.splitTimeTextLambda.invoke(it, currentComposer, 0)
    }

    /** Face 7's time text: "HH:mm*:ss" with the seconds drawn small. */
    val timeText: @Composable (String) -> Unit = {
        ClockContentComposables.timeTextLambda.invoke(it, currentComposer, 0)
    }

    /**
     * The returned block reads currentComposer when it runs, so it takes the composer of whichever
     * caller invokes it rather than one captured here.
     */
    private fun content(lambda: ComposableLambda): @Composable () -> Unit = {
        lambda.invoke(currentComposer, 0)
    }
}
