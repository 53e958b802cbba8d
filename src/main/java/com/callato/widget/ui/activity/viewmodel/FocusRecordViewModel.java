/*
 * Holds the focus-record statistics as observable values, each starting at zero. There is one
 * counter per weekday, a map from weekday labels to counts, and the summary figures. The
 * constructor fills the map in Monday-to-Sunday order with single-character Chinese labels. The
 * map and the seven weekday fields are separate LiveData values, so updating one does not change
 * the other.
 */
package com.callato.widget.ui.activity.viewmodel;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

@StabilityInferred(parameters = 0)
public final class FocusRecordViewModel extends ViewModel {
    public final MutableLiveData<Integer> monday = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> tuesday = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> wednesday = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> thursday = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> friday = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> saturday = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> sunday = new MutableLiveData<>(0);
    public final MutableLiveData<Map<String, Integer>> weekdayCounts;
    /** The records page's figures: how many records, the longest and today's / all minutes, on how many days, finished and given up. */
    public final MutableLiveData<Integer> recordCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> longestMinutes = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> todayMinutes = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> totalMinutes = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> dayCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> finishCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> failCount = new MutableLiveData<>(0);

    public FocusRecordViewModel() {
        Pair[] weekdays = {
                new Pair<>("一", 0),
                new Pair<>("二", 0),
                new Pair<>("三", 0),
                new Pair<>("四", 0),
                new Pair<>("五", 0),
                new Pair<>("六", 0),
                new Pair<>("日", 0)
        };
        // mapCapacity(7) sizes the map so that seven entries fit without rehashing. LinkedHashMap
        // keeps insertion order, so iteration yields 一 first and 日 last.
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>(MapsKt.mapCapacity(7));
        // Each Pair's first value becomes a key and its second, 0, the count. Keys are distinct,
        // so the map ends with seven entries.
        MapsKt.putAll(counts, weekdays);
        weekdayCounts = new MutableLiveData<>(counts);
    }
}
