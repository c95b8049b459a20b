package com.garleno.cloud.widget;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Detects a drag with one or more fingers. During a drag onMove gets the movement of the focus
 * (the mean of the pointers) since the previous event; onMoveEnd follows when the last finger
 * leaves or the gesture is cancelled.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMoveBegin(MoveGestureDetector detector);

        boolean onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener listener;

    private final PointF focusDelta = new PointF();
    private PointF previousFocus;
    private boolean inProgress;

    public MoveGestureDetector(OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The focus jumps when the pointer count changes, so the next delta starts here.
                previousFocus = getFocus(event);
                focusDelta.set(0, 0);
                if (!inProgress) {
                    inProgress = listener.onMoveBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && previousFocus != null) {
                    PointF focus = getFocus(event);
                    focusDelta.set(focus.x - previousFocus.x, focus.y - previousFocus.y);
                    if (listener.onMove(this)) {
                        previousFocus = focus;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    listener.onMoveEnd(this);
                }
                inProgress = false;
                previousFocus = null;
                focusDelta.set(0, 0);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The movement of the focus since the last handled move.
     */
    public PointF getFocusDelta() {
        return focusDelta;
    }

    private static PointF getFocus(MotionEvent event) {
        // A pointer going up still counts in this event, so it is left out of the mean.
        int skipIndex = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        return count == 0 ? new PointF(event.getX(), event.getY()) : new PointF(sumX / count, sumY / count);
    }
}
