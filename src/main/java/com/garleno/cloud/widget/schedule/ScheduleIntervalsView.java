/*
 * Builds and lays out one day's schedule row: an optional legend above or below, a time scale, and
 * one bar per interval. init stores the day's settings and creates the children in a fixed order,
 * which is also their drawing order. onMeasure sizes the row from dimension resources and then
 * measures every child. onLayout places each child, putting interval bars along a timeline that is
 * inset by a horizontal padding chosen by the device's 12- or 24-hour setting. ScheduleLegendView
 * picks the same padding, so its labels line up with the bars.
 */
package com.garleno.cloud.widget.schedule;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;

import java.util.List;
import java.util.Map;

public class ScheduleIntervalsView extends ViewGroup {

    private static final String TAG = ScheduleIntervalsView.class.getSimpleName();

    private WeekDay weekDay;
    private List<ScheduleIntervalGeneral> intervalsData;
    private boolean wholeDaySelected;
    /**
     * Must be set by init before measuring, because onMeasure switches on it and a switch on a
     * null enum throws.
     */
    private ScheduleDayWidget.LegendPosition position;
    private boolean smartOffEnabled;
    private boolean smartOnEnabled;
    private boolean useSmartSchedule;

    public ScheduleIntervalsView(Context context) {
        super(context);
    }

    public void init(WeekDay weekDay, List<ScheduleIntervalGeneral> intervalsData, boolean wholeDaySelected,
                     ScheduleDayWidget.LegendPosition position, boolean smartOffEnabled, boolean smartOnEnabled, boolean useSmartSchedule) {
        this.weekDay = weekDay;
        this.intervalsData = intervalsData;
        this.wholeDaySelected = wholeDaySelected;
        this.position = position;
        this.smartOffEnabled = smartOffEnabled;
        this.smartOnEnabled = smartOnEnabled;
        this.useSmartSchedule = useSmartSchedule;
        initViews();
    }

    /**
     * Children are added in this order: the TOP legend if any, the scale, the BOTTOM legend if
     * any, then the interval bars. A ViewGroup draws children in index order by default, so later
     * bars paint over earlier ones.
     */
    private void initViews(){
        if (position == ScheduleDayWidget.LegendPosition.TOP) {
            ScheduleLegendView legendView = new ScheduleLegendView(getContext());
            legendView.init(ScheduleDayWidget.LegendPosition.TOP);
            addView(legendView);
        }
        ScheduleDayScaleView scaleView = new ScheduleDayScaleView(getContext());
        scaleView.init();
        addView(scaleView);
        if (position == ScheduleDayWidget.LegendPosition.BOTTOM) {
            ScheduleLegendView legendView = new ScheduleLegendView(getContext());
            legendView.init(ScheduleDayWidget.LegendPosition.BOTTOM);
            addView(legendView);
        }
        Map<ScheduleIntervalType, List<ScheduleIntervalGeneral>> intervalsByType = null;
        if (intervalsData != null) {
            // Intervals with a null type are grouped as USER, so they are drawn as ordinary bars.
            intervalsByType = Stream.of(intervalsData).collect(Collectors.groupingBy(item -> item.getType() != null ? item.getType() : ScheduleIntervalType.USER));
        }
        // A whole-day selection replaces all USER intervals with a single full-width bar. SMART_ON
        // and SMART_OFF bars are still added after it, so they paint on top of it.
        if (wholeDaySelected) {
            ScheduleIntervalView intervalView = new ScheduleIntervalView(getContext());
            intervalView.init(useSmartSchedule);
            addView(intervalView);
        } else {
            if (intervalsByType != null && intervalsByType.get(ScheduleIntervalType.USER) != null) {
                addIntervalViews(intervalsByType.get(ScheduleIntervalType.USER));
            }
        }
        // Smart bars are added after user bars so they paint above them, and SMART_OFF bars are
        // added last of all.
        if (intervalsByType != null && intervalsByType.get(ScheduleIntervalType.SMART_ON) != null) {
            addIntervalViews(intervalsByType.get(ScheduleIntervalType.SMART_ON));
        }
        if (intervalsByType != null && intervalsByType.get(ScheduleIntervalType.SMART_OFF) != null) {
            addIntervalViews(intervalsByType.get(ScheduleIntervalType.SMART_OFF));
        }
    }

    /**
     * Each interval gets its own view and bars are never merged, so overlapping intervals overlap
     * on screen.
     */
    private void addIntervalViews(List<ScheduleIntervalGeneral> intervals) {
        for (ScheduleIntervalGeneral interval : intervals) {
            ScheduleIntervalView intervalView = new ScheduleIntervalView(getContext());
            intervalView.init(interval, useSmartSchedule);
            addView(intervalView);
        }
    }

    public boolean isSmartOnEnabled() {
        return smartOnEnabled;
    }

    public void setSmartOnEnabled(boolean smartOnEnabled) {
        this.smartOnEnabled = smartOnEnabled;
    }

