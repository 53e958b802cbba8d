package app.grid;

import app.common.Unit;
import clock.skin.ItemList;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function1;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

// Returns the shared item list
public final class ListLoader extends SuspendLambda implements Function1 {
    /**
     * The arity given here is passed through as is, but create always uses 1.
     */
    public ListLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ListLoader) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ListLoader(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Returns the ItemList.items reference itself, so callers share the same list.
        return ItemList.items;
    }
}
