package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colors are kept as packed Compose color longs built from ARGB ints, so they pass unboxed to
 * Color parameters.
 */
public abstract class AppColors {

    public static final long grayishPurple = ColorKt.Color(4284636017L);

    public static final long mauve = ColorKt.Color(4286403168L);

    public static final long white = ColorKt.Color(4294967295L);

    public static final long gray44 = ColorKt.Color(4282664004L);

    public static final long gray2C = ColorKt.Color(4281084972L);

    public static final long gray66 = ColorKt.Color(4284900966L);

    public static final long gray88 = ColorKt.Color(4287137928L);

    public static final long gray22 = ColorKt.Color(4280427042L);

    public static final long gray77 = ColorKt.Color(4286019447L);

    public static final long gray40 = ColorKt.Color(4282400832L);

    public static final long gray1D = ColorKt.Color(4280098077L);

    public static final long grayAA = ColorKt.Color(4289374890L);

    public static final long grayEE = ColorKt.Color(4293848814L);

    public static final long gray55 = ColorKt.Color(4283782485L);

    public static final long grayBB = ColorKt.Color(4290493371L);

    /**
     * Static fields initialize in order, so an alias must stay below the field it copies or it
     * reads 0.
     */
    public static final long secondary = AppColors.gray1D;

    public static final long onSecondary = AppColors.grayEE;

    public static final long green = ColorKt.Color(4279940703L);

    public static final long onSurface = AppColors.green;
}
