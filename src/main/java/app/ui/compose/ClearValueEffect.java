/*
 * Acts as a two-argument coroutine body. invoke casts its arguments to CoroutineScope and
 * Continuation, builds a fresh instance through create, and runs invokeSuspend once, which writes
 * null into valueState and finishes with Unit without suspending.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

// Sets the held value to null
public final class ClearValueEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState valueState;

    /**
     * The holder is passed on by reference to every instance create makes from this one, so every
     * run clears the same holder.
     */
    public ClearValueEffect(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearValueEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearValueEffect(this.valueState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.valueState.setValue(null);
        return Unit.INSTANCE;
    }
}
