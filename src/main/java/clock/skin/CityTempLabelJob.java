/*
 * Turns the current values of a location state and a weather state into one line of text and
 * stores it in a mutable label state. create builds a new instance around the same three holders
 * and invoke runs invokeSuspend on that instance, so all instances share those holders. Each run
 * reads both inputs afresh and overwrites the label.
 */
package clock.skin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.location.Location;
import app.weather.WeatherResponse;

public final class CityTempLabelJob extends S0.j_2 implements a1.e_2 {
    public final State $location;
    public final MutableState $skinWeatherText;
    public final State $weatherData;

    /**
     * Parameters arrive as location, weather, label, which differs from the field order; create
     * passes them back in that same order.
     */
    public CityTempLabelJob(State locationState, State weatherState, MutableState labelState, Q0.e_2 continuation) {
        super(2, continuation);
        this.$location = locationState;
        this.$weatherData = weatherState;
        this.$skinWeatherText = labelState;
    }

    @Override
    public final Q0.e_2 create(Object obj, Q0.e_2 continuation) {
        State weatherState = this.$weatherData;
        MutableState labelState = this.$skinWeatherText;
        return new CityTempLabelJob(this.$location, weatherState, labelState, continuation);
    }

    /**
     * The work is done by the copy that create returns, not by this instance, and the result is
     * always M0.n_2.a whatever the label became.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CityTempLabelJob instance = (CityTempLabelJob) create((k1.A_2) obj, (Q0.e_2) obj2);
        M0.n_2 unit = M0.n_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R0.a_2 suspended = R0.a_2.COROUTINE_SUSPENDED;
        a.a_2.s(obj);
        State locationState = this.$location;
        Location value = (Location) locationState.getValue();
        MutableState labelState = this.$skinWeatherText;
        String obj3 = null;
        // Assigned only in the second test of the condition below, which runs only when the
        // location is non-null; the else branch may read it because reaching else means that test
        // ran.
        State weatherState;
        // Label is "<city> <weather> <degree>℃"; cleared while location or weather is missing
        if (value == null || (WeatherResponse) (weatherState = this.$weatherData).getValue() == null) {
            labelState.setValue(null);
        } else {
            StringBuilder sb = new StringBuilder();
            Location currentLocation = (Location) locationState.getValue();
            sb.append(currentLocation != null ? currentLocation.city : null).append(' ');
            WeatherResponse currentWeather = (WeatherResponse) weatherState.getValue();
            String str = null;
            if (currentWeather != null) {
                WeatherResponse.WeatherData data = currentWeather.getData();
                if (data != null) {
                    WeatherResponse.WeatherData.Observation observe = data.getObserve();
                    if (observe != null) {
                        str = observe.getWeather();
                    }
                }
            }
            // A null weather text is appended by StringBuilder as the letters null, followed by
            // the space.
            sb.append(str).append(' ');
            WeatherResponse weatherResponse = (WeatherResponse) weatherState.getValue();
            if (weatherResponse != null) {
                WeatherResponse.WeatherData data2 = weatherResponse.getData();
                if (data2 != null) {
                    WeatherResponse.WeatherData.Observation observe2 = data2.getObserve();
                    if (observe2 != null) {
                        obj3 = observe2.getDegree();
                    }
                }
            }
            // Char 8451 is U+2103. With city Lyon, weather Rain and degree 12 the label becomes
            // "Lyon Rain 12℃".
            sb.append(obj3).append((char) 8451);
            labelState.setValue(sb.toString());
        }
        return M0.n_2.a;
    }
}
