/*
 * Wraps the six ClockSkinComposables blocks skin1Divider1 to skin1Divider6 as Compose
 * ComposableLambda objects and exposes them as static fields. The wrapping runs once, in the
 * static initializer when the class is first initialized, and every caller then shares the same
 * six objects.
 */
package clock.skin;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetA {
    /**
     * Field names map by number: pageLambdaOne holds skin1Divider1, up to pageLambdaSix holding
     * skin1Divider6; the declaration order here is alphabetical, not that order.
     */
    public static final ComposableLambda pageLambdaFive;
    public static final ComposableLambda pageLambdaFour;
    public static final ComposableLambda pageLambdaOne;
    public static final ComposableLambda pageLambdaSix;
    public static final ComposableLambda pageLambdaThree;
    public static final ComposableLambda pageLambdaTwo;

    static {
        // Each wrapper gets its own fixed integer key, and all six pass false as the second
        // argument.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(469839878, false, ClockSkinComposables.skin1Divider1);
        pageLambdaOne = composableLambdaInstance;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(734270703, false, ClockSkinComposables.skin1Divider2);
        pageLambdaTwo = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(-2038292234, false, ClockSkinComposables.skin1Divider3);
        pageLambdaThree = composableLambdaInstance3;
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-1112050003, false, ClockSkinComposables.skin1Divider4);
        pageLambdaFour = composableLambdaInstance4;
        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(-2117279878, false, ClockSkinComposables.skin1Divider5);
        pageLambdaFive = composableLambdaInstance5;
        ComposableLambda composableLambdaInstance6 = ComposableLambdaKt.composableLambdaInstance(-1839965519, false, ClockSkinComposables.skin1Divider6);
        pageLambdaSix = composableLambdaInstance6;
    }
}
