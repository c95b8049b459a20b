/*
 * Keeps the drawer from intercepting a touch whose raw point falls inside the visible area of one
 * chosen child, and leaves every other touch to DrawerLayout's own swipe handling. The child is
 * looked up by id on each intercept call, so it may be added or replaced after the id is set.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that leaves touches inside one child (set by id) to that child, so a horizontally
 * scrolling list in the drawer is not taken for a drawer swipe.
 */
public class AllowChildInterceptTouchEventDrawerLayout extends DrawerLayout {

    /**
     * View.NO_ID means no child is exempt, so every event goes straight to DrawerLayout.
     */
    private int interceptTouchEventChildId = View.NO_ID;

    /**
     * Reused across events and refilled by getGlobalVisibleRect on each check.
     */
    private final Rect childRect = new Rect();

    public AllowChildInterceptTouchEventDrawerLayout(Context context) {
        super(context);
    }

    public AllowChildInterceptTouchEventDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllowChildInterceptTouchEventDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInterceptTouchEventChildId(int id) {
        this.interceptTouchEventChildId = id;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A missing or hidden child is not exempt, and the event falls through to the superclass.
        if (interceptTouchEventChildId != View.NO_ID) {
            View child = findViewById(interceptTouchEventChildId);
            if (child != null && child.isShown()) {
                child.getGlobalVisibleRect(childRect);
                if (childRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
