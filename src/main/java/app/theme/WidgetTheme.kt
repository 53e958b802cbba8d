/*
 * Wraps content in a Material 3 theme built from a light color scheme with app colors for primary,
 * secondary, tertiary and surface, plus the app typography.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

val lightColors = lightColorScheme(
    primary = AppColors.mintGreen,
    secondary = AppColors.gray0E,
    tertiary = AppColors.gray14,
    surface = AppColors.gray1A,
)


@Composable
fun WidgetTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColors,
        typography = AppTypography.typography,
        content = content
    )
}
