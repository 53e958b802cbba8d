/*
 * Exposes the saved city as LiveData. At construction it reads the JSON stored under "location",
 * parses it with Gson into a Location and keeps only its city field. The value is read once;
 * nothing in this class updates it afterwards, so a later change to the stored location is not
 * seen until a new instance is built.
 */
package com.callato.widget.ui.activity.viewmodel;

import app.util.PrefsStore;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callato.widget.AppGlobals;
import com.google.gson.Gson;

import app.location.Location;

@StabilityInferred(parameters = 0)
public final class UserViewModel extends ViewModel {
    public final MutableLiveData<String> location;

    public UserViewModel() throws Exception {
        Gson gson = new Gson();
        // The shared store must be set first, or construction throws.
        PrefsStore prefsStore = AppGlobals.prefsStore;
        if (prefsStore == null) {
            throw new Exception("not init");
        }
        String json = prefsStore.getString("location");
        // Gson returns null for null input, leaving city null. Malformed JSON throws and aborts
        // construction.
        Location value = gson.fromJson(json, Location.class);
        String city = null;
        if (value != null) {
            city = value.city;
        }
        location = new MutableLiveData<>(city);
    }
}
