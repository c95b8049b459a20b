/*
 * Text view with the same delayed long-press rule as LongPressImageView: the first move event
 * schedules the listener call after the timeout, and any other touch event removes it. It uses
 * that class's listener interface rather than declaring its own.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.garleno.cloud.util.SLog;

public class LongPressTextView extends AppCompatTextView {
    private static final String TAG = "LongPressImageView";

    private static final long DEFAULT_TIMEOUT = 10000L;

    /**
     * Ten seconds by default. setTimeout only affects timers started afterwards.
     */
    private long timeout = DEFAULT_TIMEOUT;
    private LongPressImageView.OnLongPressListener onLongPressListener;
    private boolean timeCountStarted;

    public LongPressTextView(Context context) {
        super(context);
        // Clickable and focusable so the base class consumes the down event and the move events
        // that start the timer follow it.
        setFocusable(true);
        setClickable(true);
    }

    public LongPressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
    }

    public LongPressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unmasked action: another finger's down or up counts as a non-move event and cancels the
        // timer.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!timeCountStarted) {
                SLog.d(TAG, "time count started");
                timeCountStarted = true;
                // The flag keeps later move events from posting the task again.
                getHandler().postDelayed(longClicker, timeout);
            }
        } else {
            SLog.d(TAG, "remove callbacks");
            timeCountStarted = false;
            getHandler().removeCallbacks(longClicker);
        }
        return super.onTouchEvent(event);
    }

    protected final Runnable longClicker = new Runnable() {
        @Override
        public void run() {
            // Checked when the task fires, not when the timer starts.
            if (onLongPressListener != null) {
                SLog.d(TAG, "onLongPressListener fired");
                onLongPressListener.onLongPress();
            }
        }
    };

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setOnLongPressListener(LongPressImageView.OnLongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }
}
