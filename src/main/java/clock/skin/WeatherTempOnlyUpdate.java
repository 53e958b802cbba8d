/*
 * Builds a short weather label from two observed states and stores it in a third, as the body of a
 * two-argument coroutine lambda. A caller invokes it with a scope and a continuation. invoke
 * clones the lambda through create, so each run gets its own continuation, then drives
 * invokeSuspend once. That call reads both states and writes the text without ever suspending.
 * Every clone shares the same three state holders, so the last run to finish decides the text.
 */
package clock.skin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import app.weather.WeatherResponse;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class WeatherTempOnlyUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Location is read only for the null check in invokeSuspend; nothing from it reaches the
     * label.
     */
    public final State location;
    public final State weather;
    public final MutableState temperatureText;

    public WeatherTempOnlyUpdate(State location, State weather, MutableState temperatureText, Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.weather = weather;
        this.temperatureText = temperatureText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The clone keeps the same state references and differs only in the continuation it
        // resumes.
        return new WeatherTempOnlyUpdate(location, weather, temperatureText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit serves as both the resume value and the result; whatever invokeSuspend returns is
        // dropped.
        Unit return_update = Unit.INSTANCE;
        ((WeatherTempOnlyUpdate) create((CoroutineScope) obj, (Continuation) obj2)).
                                 invokeSuspend(return_update);
        return return_update;
    }

    // Sets the text to "<weather> <degree>℃", or to null while location or weather is missing.
    @Override
    public final Object invokeSuspend(Object obj) {
        String degree = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; when started through invoke it is Unit.
        ResultKt.throwOnFailure(obj);
        if (location.getValue() != null && weather.getValue() != null) {
        StringBuilder sb = new StringBuilder();
        WeatherResponse weather_value = (WeatherResponse) weather.getValue();
        WeatherResponse.WeatherData weatherdata;
        WeatherResponse.WeatherData.Observation observation;
        // If data or observe is null, StringBuilder.append(null) writes the four letters "null",
        // so the label can read "null null℃".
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
        sb.append(degree);
        // U+2103 is the degree Celsius sign; with weather "Rain" and degree "18" the text becomes
        // "Rain 18℃".
        sb.append('\u2103');
        temperatureText.setValue(sb.toString());
        } else {
            temperatureText.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
