/*
 * Draws one schedule interval as a coloured or textured bar whose width and left position are
 * derived from minutes of the day. A caller first calls one of the init overloads, which store
 * either the interval or the whole-day flag and then pick the background. The parent then measures
 * the view and asks getWidth and getLeft for its horizontal placement against a timeline width.
 * Every minute-to-pixel conversion goes through ScheduleDayWidgetUtil.getIntervalViewSize.
 */
package com.garleno.cloud.widget.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;

@SuppressWarnings("ConstantConditions")
public class ScheduleIntervalView extends View {

    private static final long MINUTES_PER_DAY = 1440L;

    /**
     * Null until the interval overload of init runs; the whole-day overload leaves it untouched.
     */
    private ScheduleIntervalGeneral intervalData;
    private boolean wholeDaySelected;
    private boolean useSmartSchedule;

    public ScheduleIntervalView(Context context) {
        this(context, null);
    }

    public ScheduleIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Textures apply only when smart scheduling is on and the interval's type is SMART_ON or
     * SMART_OFF. Every other case gets the plain interval colour, including whole-day bars with no
     * interval. requestLayout follows because a newly set interval changes the measured width.
     */
    private void initViews() {
        if (useSmartSchedule && intervalData != null) {
            if (intervalData.getType() == ScheduleIntervalType.SMART_ON) {
                setBackgroundResource(R.drawable.schedule_smart_on_texture);
            } else if (intervalData.getType() == ScheduleIntervalType.SMART_OFF) {
                setBackgroundResource(R.drawable.schedule_smart_off_texture);
            } else {
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.schedule_interval_color));
            }
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.schedule_interval_color));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int desiredWidth = 0;
        int desiredHeight = 0;

        // Unless the view is whole-day, this branch reads intervalData, so the interval overload
        // of init must run before the view is measured.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                if (wholeDaySelected) {
                    desiredWidth = widthSize;
                } else {
                    // an end time of 0 means the interval lasts until midnight
                    long minutes = intervalData.getEndTimeInMinutes() == 0 ? MINUTES_PER_DAY - intervalData.getStartTimeInMinutes() :
                            intervalData.getEndTimeInMinutes() - intervalData.getStartTimeInMinutes();
                    // For start 1320 and end 0 the duration is 1440 - 1320 = 120 minutes; for
                    // start 480 and end 600 it is also 120.
                    desiredWidth = ScheduleDayWidgetUtil.getIntervalViewSize(widthSize, minutes);
                }
                break;
            case MeasureSpec.EXACTLY:
                desiredWidth = widthSize;
                break;
        }

        // Every height mode yields the same fixed interval height, so the parent's height
        // constraint has no effect.
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED :
            case MeasureSpec.AT_MOST :
            case MeasureSpec.EXACTLY :
                //noinspection SuspiciousNameCombination
                desiredHeight = getResources().getDimensionPixelSize(R.dimen.schedule_day_view_interval_height);
                break;
        }

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    public void init(ScheduleIntervalGeneral intervalData, boolean useSmartSchedule) {
        this.intervalData = intervalData;
        this.useSmartSchedule = useSmartSchedule;
        initViews();
    }

    /**
     * Marks the bar as spanning the whole timeline; nothing here resets wholeDaySelected, so later
     * calls leave this view whole-day.
     */
    public void init(boolean useSmartSchedule) {
        this.useSmartSchedule = useSmartSchedule;
        this.wholeDaySelected = true;
        initViews();
    }

    /**
     * Repeats the width math from onMeasure, but against the timeline width the parent passes,
     * which excludes the parent's horizontal padding. A view that is not whole-day and has no
     * interval reports 0.
     */
    public int getWidth(int timelineWidth){
        if (wholeDaySelected){
            return timelineWidth;
        } else {
            if (intervalData == null) {
                return 0;
            } else {
                long minutes = intervalData.getEndTimeInMinutes() == 0 ? MINUTES_PER_DAY - intervalData.getStartTimeInMinutes() :
                        intervalData.getEndTimeInMinutes() - intervalData.getStartTimeInMinutes();
                return ScheduleDayWidgetUtil.getIntervalViewSize(timelineWidth, minutes);
            }
        }
    }

    /**
     * This is an offset from the timeline start, not from the parent's edge; the parent adds its
     * padding. Whole-day views normally have no interval, so they start at 0.
     */
    public int getLeft(int timelineWidth){
        if (intervalData == null) return 0;
        return ScheduleDayWidgetUtil.getIntervalViewSize(timelineWidth, intervalData.getStartTimeInMinutes());
    }
}
