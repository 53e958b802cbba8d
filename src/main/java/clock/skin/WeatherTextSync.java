/*
 * Assembles city, weather description and temperature into one line and writes it into a mutable
 * text state, or writes null when location or weather is not yet available. As a two-argument
 * suspend lambda, it starts through invoke, which clones itself via create with a new continuation
 * and then runs invokeSuspend once to completion. The clone keeps the original three state
 * holders, so all runs read the same inputs and overwrite the same output, and no run suspends
 * midway.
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

public final class WeatherTextSync extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Shared by reference with every clone; no copy of the state values is taken.
     */
    public final State location;
    public final State weather;
    public final MutableState temperatureText;

    public WeatherTextSync(State location, State weather, MutableState temperatureText, Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.weather = weather;
        this.temperatureText = temperatureText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WeatherTextSync(location, weather, temperatureText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returned without inspecting invokeSuspend's result, which is also Unit because nothing
        // suspends.
        Unit return_update = Unit.INSTANCE;
        ((WeatherTextSync) create((CoroutineScope) obj, (Continuation) obj2)).
                                invokeSuspend(return_update);
        return return_update;
    }

    // Sets the text to "<city> <weather> <degree>℃", or to null while location or weather is missing.
    @Override
    public final Object invokeSuspend(Object obj) {
        String degree = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws here if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        // A missing location or weather makes the text null instead of a half-filled label.
        if (location.getValue() != null && weather.getValue() != null) {
        StringBuilder sb = new StringBuilder();
        Location location_value = (Location) location.getValue();
        // Example trace: city "Lyon", weather "Windy", degree "9" gives "Lyon Windy 9℃".
        sb.append(location_value != null ? location_value.city : null);
        sb.append(' ');
        WeatherResponse weather_value = (WeatherResponse) weather.getValue();
        WeatherResponse.WeatherData weatherdata;
        WeatherResponse.WeatherData.Observation observation;
        // Any null in the data/observe chain makes this part read "null", since append prints null
        // that way.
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
        // When the lookup above stops early, degree remains null and is appended as "null".
        sb.append(degree);
        sb.append('\u2103');
        temperatureText.setValue(sb.toString());
        } else {
            temperatureText.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
