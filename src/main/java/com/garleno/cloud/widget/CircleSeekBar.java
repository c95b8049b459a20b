package com.garleno.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round seek bar of the circle_seek_bar_control layout. No screen sets its value today, so
 * it only takes its place in the layout.
 */
public class CircleSeekBar extends View {

    public CircleSeekBar(Context context) {
        super(context);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
