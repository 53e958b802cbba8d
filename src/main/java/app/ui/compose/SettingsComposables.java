/*
 * Creates two untracked ComposableLambda instances at class load, around
 * MainContentLambda.INSTANCE$1 and ComposableLambda2.iconPreview, each with its own fixed key.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    public static final ComposableLambda toggleLambda = ComposableLambdaKt.composableLambdaInstance(-1516896003, false, MainContentLambda.INSTANCE$1);
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1508220497, false, ComposableLambda2.iconPreview);
}
