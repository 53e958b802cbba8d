/*
 * Combines the current location and weather observation into one display string and writes it to a
 * mutable text state, clearing it when either input is absent. As a two-argument suspend lambda,
 * it relies on invoke: that method calls create to get a new instance tied to the caller's
 * continuation, then calls invokeSuspend once. invokeSuspend runs straight through without a
 * suspension point and returns Unit. The three state holders are shared by reference across every
 * instance, so concurrent or repeated runs all write the same text holder.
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

public final class WeatherTextLoad extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The same holder objects are passed into each copy made by create, so every copy observes the
     * same values.
     */
    public final State location;
    public final State weather;
    public final MutableState temperatureText;

    public WeatherTextLoad(State location, State weather, MutableState temperatureText, Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.weather = weather;
        this. temperatureText = temperatureText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps continuations separate while the captured state stays
        // shared.
        return new WeatherTextLoad(location, weather, temperatureText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so Unit is both the resume value and the value handed back to
        // the caller.
        Unit return_update = Unit.INSTANCE;
        ((WeatherTextLoad) create((CoroutineScope) obj, (Continuation) obj2)).
                              invokeSuspend(return_update);
        return return_update;
    }

    // Sets the text to "<city> <weather> <degree>℃", or to null while location or weather is missing.
    @Override
    public final Object invokeSuspend(Object obj) {
        String degree = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Turns a failed Result resume value into a thrown exception before any work starts.
        ResultKt.throwOnFailure(obj);
        // Location and weather are both required; if either is null the else branch sets the text
        // to null.
        if (location.getValue() != null && weather.getValue() != null) {
            StringBuilder sb = new StringBuilder();
            Location location_value = (Location) location.getValue();
            // For city "Rome", weather "Sunny" and degree "25", the appends produce "Rome Sunny
            // 25℃".
            sb.append(location_value != null ? location_value.city : null);
            sb.append(' ');
            WeatherResponse weather_value = (WeatherResponse) weather.getValue();
            WeatherResponse.WeatherData weatherdata;
            WeatherResponse.WeatherData.Observation observation;
            // When data or observe is null, append receives null and writes "null" for the weather
            // part.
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
        // A null degree is appended as "null", giving a tail of "null℃".
        sb.append(degree);
        sb.append('\u2103');
        temperatureText.setValue(sb.toString());
        } else {
            temperatureText.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
