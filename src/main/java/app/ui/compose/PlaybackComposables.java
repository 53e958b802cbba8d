/*
 * Creates three untracked ComposableLambda instances at class load, each wrapping a body from
 * FocusRecordSlot or ComposableLambda2 under its own fixed key.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlaybackComposables {
    public static final ComposableLambda playLambda = ComposableLambdaKt.composableLambdaInstance(-1946261039, false, FocusRecordSlot.emptyPreview);
    public static final ComposableLambda pauseLambda = ComposableLambdaKt.composableLambdaInstance(1495261521, false, ComposableLambda2.sampleBody);
    public static final ComposableLambda stopLambda = ComposableLambdaKt.composableLambdaInstance(-777046074, false, FocusRecordSlot.MyPrv);
}
