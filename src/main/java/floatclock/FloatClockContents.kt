package floatclock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The float clocks' contents, which FloatClock1 … FloatClock8 draw inside their frames: the
 * singleton lambdas that the Java holder PreviewComposables keeps in lowered form, for source-form
 * callers.
 */
object FloatClockContents {
    val floatClock1Content = content(PreviewComposables.previewLambda2)
    val floatClock2Content = content(PreviewComposables.previewLambda3)
    val floatClock3Content = content(PreviewComposables.previewLambda4)
    val floatClock4Content = content(PreviewComposables.previewLambda5)
    val floatClock5Content = content(PreviewComposables.previewLambda7)

    /** The rules across the middle of face 6's hour and minute flip cards. */
    val floatClock6HourContent = content(PreviewComposables.previewLambda8)
    val floatClock6MinuteContent = content(PreviewComposables.previewLambda9)
    val floatClock7Content = content(PreviewComposables.previewLambda11)
    val floatClock8Content = content(PreviewComposables.previewLambda12)

    /** Face 5's time text: "HH:mm:ss*SS" drawn as "HH:mm:ss.SS". */
    val splitTimeText: @Composable (String) -> Unit = {
        PreviewComposables.previewLambda6.invoke(it, currentComposer, 0)
    }

    /** Face 7's time text: "HH:mm*:ss" with the seconds drawn small. */
    val timeText: @Composable (String) -> Unit = {
        PreviewComposables.previewLambda10.invoke(it, currentComposer, 0)
    }

    private fun content(lambda: ComposableLambda): @Composable () -> Unit = {
        lambda.invoke(currentComposer, 0)
    }
}
