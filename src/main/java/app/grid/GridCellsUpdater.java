/*
 * Runs as a one-step coroutine body. It reads the chosen GridSizeMode from columnsState, writes
 * the matching items from ItemRepository.items into itemsState, then sets gridCellsState to a
 * fixed column count for the two modes it handles. Each run uses a new instance from create over
 * the same three state holders, and invokeSuspend never suspends.
 */
package app.grid;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import app.style.AspectItem;
import catalog.ItemRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import grid.GridSizeMode;

// Filters the items by the selected size mode and picks the grid column count
public final class GridCellsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State columnsState;
    public final MutableState gridCellsState;
    public final MutableState itemsState;

    /**
     * The second argument becomes itemsState and the third gridCellsState. create passes them back
     * in that order, so swapping them would write the item list into the grid-cells holder.
     */
    public GridCellsUpdater(State state, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.columnsState = state;
        this.itemsState = mutableState;
        this.gridCellsState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GridCellsUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GridCellsUpdater(this.columnsState, this.itemsState, this.gridCellsState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.itemsState;
        GridSizeMode mode = (GridSizeMode) this.columnsState.getValue();
        Collection items = ItemRepository.items;
        // A null mode skips filtering and publishes the repository collection itself. Otherwise
        // only items whose sizeMode equals the mode are kept, in repository order, and the result
        // is an empty list if none match.
        if (mode != null) {
            ArrayList dest = new ArrayList();
            for (Object obj2 : items) {
                if (((AspectItem) obj2).sizeMode == mode) {
                    dest.add(obj2);
                }
            }
            items = dest;
        }
        mutableState.setValue(items);
        GridSizeMode mode2 = (GridSizeMode) this.columnsState.getValue();
        GridSizeMode _4x2 = GridSizeMode._4X2;
        // Mode _4X2 gives four fixed columns and _2X2 gives three. For any other mode, including
        // null, gridCellsState keeps its previous value.
        if (mode2 == _4x2) {
            this.gridCellsState.setValue(new GridCells.Fixed(4));
        }
        if (((GridSizeMode) this.columnsState.getValue()) == GridSizeMode._2X2) {
            this.gridCellsState.setValue(new GridCells.Fixed(3));
        }
        return Unit.INSTANCE;
    }
}
