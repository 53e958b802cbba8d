/*
 * Holds ClockSkin1 to ClockSkin8, in that order, in a fixed-size Arrays.asList list where add and
 * remove throw.
 */
package clock.skin;

import java.util.List;

public abstract class ItemList {
    public static final List<ClockSkinBase> items = java.util.Arrays.asList(new ClockSkinBase[]{new ClockSkin1("0001"), new ClockSkin2(), new ClockSkin3(), new ClockSkin4(), new ClockSkin5("0005"), new ClockSkin6("0006"), new ClockSkin7("0007"), new ClockSkin8("0008")});
}
