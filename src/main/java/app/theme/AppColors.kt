/*
 * The app palette as Compose colors. The decimal and hex literals both call Color(Long), which
 * reads a packed ARGB value. The trailing names such as secondary, onSecondary, onSurface,
 * TextColor and cardBackground copy earlier entries rather than define new colors.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AppColors {

    val grayishPurple = Color(4284636017)

    val mauve = Color(4286403168)

    val white = Color(4294967295)

    val gray44 = Color(4282664004)

    val gray2C = Color(4281084972)

    val gray66 = Color(4284900966)

    val gray88 = Color(4287137928)

    val gray22 = Color(4280427042)

    val gray77 = Color(4286019447)

    val gray40 = Color(4282400832)

    val gray1D = Color(4280098077)

    val grayAA = Color(4289374890)

    val grayEE = Color(4293848814)

    val gray55 = Color(4283782485)

    val grayBB = Color(4290493371)

    /**
     * Properties initialize in order, so an alias must stay below the property it copies or it
     * reads null.
     */
    val secondary = gray1D

    val onSecondary = grayEE

    val green = Color(4279940703)

    /**
     * AppTypography draws labelLarge in onSurface, so changing green changes that text too.
     */
    val onSurface = green

    // More greys and the accent colours the screens draw with.
    val gray0E = Color(0xFF0E0E0E)
    val gray14 = Color(0xFF141414)
    val gray33 = Color(0xFF333333)
    val gray99 = Color(0xFF999999)
    val grayCC = Color(0xFFCCCCCC)
    val gray3C = Color(0xFF3C3C3C)
    val gray5A = Color(0xFF5A5A5A)
    val gray1A = Color(0xFF1A1A1A)
    val mintGreen = Color(0xFF6DE4A2)
    val yellow = Color(0xFFFFEF00)
    val red = Color(0xFFE45C5C)

    val TextColor = grayEE

    val cardBackground = gray22
}

/**
 * This is a top-level value outside the object; reading AppColors.mintGreen initializes the object
 * first, so mintGreen is already set when this is read.
 */
val SelectedIndicatorColor = AppColors.mintGreen
