/*
 * Records when the observed FocusState is PAUSE. Each run reads modeState once and, on PAUSE,
 * writes System.currentTimeMillis, the milliseconds since the epoch, into timestampState. Any
 * other state, including null, writes nothing, so the last pause time stays in place. create makes
 * a new instance over the same two holders for each run.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import app.location.FocusState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

// Stores the current time whenever the state is PAUSE
public final class PauseTimestampUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State modeState;
    /**
     * Holds a primitive long that is written with setLongValue. It changes only on a PAUSE run.
     */
    public final MutableLongState timestampState;

    public PauseTimestampUpdater(State state, MutableLongState mutableLongState, Continuation continuation) {
        super(2, continuation);
        this.modeState = state;
        this.timestampState = mutableLongState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PauseTimestampUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PauseTimestampUpdater(this.modeState, this.timestampState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Comparing with == is enough because each enum constant is a single instance.
        if (((FocusState) this.modeState.getValue()) == FocusState.PAUSE) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timestampState.setLongValue(currentTimeMillis);
        }
        return Unit.INSTANCE;
    }
}
