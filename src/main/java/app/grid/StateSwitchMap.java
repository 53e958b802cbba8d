/*
 * Builds an int table once at class load, with one slot per FocusState constant. Slots 1, 2, 0, 3
 * and 4 get case numbers 1 to 5, so slot 0, for example, sends a switch to case 3.
 */
package app.grid;

import app.location.FocusState;

// Lookup table used by switch statements over FocusState
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$location$FocusState;

    static {
        int[] map = new int[FocusState.values().length];
        // Each store has its own NoSuchFieldError guard, so a failed lookup leaves that slot at 0
        // and class initialization goes on.
        try {
            FocusState state = FocusState.INIT;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FocusState state = FocusState.INIT;
            map[0] = 3;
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
