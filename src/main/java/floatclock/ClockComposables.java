/*
 * Holds one shared ComposableLambda per floating clock style, plus one for the float window
 * content, each built once when the class initializes by wrapping a singleton body from
 * FloatClockComposables or FloatWindowContentLambda. Each call passes a distinct integer key and
 * false as the tracked flag to composableLambdaInstance. The eight clock fields are what
 * ClockItems hands to its list entries, and reading them from there triggers this class's
 * initialization, so they are set before use.
 */
package floatclock;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * 包含所有悬浮时钟的Composable lambda引用
 */
public abstract class ClockComposables {

    // 数字时钟 1
    public static final ComposableLambda digitalClockLambda =
            ComposableLambdaKt.composableLambdaInstance(-933384351, false, FloatClockComposables.INSTANCE_1);

    // 电子时钟 1
    public static final ComposableLambda electronicClockLambda =
            ComposableLambdaKt.composableLambdaInstance(-459865408, false, FloatClockComposables.INSTANCE_2);

    // 数字时钟 2
    public static final ComposableLambda digitalClockLambda2 =
            ComposableLambdaKt.composableLambdaInstance(13653535, false, FloatClockComposables.INSTANCE_3);

    // 数字时钟 3
    public static final ComposableLambda digitalClockLambda3 =
            ComposableLambdaKt.composableLambdaInstance(487172478, false, FloatClockComposables.INSTANCE_4);

    // 毫秒时钟
    public static final ComposableLambda millisecondClockLambda =
            ComposableLambdaKt.composableLambdaInstance(960691421, false, FloatClockComposables.INSTANCE_5);

    // 翻页时钟
    public static final ComposableLambda flipClockLambda =
            ComposableLambdaKt.composableLambdaInstance(1434210364, false, FloatClockComposables.INSTANCE_6);

    // 电子时钟 2
    public static final ComposableLambda electronicClockLambda2 =
            ComposableLambdaKt.composableLambdaInstance(1907729307, false, FloatClockComposables.INSTANCE_7);

    // 数字时钟 4
    public static final ComposableLambda digitalClockLambda4 =
            ComposableLambdaKt.composableLambdaInstance(-1913719046, false, FloatClockComposables.INSTANCE_8);

    /**
     * Unlike the eight clock lambdas above, this one wraps FloatWindowContentLambda instead of a
     * FloatClockComposables instance, and ClockItems does not reference it, so it is not one of
     * the selectable clocks.
     */
    public static final ComposableLambda floatWindowContentLambda =
            ComposableLambdaKt.composableLambdaInstance(-1018174291, false, FloatWindowContentLambda.INSTANCE);
}
