/*
 * Shows the hour labels above or below a schedule row, one TextView per scale tick. init reads the
 * device's 12/24-hour setting, picks the matching horizontal padding and creates the labels.
 * onLayout then centres each label on evenly spaced tick positions across the padded timeline. It
 * uses the same padding as ScheduleIntervalsView, so the labels line up with the interval bars.
 */
package com.garleno.cloud.widget.schedule;

import android.content.Context;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;

public class ScheduleLegendView extends LinearLayout {

    private ScheduleDayWidget.LegendPosition position;
    private boolean is24HourFormat;
    private int horizontalPadding;

    public ScheduleLegendView(Context context) {
        super(context);
    }

    public void init(ScheduleDayWidget.LegendPosition position) {
        this.position = position;
        is24HourFormat = DateFormat.is24HourFormat(getContext());
        horizontalPadding = is24HourFormat ?
                getResources().getDimensionPixelSize(R.dimen.schedule_day_view_horizontal_padding) :
                getResources().getDimensionPixelSize(R.dimen.schedule_day_view_twelve_hours_horizontal_padding);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        // A MATCH_PARENT width makes the parent measure this view at its full width, which
        // onLayout needs in order to spread the labels.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The loop runs SCALE_TIME_INTERVALS_COUNT + 1 times because the ticks mark both ends of
        // every scale interval.
        for (int i = 0 ; i <= ScheduleDayWidget.SCALE_TIME_INTERVALS_COUNT ; i ++) {
            TextView legendTextView = new TextView(getContext());
            CharSequence label = getLegendLabel(i);
            if (!is24HourFormat){
                // In 12-hour mode the label is passed through Html.fromHtml before display;
                // 24-hour labels are shown as plain text.
                label = Html.fromHtml(getLegendLabel(i));
            }
            legendTextView.setText(label);
            float textSize = is24HourFormat ? getResources().getDimension(R.dimen.schedule_day_view_day_text_size) :
                    getResources().getDimension(R.dimen.schedule_day_view_day_twelve_hours_text_size);
            legendTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            legendTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
            addView(legendTextView);
        }
    }

    /**
     * LinearLayout still measures the labels, but their placement is replaced here, with every
     * label at the top of the view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();
        int width = r - l;
        int offset = horizontalPadding;
        int timelineWidth = width - 2 * offset;
        // Integer division drops any remainder, so the last label can sit a few pixels left of the
        // timeline end.
        int gap = timelineWidth / ScheduleDayWidget.SCALE_TIME_INTERVALS_COUNT;

        for(int i = 0 ; i < childCount ; i ++){

            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int halfWidth = childWidth / 2;
            int centerPosition = offset;

            // Only the right edge is checked: a label that would extend past the view is shifted
            // left so its right edge meets the view's edge.
            if (centerPosition + halfWidth > width) {
                centerPosition = width - halfWidth;
            }

            child.layout(centerPosition - halfWidth, 0, centerPosition + halfWidth, child.getMeasuredHeight());
            offset  += gap;
        }
    }

    public ScheduleDayWidget.LegendPosition getPosition() {
        return position;
    }

    /**
     * Each step is six hours. In 12-hour mode indexes 0 to 4 give 12 AM, 6 AM, 12 PM, 6 PM, 12 AM;
     * in 24-hour mode index 3 gives 18.
     */
    private String getLegendLabel(int position) {
        if (is24HourFormat) {
            return Integer.toString(position * 6);
        } else {
            String postfix = position >= 2 && position != 4 ? "PM" : "AM";
            String number = position % 2 == 0 ? "12" : "6";
            return String.format("%s %s", number, postfix);
        }
    }
}
