/*
 * Holds the weather and location that the clock skins show and keeps the weather current. It asks
 * WeatherRequest to load once on creation and again each time the shared preferences key
 * "location" changes. The listener is registered on construction and removed in onCleared, in both
 * cases only when AppGlobals.prefsStore is set.
 */
package com.callato.widget.model.clock;

import androidx.compose.runtime.internal.StabilityInferred;
import app.location.Location;
import app.weather.WeatherResponse;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.content.SharedPreferences;
import app.util.PrefsStore;
import app.weather.WeatherRequest;
import com.callato.widget.AppGlobals;

@StabilityInferred(parameters = 0)
public final class ClockModel extends ViewModel {
    /**
     * Both values start as null, so observers must cope with null until something posts a value.
     */
    public final MutableLiveData<WeatherResponse> weather = new MutableLiveData<>(null);
    public final MutableLiveData<Location> location = new MutableLiveData<>(null);

    /** Loads the weather again whenever the city picker stores another location. */
    private final SharedPreferences.OnSharedPreferenceChangeListener locationListener = (prefs, key) -> {
        if ("location".equals(key)) WeatherRequest.load(this);
    };

    /** The skins show the stored location's weather as soon as they are drawn. */
    public ClockModel() {
        WeatherRequest.load(this);
        PrefsStore store = AppGlobals.prefsStore;
        // Without a PrefsStore, the weather loads only once here and does not follow later
        // location changes.
        if (store != null) store.getPrefs().registerOnSharedPreferenceChangeListener(locationListener);
    }

    @Override
    protected void onCleared() {
        PrefsStore store = AppGlobals.prefsStore;
        if (store != null) store.getPrefs().unregisterOnSharedPreferenceChangeListener(locationListener);
    }
}
