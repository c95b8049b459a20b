/*
 * Decides whether a pull may start a refresh by finding the first AbsListView among its
 * descendants and asking whether that list can still scroll up. When there is no such list, or it
 * is not shown, the superclass decision based on the direct child is used.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout whose list may sit deeper than its direct child: a pull starts a refresh
 * only when that list is scrolled to its top.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        AbsListView list = findList(this);
        if (list != null && list.isShown()) {
            // -1 asks about scrolling towards the top; true means the list is not at its top yet,
            // so no refresh starts.
            return list.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    /**
     * Depth-first in child order, so a list nested in an earlier child is found before a list that
     * is a later direct child; returns null when there is none.
     */
    private AbsListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
