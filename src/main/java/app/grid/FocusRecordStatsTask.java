/*
 * Runs as a coroutine body that makes one pass over a list of focus records and publishes the
 * totals to FocusRecordViewModel. Calling invoke goes through create, which builds a fresh
 * instance carrying the same records, owner, date format and today string but bound to the new
 * continuation, then runs invokeSuspend with Unit. invokeSuspend looks up the view model through
 * the owner and fixes the current Monday-to-Monday window. It then folds every record into
 * weekday, today, total, distinct-day and status counters and posts each figure. It never
 * suspends, so everything finishes within one call.
 */
package app.grid;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.callato.widget.ui.activity.viewmodel.FocusRecordViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.location.FocusState;
import entity.FocusRecord;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fills the records page's figures from all focus records (MultiActionLambda case 3 posts the count
 * and the longest): this week's minutes per weekday (一 … 日), today's minutes (records whose
 * start formats as today), all minutes, the days with a record, and the finished (END) and given-up
 * (STOP) counts.
 */
public final class FocusRecordStatsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Labels are in Monday-first order, so index i here matches weekdayMillis[i] and each map key
     * lands on its computed slot.
     */
    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};
    public final List<?> records;
    public final ViewModelStoreOwner owner;
    public final SimpleDateFormat dayFormat;
    public final String today;

    public FocusRecordStatsTask(List<?> records, ViewModelStoreOwner owner, SimpleDateFormat dayFormat, String today, Continuation continuation) {
        // 2 is the lambda's arity, matching the two arguments of Function2.
        super(2, continuation);
        this.records = records;
        this.owner = owner;
        this.dayFormat = dayFormat;
        this.today = today;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only selects create's signature and is not stored, so each invocation
        // runs on its own instance.
        return ((FocusRecordStatsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FocusRecordStatsTask(records, owner, dayFormat, today, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FocusRecordViewModel model = new ViewModelProvider(owner).get(FocusRecordViewModel.class);
        // This week runs from Monday 00:00 of today's week.
        Calendar week = Calendar.getInstance();
        // Monday must be the first day before DAY_OF_WEEK is set, so that a Sunday belongs to the
        // week that began six days earlier; on a Sunday the window still starts on the past
        // Monday.
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.HOUR_OF_DAY, 0);
        week.set(Calendar.MINUTE, 0);
        week.set(Calendar.SECOND, 0);
        week.set(Calendar.MILLISECOND, 0);
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long weekStart = week.getTimeInMillis();
        // Adding calendar days rather than 7 × 24 hours keeps the end at Monday 00:00 even across
        // a daylight-saving shift, and the end is exclusive.
        week.add(Calendar.DAY_OF_MONTH, 7);
        long weekEnd = week.getTimeInMillis();

        long[] weekdayMillis = new long[7];
        long todayMillis = 0, totalMillis = 0;
        int finished = 0, givenUp = 0;
        Set<String> days = new HashSet<>();
        Calendar day = Calendar.getInstance();
        for (Object item : records) {
            FocusRecord record = (FocusRecord) item;
            String date = dayFormat.format(record.getStartTime());
            days.add(date);
            totalMillis += record.getDuration();
            if (date.equals(today)) todayMillis += record.getDuration();
            if (record.getStartTime() >= weekStart && record.getStartTime() < weekEnd) {
                // Example: a Wednesday start gives DAY_OF_WEEK 4 and (4 + 5) % 7 = 2, the third
                // slot; a Sunday gives (1 + 5) % 7 = 6, the last.
                day.setTimeInMillis(record.getStartTime());
                // Calendar counts Sunday as 1 and Monday as 2; the chart starts at Monday.
                weekdayMillis[(day.get(Calendar.DAY_OF_WEEK) + 5) % 7] += record.getDuration();
            }
            // Status is an int compared with enum ordinals, so the order of FocusState's constants
            // matters. Records in other states add minutes but count toward neither total.
            if (record.getStatus() == FocusState.END.ordinal()) finished++;
            if (record.getStatus() == FocusState.STOP.ordinal()) givenUp++;
        }

        LinkedHashMap<String, Integer> minutes = new LinkedHashMap<>();
        // Each weekday is truncated only after summing, so 90 s on a Monday shows as 1 minute and
        // 59 s as 0.
        for (int i = 0; i < 7; i++) minutes.put(WEEKDAYS[i], (int) (weekdayMillis[i] / 60000));
        model.monday.postValue(minutes.get("一"));
        model.tuesday.postValue(minutes.get("二"));
        model.wednesday.postValue(minutes.get("三"));
        model.thursday.postValue(minutes.get("四"));
        model.friday.postValue(minutes.get("五"));
        model.saturday.postValue(minutes.get("六"));
        model.sunday.postValue(minutes.get("日"));
        model.weekdayCounts.postValue(minutes);
        model.todayMinutes.postValue((int) (todayMillis / 60000));
        model.totalMinutes.postValue((int) (totalMillis / 60000));
        // dayCount spans all records, not only this week.
        model.dayCount.postValue(days.size());
        model.finishCount.postValue(finished);
        model.failCount.postValue(givenUp);
        return Unit.INSTANCE;
    }
}