    public boolean isSmartOffEnabled() {
        return smartOffEnabled;
    }

    public void setSmartOffEnabled(boolean smartOffEnabled) {
        this.smartOffEnabled = smartOffEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The width always follows the spec's size, whatever its mode.
        int desiredWidth = widthSize;
        int desiredHeight = getResources().getDimensionPixelSize(R.dimen.schedule_day_view_height);

        // Height starts from the day-view dimension. AT_MOST caps it, EXACTLY replaces it and
        // UNSPECIFIED keeps it. For example, AT_MOST 100 with a 120 dimension gives 100.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                desiredHeight = Math.min(heightSize, desiredHeight);
                break;
            case MeasureSpec.EXACTLY:
                desiredHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        // Legend room is added after the mode check, so the result can exceed an EXACTLY or
        // AT_MOST height: 100 plus a 30 px legend measures 130.
        switch (position){
            case TOP:
            case BOTTOM:
                desiredHeight += getResources().getDimensionPixelSize(R.dimen.schedule_day_view_legend_height);
                break;
            default:
                break;
        }
        setMeasuredDimension(desiredWidth, desiredHeight);
        measureViews(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Children added without layout params get the ViewGroup defaults, which are WRAP_CONTENT in
     * both directions, so interval bars take the getChildMeasureSpec path. The legend sets a
     * MATCH_PARENT width itself.
     */
    private void measureViews(int widthMeasureSpec, int heightMeasureSpec){
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams childLayoutParams = child.getLayoutParams();
            int childWidthMeasureSpec;
            int childHeightMeasureSpec;

            // MATCH_PARENT children get this view's final measured size exactly, which includes
            // the legend height, rather than the incoming spec.
            if (childLayoutParams.width == LayoutParams.MATCH_PARENT) {
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            } else {
                childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, 0, childLayoutParams.width);
            }

            if (childLayoutParams.height == LayoutParams.MATCH_PARENT) {
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            } else {
                childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, 0, childLayoutParams.height);
            }
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }

    /**
     * Vertical placement uses resource dimensions rather than the measured height. The interval
     * band therefore always sits in the day-view height from the top, or just below the legend
     * when the legend is on top, however the row was measured.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width = r - l;
        int offset;
        if (DateFormat.is24HourFormat(getContext())){
            offset = getResources().getDimensionPixelSize(R.dimen.schedule_day_view_horizontal_padding);
        } else {
            offset = getResources().getDimensionPixelSize(R.dimen.schedule_day_view_twelve_hours_horizontal_padding);
        }
        // Example: a width of 500 with an offset of 20 gives a 460 px timeline. Bar positions are
        // computed on that timeline and then shifted right by the offset.
        int timelineWidth = width - 2 * offset;
        for(int i = 0 ; i < childCount ; i ++){
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childLeftPosition = 0;
            int childTopPosition = 0;

            if (child instanceof ScheduleDayScaleView && position == ScheduleDayWidget.LegendPosition.TOP) {
                childTopPosition = getResources().getDimensionPixelSize(R.dimen.schedule_day_view_legend_height);
            }

            if (child instanceof ScheduleIntervalView){
                ScheduleIntervalView intervalView = (ScheduleIntervalView) child;
                // The bar's measured width is replaced by one recomputed from the padded timeline,
                // so the bar matches the scale.
                childWidth = intervalView.getWidth(timelineWidth);
                childLeftPosition = intervalView.getLeft(timelineWidth);
                childLeftPosition += offset;
                // Centres the bar vertically in the day-view band: a 40 px band with a 10 px bar
                // gives a top of 15, plus the legend height when the legend is on top.
                childTopPosition += (getResources().getDimensionPixelSize(R.dimen.schedule_day_view_height) -
                        getResources().getDimensionPixelSize(R.dimen.schedule_day_view_interval_height)) / 2;
                if (position == ScheduleDayWidget.LegendPosition.TOP) {
                    childTopPosition += getResources().getDimensionPixelSize(R.dimen.schedule_day_view_legend_height);
                }
            }

            // Places the bottom legend so its bottom edge sits at day height plus legend height,
            // the bottom of the space onMeasure reserved.
            if (child instanceof ScheduleLegendView && position == ScheduleDayWidget.LegendPosition.BOTTOM) {
                childTopPosition = getResources().getDimensionPixelSize(R.dimen.schedule_day_view_height);
                childTopPosition += getResources().getDimensionPixelSize(R.dimen.schedule_day_view_legend_height);
                childTopPosition -= child.getMeasuredHeight();
            }

            // Keeps each child inside the row: a 40 px child starting at 480 in a 500 px row is
            // pulled back to 460, and a negative start becomes 0.
            if (childLeftPosition + childWidth > width) {
                childLeftPosition = width - childWidth;
            } else if (childLeftPosition < 0) {
                childLeftPosition = 0;
            }
            child.layout(childLeftPosition, childTopPosition, childLeftPosition + childWidth, childTopPosition + child.getMeasuredHeight());
        }
    }

}
