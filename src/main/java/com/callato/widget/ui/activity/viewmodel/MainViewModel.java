/*
 * Holds the main screen's state in LiveData. enabled starts false, and clockUid starts as the
 * shared store's value under "clockUid". The store is read only at construction, and MainActivity
 * rewrites clockUid in onResume so that later picks reach the screen.
 */
package com.callato.widget.ui.activity.viewmodel;

import app.util.PrefsStore;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callato.widget.AppGlobals;

@StabilityInferred(parameters = 0)
public final class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> enabled;
    //当前计时的uid
    public final MutableLiveData<String> clockUid;

    public MainViewModel() throws Exception {
        enabled = new MutableLiveData<>(false);
        // The shared store must be set before this ViewModel is created. If it is not,
        // construction throws and the ViewModel cannot be built.
        PrefsStore prefsStore = AppGlobals.prefsStore;
        if (prefsStore == null) {
            throw new Exception("not init");
        }
        // The uid is whatever the store returns for this key, and it may be absent.
        String uid = prefsStore.getString("clockUid");
        clockUid = new MutableLiveData<>(uid);
    }
}
