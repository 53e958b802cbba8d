/*
 * A TextView clock configured by a SimpleDateFormat pattern (default "HH:mm") and a Long offset,
 * ticked by a TaskRunnable bound to this view. Constructors start ticking; visibility changes stop
 * or restart it, with running recording which state applies.
 */
package com.callato.widget.ui.view;

import app.clock.TaskRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class MyTextClock extends TextView {

    public SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    public Long offset= 0L;

    public void setFormat(String format) {
        this.format = new SimpleDateFormat(format);
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }


    public MyTextClock(Context context) {
        super(context);
        // Field initializers run before this body, so ticker already exists and running's false
        // initializer cannot overwrite true.
        running = true;
        ticker.run();
    }

    public MyTextClock(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        running = true;
        ticker.run();
    }

    public final TaskRunnable ticker = new TaskRunnable(this, 0);
    public boolean running = false;

    // Pauses ticking while the view is hidden and resumes it once visible again.
    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        TaskRunnable ticker = this.ticker;
        if (isVisible) {
            // The running guard means repeated visible callbacks call run() only once.
            if (!this.running) {
                this.running = true;
                ticker.run();
            }
        } else {
            if (this.running) {
                this.running = false;
                this.removeCallbacks(ticker);
            }

        }
    }
}
