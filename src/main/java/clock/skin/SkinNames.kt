package clock.skin

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// The names the skins, their layouts and the picker call things by, pointed at the things.

/** The picked item of the skin picker (app.grid.ClockSkinCallback): a skin, whose uid is its skinName. */
typealias ClockData = ClockSkinBase

/** A rounded fill: [corner] is the corner size in percent of the shorter side. */
fun Modifier.roundedBackground(corner: Int, color: Color): Modifier =
    background(color, RoundedCornerShape(corner))

/** [roundedBackground] in skin 2's call form. */
fun roundedBackground(corner: Int, modifier: Modifier, color: Color): Modifier =
    modifier.roundedBackground(corner, color)

// Each skin's weather label opens the city screen through its skin's action.

fun ClockSkin1.requestPermission(context: Context) = ContextInvoker(this, context).invoke()

/** The weather label passes true for [fromLabel]; skin 2's action opens the city screen either way. */
fun ClockSkin2.tryLaunchWeatherDetailsScreen(context: Context, @Suppress("UNUSED_PARAMETER") fromLabel: Boolean) =
    ContextInvokerLambda(this, context).invoke()

fun ClockSkin3.refreshAction(context: Context) = SkinRefreshAction(0, this, context).invoke()

fun ClockSkin6.openWeatherApp(context: Context) = ClockSkin3(this, context, 0).invoke()

/** Skin 6's weather-label action (ClockContent's landscape layout builds it under this name). */
fun ClockSkin3(owner: ClockSkin6, context: Context, kind: Int): () -> Unit = { owner.startCityActivity(context) }

/** Skin 7's action class (ContextActionLambda2) calls the city screen by this name. */
fun ClockSkin7.startFloatWindow(context: Context) = startCityActivity(context)

fun ClockSkin8.requestLocationAndWeather(context: Context) = LocationRequestAction(this, context, 0).invoke()

/** Skin 2's divider overlays under the names its composable lambdas (ClockSkinComposable) call. */
@Composable
fun ClockSkin2.ClockUI() = LineUI()

@Composable
fun ClockSkin2.ClockUIPreview() = LineUIPreview()

// Constraint blocks under the names ClockContent (skin 5's preview, skin 6's landscape) gives them.

internal typealias ClockSkin = ShiftedBelowReferenceConstraints
typealias ButtonRelativeConstraint = ConstrainTopBelowLayout
typealias RowAndTimeConstraint = ConstrainFillWidthBetween
internal typealias TopStartParentConstraint = AlignTopStartConstraint
internal typealias TopTopReferenceConstraint = TopToReferenceTopConstraint
internal typealias BelowReference = BelowReferenceConstraint2
typealias TopEndReferenceConstraint = BelowTopEndConstraint

internal val AlignTopStartConstraint.instance: AlignTopStartConstraint get() = this
internal val ParentEdgesConstraints.Companion.instance: ParentEdgesConstraints get() = Instance
internal val WrapParentConstraints.Companion.instance: WrapParentConstraints get() = Instance

/** The scope's helpers hash, for the lowered layouts' before/after check ([HelpersHash]). */
internal val ConstraintLayoutBaseScope.helpersHashCode: Int get() = HelpersHash.of(this)
