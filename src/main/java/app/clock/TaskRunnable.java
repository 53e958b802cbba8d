/*
 * Runs one of two jobs chosen by kind. Kind 0 treats target as a MyTextClock, redraws its offset
 * time and reposts itself every 20 ms. Kind 2 lowers the current thread's priority, then runs
 * target as a Runnable. Other kinds do nothing.
 */
package app.clock;

import com.callato.widget.ui.view.MyTextClock;

import app.collections.GeneralTool;

import java.text.Format;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Refresh the clock text and schedule the next tick.
                MyTextClock clock = (MyTextClock) this.target;
                // Clearing pending posts first keeps a single 20 ms chain, even if run is called
                // again while one is queued.
                clock.removeCallbacks(this);
                Format format = clock.format;
                long time = System.currentTimeMillis() + GeneralTool.timeOffset;
                Long offset = clock.offset;
                String formattedDate = format.format(Long.valueOf(offset.longValue() + time));
                clock.setText(formattedDate);
                clock.setContentDescription(formattedDate);
                clock.postDelayed(this, 20L);
                return;
            case 2:
                android.os.Process.setThreadPriority(10);
                Runnable r = (Runnable) this.target;
                r.run();
                return;
            default:
        }
    }
}
