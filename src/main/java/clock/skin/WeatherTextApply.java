/*
 * Produces a one-line label of city, current weather and temperature from a location state and a
 * weather state, and publishes it into a mutable text state. It is a two-argument suspend lambda.
 * invoke builds a fresh instance via create, bound to the given continuation, and runs
 * invokeSuspend once, which completes without suspending. Instances made this way share the same
 * three state holders, so each run overwrites the text with the latest combination.
 */
package clock.skin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import app.location.Location;
import app.weather.WeatherResponse;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class WeatherTextApply extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Held by reference and handed unchanged to every clone that create makes.
     */
    public final State location;
    public final State weather;
    public final MutableState temperatureText;

    public WeatherTextApply(State location, State weather, MutableState temperatureText, Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.weather = weather;
        this.temperatureText = temperatureText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WeatherTextApply(location, weather, temperatureText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed in as the resume value and also returned, since the body finishes in a
        // single step.
        Unit return_update = Unit.INSTANCE;
        ((WeatherTextApply) create((CoroutineScope) obj, (Continuation) obj2)).
                                invokeSuspend(return_update);
        return return_update;
    }

    // Sets the text to "<city> <weather> <degree>℃", or to null while location or weather is missing.
    @Override
    public final Object invokeSuspend(Object obj) {
        String degree = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before any state is read.
        ResultKt.throwOnFailure(obj);

        // Both holders must be non-null; otherwise the text is cleared instead of showing partial
        // data.
        if (location.getValue() != null && weather.getValue() != null) {

        StringBuilder sb = new StringBuilder();
        Location location_value = (Location) location.getValue();
        // With city "Paris", weather "Cloudy" and degree "12", the finished text is "Paris Cloudy
        // 12℃".
        sb.append(location_value != null ? location_value.city : null);
        sb.append(' ');
        WeatherResponse weather_value = (WeatherResponse) weather.getValue();
        WeatherResponse.WeatherData weatherdata;
        WeatherResponse.WeatherData.Observation observation;
        // Any null link in the getData/getObserve chain makes StringBuilder append the literal
        // "null" for this part.
        sb.append((weather_value != null && (weatherdata = weather_value.getData()) != null && (observation = weatherdata.getObserve()) != null) ? observation.getWeather() : null);
        sb.append(' ');
        WeatherResponse weather_value1 = (WeatherResponse) weather.getValue();
        if (weather_value1 != null) {
            weatherdata = weather_value1.getData();
            if (weatherdata != null) {
                observation = weatherdata.getObserve();
                if (observation != null) {
                    degree = observation.getDegree();
                }
            }
        }

        // degree stays null when the chain above breaks, giving "null℃" at the end.
        sb.append(degree);
        sb.append('\u2103');

        temperatureText.setValue(sb.toString());

        } else {
            temperatureText.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
