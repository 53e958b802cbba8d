/*
 * Builds an int table once at class load, with one slot per FocusState constant. Slot i holds case
 * number i + 1, so slot 0 gives 1 and slot 4 gives 5.
 */
package app.ui.compose;

import app.location.FocusState;

// Lookup table used by switch statements over FocusState
public abstract class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$app$location$FocusState;

    static {
        int[] map = new int[FocusState.values().length];
        // Each store has its own NoSuchFieldError guard, so a failed lookup leaves that slot at 0
        // without breaking class initialization.
        try {
            FocusState state = FocusState.INIT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$location$FocusState = map;
    }
}
