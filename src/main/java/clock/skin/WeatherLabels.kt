/*
 * Wraps the weather-text jobs in plain functions. Each one builds its job from the location,
 * weather and text states, with null as the last argument, and runs it through runOnce. The
 * value-taking variants first wrap their plain values in new states. weatherLabel writes into a
 * throwaway state and returns whatever ended up in it, so the caller gets a string instead of a
 * state.
 */
package clock.skin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.location.Location
import app.weather.WeatherResponse

// The skins' weather label, under the names each skin calls it by inside its LaunchedEffect. Each
// one runs its coroutine body (WeatherText*, WeatherTempOnlyUpdate) once: the body writes
// "<city> <weather> <degree>℃" (or "<weather> <degree>℃") into text, or null while the location or
// the weather is missing. CityTempLabelJob and TempOnlyLabelUpdater run their clean twins.

private fun Any.runOnce() {
    // The unchecked cast is checked only against Function2 at run time, so a receiver that isn't a
    // two-argument function throws ClassCastException. Both arguments are passed as null and the
    // result is dropped.
    @Suppress("UNCHECKED_CAST")
    (this as (Any?, Any?) -> Any?).invoke(null, null)
}

/**
 * The inner call resolves to the four-argument WeatherTextUpdate, not to this three-parameter
 * function, so it doesn't recurse.
 */
fun WeatherTextUpdate(location: State<Location?>, weather: State<WeatherResponse?>, text: MutableState<String?>) =
    WeatherTextUpdate(location, weather, text, null).runOnce()

/**
 * The inner call likewise picks the four-argument WeatherTextPublish by arity.
 */
fun WeatherTextPublish(location: State<Location?>, weather: State<WeatherResponse?>, text: MutableState<String?>) =
    WeatherTextPublish(location, weather, text, null).runOnce()

/**
 * The four-argument WeatherTextApply is built here and run once.
 */
fun WeatherTextApply(location: State<Location?>, weather: State<WeatherResponse?>, text: MutableState<String?>) =
    WeatherTextApply(location, weather, text, null).runOnce()

/**
 * Named differently from what it runs: it uses WeatherTextRefresh, the same job that
 * updateWeatherText uses.
 */
fun CityTempLabelJob(location: State<Location?>, weather: State<WeatherResponse?>, text: MutableState<String?>) =
    WeatherTextRefresh(location, weather, text, null).runOnce()

/**
 * Runs WeatherTempOnlyUpdate with the same three states and a null last argument.
 */
fun TempOnlyLabelUpdater(location: State<Location?>, weather: State<WeatherResponse?>, text: MutableState<String?>) =
    WeatherTempOnlyUpdate(location, weather, text, null).runOnce()

/** Skin 4's landscape label (city, weather, degree). */
fun loadWeatherText(location: State<Location?>, weather: State<WeatherResponse?>, text: MutableState<String?>) =
    WeatherTextLoad(location, weather, text, null).runOnce()

/** Skin 6 reads the values themselves. */
fun WeatherTextSync(location: Location?, weather: WeatherResponse?, text: MutableState<String?>) =
    WeatherTextSync(mutableStateOf(location), mutableStateOf(weather), text, null).runOnce()

/** Skin 3 reads the values themselves. */
fun updateWeatherText(location: Location?, weather: WeatherResponse?, text: MutableState<String?>) =
    WeatherTextRefresh(mutableStateOf(location), mutableStateOf(weather), text, null).runOnce()

/** The label of skins 1 and 8, built from the values at hand. */
fun weatherLabel(location: Location?, weather: WeatherResponse?): String? =
    mutableStateOf<String?>(null).also { WeatherTextLoad(mutableStateOf(location), mutableStateOf(weather), it, null).runOnce() }.value
