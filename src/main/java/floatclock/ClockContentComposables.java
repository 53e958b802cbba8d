/*
 * Holds the floating clocks' composable bodies as static ComposableLambda fields. Each field is
 * created once, when the class loads, from a singleton block and a fixed group key.
 * FloatClockContents turns the content fields into composable blocks, and its splitTimeText and
 * timeText call the two fields that take a string.
 */
package floatclock;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * 包含 Composable lambda 引用
 */
public abstract class ClockContentComposables {

    /**
     * Each field wraps its own singleton block under a fixed Compose group key. Keys must stay
     * unique and unchanged for Compose to match groups. false leaves the instance untracked, so it
     * is never invalidated when its block changes.
     */
    public static final ComposableLambda floatClock8Lambda =
            ComposableLambdaKt.composableLambdaInstance(-845326645, false, FloatClockComposables.INSTANCE_9);

    /**
     * Unlike the first, this and the following previews wrap blocks that are not members of
     * FloatClockComposables.
     */
    public static final ComposableLambda largeClockLambda =
            ComposableLambdaKt.composableLambdaInstance(1970734676, false, LargeClockLambda.INSTANCE);

    /**
     * Content of face 2, drawn in its 45 dp frame.
     */
    public static final ComposableLambda timeDateLambda =
            ComposableLambdaKt.composableLambdaInstance(300221107, false, TimeDateLambda.INSTANCE);

    /**
     * This field and the next are the contents of faces 3 and 4.
     */
    public static final ComposableLambda clockText19Lambda =
            ComposableLambdaKt.composableLambdaInstance(-1370292462, false, ClockText19Lambda.INSTANCE);

    public static final ComposableLambda clockText18Lambda =
            ComposableLambdaKt.composableLambdaInstance(1254161265, false, ClockText18Lambda.INSTANCE);

    /**
     * Takes a string, so it is invoked with the text, the composer and the changed flags;
     * splitTimeText calls it.
     */
    public static final ComposableLambda splitTimeTextLambda =
            ComposableLambdaKt.composableLambdaInstance(-1834559178, false, SplitTimeTextLambda.INSTANCE);

    /**
     * Content of face 5.
     */
    public static final ComposableLambda clockWithMillisLambda =
            ComposableLambdaKt.composableLambdaInstance(-416352304, false, ClockWithMillisLambda.INSTANCE);

    /**
     * This field and the next are face 6's hour and minute card contents; separate keys keep the
     * two cards distinct groups.
     */
    public static final ComposableLambda dividerLineLambda =
            ComposableLambdaKt.composableLambdaInstance(582217234, false, DividerLineLambda.INSTANCE);

    public static final ComposableLambda dividerLineAltLambda =
            ComposableLambdaKt.composableLambdaInstance(-1114211717, false, DividerLineAltLambda.INSTANCE);

    /**
     * Takes a string; timeText calls it for face 7.
     */
    public static final ComposableLambda timeTextLambda =
            ComposableLambdaKt.composableLambdaInstance(-880619020, false, TimeTextLambda.INSTANCE);

    /**
     * This field and the next are the contents of faces 7 and 8.
     */
    public static final ComposableLambda centeredClockLambda =
            ComposableLambdaKt.composableLambdaInstance(537587854, false, CenteredClockLambda.INSTANCE);

    public static final ComposableLambda clockBackgroundLambda =
            ComposableLambdaKt.composableLambdaInstance(-1132925715, false, ClockBackgroundLambda.INSTANCE);
}
