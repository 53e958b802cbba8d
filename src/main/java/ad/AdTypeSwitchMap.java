/*
 * Maps each AdType constant's ordinal to a fixed case number from 1 to 4 for switch statements, so
 * the case numbers do not depend on the order of the enum.
 */
package ad;

import com.callato.ads.bean.AdType;

public abstract class AdTypeSwitchMap {
    public static final int[] $SwitchMap$com$callato$ads$bean$AdType;

    static {
        // Ordinals not set below stay 0. Each try skips a constant that is absent at run time
        // instead of failing class initialization.
        int[] ordinals = new int[AdType.values().length];
        try {
            ordinals[AdType.splash.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdType.banner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdType.cp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AdType.video.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$callato$ads$bean$AdType = ordinals;
    }
}
