/*
 * Builds an int table once at class load, with one slot per FocusState constant. Slots 3, 4, 1, 2
 * and 0 get case numbers 1 to 5, and a switch branches on the number stored in the slot.
 */
package app.grid;

import app.location.FocusState;

// Lookup table used by switch statements over FocusState
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$location$FocusState;

    static {
        int[] map = new int[FocusState.values().length];
        // Each store has its own NoSuchFieldError guard, so a failed lookup leaves that slot at 0
        // instead of stopping class initialization.
        try {
            FocusState state = FocusState.INIT;
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[0] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$location$FocusState = map;
    }
}
