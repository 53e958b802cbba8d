/*
 * Builds the Material 3 Typography for the theme, producing its overridden styles from one private
 * recipe.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {

    // titleLarge, bodyLarge and labelLarge; every other style keeps the library default.
    val typography = Typography(
        titleLarge = style(17, AppColors.onSecondary),
        bodyLarge = style(15, AppColors.onSecondary),
        // Same metrics as bodyLarge, but drawn in onSurface instead of onSecondary.
        labelLarge = style(15, AppColors.onSurface),
    )

    /**
     * All overrides share normal weight, the default family, 0.5sp letter spacing and a fixed 24sp
     * line height, so 17sp titles and 15sp body text take the same line height.
     */
    private fun style(size: Int, color: androidx.compose.ui.graphics.Color) = TextStyle(
        color = color,
        fontSize = size.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
    )
}
