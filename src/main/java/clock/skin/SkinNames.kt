/*
 * Gives the skins' call sites short aliases: rounded-background modifiers, per-skin weather-label
 * actions, skin 2's divider overlays, self-returning instance properties for the constraint
 * objects, and the scope's helpers hash. Each alias only forwards to what it names; the action
 * ones build a one-shot action object and invoke it at once. For example, roundedBackground(50, …)
 * on a 40 by 100 box rounds with a 20 radius, giving a pill shape.
 */
package clock.skin

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// The names the skins and their layouts call things by, pointed at the things.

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

/**
 * Builds the refresh action for this skin and context, then runs it right away.
 */
fun ClockSkin3.refreshAction(context: Context) = SkinRefreshAction(0, this, context).invoke()

/**
 * The action is built and invoked immediately; nothing is kept for a later tap.
 */
fun ClockSkin6.openWeatherApp(context: Context) = cityScreenAction(this, context, 0).invoke()

/** Skin 6's weather-label action (ClockContent's landscape layout builds it). */
fun cityScreenAction(owner: ClockSkin6, context: Context, kind: Int): () -> Unit = { owner.startCityActivity(context) }

/**
 * Builds the location and weather action for this skin and runs it at once.
 */
fun ClockSkin8.requestLocationAndWeather(context: Context) = LocationRequestAction(this, context, 0).invoke()

/** Skin 2's divider overlays under the names its composable lambdas (ClockSkinComposable) call. */
@Composable
fun ClockSkin2.ClockUI() = LineUI()

/**
 * The preview twin of ClockUI; it forwards to LineUIPreview.
 */
@Composable
fun ClockSkin2.ClockUIPreview() = LineUIPreview()

/**
 * Returns the receiver itself, so call sites written with .instance get the same object.
 */
internal val AlignTopStartConstraint.instance: AlignTopStartConstraint get() = this
/**
 * The companion's .instance resolves to Instance, so both spellings name one object.
 */
internal val ParentEdgesConstraints.Companion.instance: ParentEdgesConstraints get() = Instance
/**
 * Like the line above: .instance on the companion yields Instance.
 */
internal val WrapParentConstraints.Companion.instance: WrapParentConstraints get() = Instance

/** The scope's helpers hash, for the lowered layouts' before/after check ([HelpersHash]). */
internal val ConstraintLayoutBaseScope.helpersHashCode: Int get() = HelpersHash.of(this)
