/*
 * Wraps the three ClockSkinComposables blocks skin7Image1 to skin7Image3 as ComposableLambda
 * objects once, during static initialization, and shares them through static fields.
 */
package clock.skin;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetB {
    /**
     * pageLambdaSeven, Eight and Nine hold skin7Image1, 2 and 3 in that order, despite the
     * alphabetical declaration order.
     */
    public static final ComposableLambda pageLambdaEight;
    public static final ComposableLambda pageLambdaNine;
    public static final ComposableLambda pageLambdaSeven;

    static {
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(2097781300, false, ClockSkinComposables.skin7Image1);
        pageLambdaSeven = composableLambdaInstance;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(1475654774, false, ClockSkinComposables.skin7Image2);
        pageLambdaEight = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(1237827834, false, ClockSkinComposables.skin7Image3);
        pageLambdaNine = composableLambdaInstance3;
    }
}
