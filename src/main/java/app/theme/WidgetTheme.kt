package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only these four roles are set; every other role keeps the lightColorScheme default.
 */
val lightColors = lightColorScheme(
    primary = AppColors.shade18,
    secondary = AppColors.shade01,
    tertiary = AppColors.shade02,
    surface = AppColors.shade16,
)


@Composable
fun WidgetTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColors,
        typography = AppTypography.typography,
        content = content
    )
}
