package app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class AppTypography {

    public static final Typography typography;

    static {
        // The trailing int marks which arguments take their Kotlin defaults, and the null and 0
        // placeholders in those slots are ignored. Passing a value in another slot means updating
        // the mask too.
        TextStyle textStyle = new TextStyle(
                AppColors.onSecondary,
                TextUnitKt.getSp(17),
                FontWeight.Companion.getNormal(),
                null,
                null,
                FontFamily.Companion.getDefault(),
                null,
                TextUnitKt.getSp(0.5),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                TextUnitKt.getSp(24),
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );
        TextStyle textStyle2 = new TextStyle(
                AppColors.onSecondary,
                TextUnitKt.getSp(15),
                FontWeight.Companion.getNormal(),
                null,
                null,
                FontFamily.Companion.getDefault(),
                null,
                TextUnitKt.getSp(0.5),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                TextUnitKt.getSp(24),
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );
        // Same metrics as the 15sp style, but drawn in onSurface instead of onSecondary.
        TextStyle textStyle3 = new TextStyle(
                AppColors.onSurface,
                TextUnitKt.getSp(15),
                FontWeight.Companion.getNormal(),
                null,
                null,
                FontFamily.Companion.getDefault(),
                null,
                TextUnitKt.getSp(0.5),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                TextUnitKt.getSp(24),
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );
        // Arguments follow the Material3 order, so the three styles fill titleLarge, bodyLarge and
        // labelLarge. Mask 28095 leaves only bits 6, 9 and 12 clear, and every other slot keeps
        // the library default.
        typography = new Typography(
                null,
                null,
                null,
                null,
                null,
                null,
                textStyle,
                null,
                null,
                textStyle2,
                null,
                null,
                textStyle3,
                null,
                null,
                28095,
                null
        );
    }
}
