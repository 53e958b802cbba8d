/*
 * Creates two untracked ComposableLambda instances at class load, one around
 * AboutUiLambda.INSTANCE$1 and one around AboutCloseButton.INSTANCE, each under a fixed key.
 */
package app.grid;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(-46711290, false, AboutUiLambda.INSTANCE$1);
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(468387661, false, AboutCloseButton.INSTANCE);
}
