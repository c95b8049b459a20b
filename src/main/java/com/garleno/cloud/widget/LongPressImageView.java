/*
 * Image view that calls a listener once a touch has kept moving for a set time. The first move
 * event posts a delayed task on the view's handler, and any other event removes it. The task
 * therefore fires only if no down, up or cancel event arrives before the timeout.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.garleno.cloud.util.SLog;

public class LongPressImageView extends AppCompatImageView {
    private static final String TAG = "LongPressImageView";

    /**
     * Ten seconds, in milliseconds.
     */
    private static final long DEFAULT_TIMEOUT = 10000L;

    private long timeout = DEFAULT_TIMEOUT;
    private OnLongPressListener onLongPressListener;
    private boolean timeCountStarted;

    public LongPressImageView(Context context) {
        super(context);
        // Clickable so the base touch handling takes the down event and the later move events keep
        // arriving.
        setFocusable(true);
        setClickable(true);
    }

    public LongPressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
    }

    public LongPressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so a second finger's down or up also lands in the else branch
        // and cancels the timer.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!timeCountStarted) {
                SLog.d(TAG, "time count started");
                timeCountStarted = true;
                // The flag stops later moves from reposting the task. The delay is the timeout as
                // it stands at this moment.
                getHandler().postDelayed(longClicker, timeout);
            }
        } else {
            SLog.d(TAG, "remove callbacks");
            timeCountStarted = false;
            getHandler().removeCallbacks(longClicker);
        }
        // Every event still reaches the base class, so clicks keep working.
        return super.onTouchEvent(event);
    }

    protected final Runnable longClicker = new Runnable() {
        @Override
        public void run() {
            // The listener is read when the task runs, so one set after the timer started is still
            // used.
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

    public void setOnLongPressListener(OnLongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }

    public interface OnLongPressListener {
        void onLongPress();
    }
}
