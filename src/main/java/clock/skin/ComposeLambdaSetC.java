/*
 * Wraps the three ClockSkinComposables blocks skin8Image1 to skin8Image3 as ComposableLambda
 * objects once, during static initialization, and shares them through static fields.
 */
package clock.skin;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSetC {
    /**
     * pageLambdaTen, Eleven and Twelve hold skin8Image1, 2 and 3 in that order; the declarations
     * are merely alphabetical.
     */
    public static final ComposableLambda pageLambdaEleven;
    public static final ComposableLambda pageLambdaTen;
    public static final ComposableLambda pageLambdaTwelve;

    static {
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(2118148466, false, ClockSkinComposables.skin8Image1);
        pageLambdaTen = composableLambdaInstance;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(1496021940, false, ClockSkinComposables.skin8Image2);
        pageLambdaEleven = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(1258195000, false, ClockSkinComposables.skin8Image3);
        pageLambdaTwelve = composableLambdaInstance3;
    }
}
