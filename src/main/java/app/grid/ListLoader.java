/*
 * Serves as a one-argument suspend function that hands back ItemList.items. invoke builds a fresh
 * instance through create and runs invokeSuspend, which returns the field's current value without
 * suspending or filtering.
 */
package app.grid;

import kotlin.Unit;
import clock.skin.ItemList;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

// Returns the shared item list
public final class ListLoader extends SuspendLambda implements Function1<Object, Object> {
    /**
     * The first argument is the arity given to SuspendLambda, and create always passes 1 to match
     * Function1.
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
        ResultKt.throwOnFailure(obj);
        return ItemList.items;
    }
}
