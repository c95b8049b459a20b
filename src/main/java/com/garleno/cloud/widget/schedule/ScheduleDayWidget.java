/*
 * Shows one weekday row of a schedule: an optional day part with a switch, the localized day name
 * and a smart-status text, followed by a ScheduleIntervalsView for that day's intervals. The long
 * init stores every setting in fields, then initViews rebuilds the children from them and
 * setListeners sends row clicks and switch changes to the registered listener. The short init is a
 * preset for that call. The smart on/off setters update both the intervals view and the status
 * text, so they need init to have run first.
 */
package com.garleno.cloud.widget.schedule;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;

import java.util.List;

public class ScheduleDayWidget extends LinearLayout {

    /**
     * Number of equal time parts on the day scale; ScheduleDayScaleView draws one more line than
     * this.
     */
    public static final int SCALE_TIME_INTERVALS_COUNT = 4;

    public enum LegendPosition {
        TOP, BOTTOM, NONE
    }

    private WeekDay weekDay;

    private boolean enabled;

    private boolean showDayPart;

    private boolean wholeDaySelected;

    private boolean useSmartSchedule;

    private boolean smartOnEnabled;

    private boolean smartOffEnabled;

    private List<ScheduleIntervalGeneral> intervalsData;

    private LegendPosition position;

    private ScheduleIntervalsView intervalsView;

    private ScheduleDayClickListener clickListener;

    @BindView(R.id.schedule_day_switch)
    SwitchCompat onSwitch;

    @BindView(R.id.schedule_day_text_view)
    TextView dayTextView;

    @BindView(R.id.schedule_day_smart_status)
    TextView smartStatus;

    public ScheduleDayWidget(Context context) {
        super(context);
    }

    public void initViews(boolean showDayPart, boolean showDaySwitch) {
        // Clears earlier children so a repeated init rebuilds the row instead of stacking views.
        removeAllViews();
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With the legend below, children align to the top; with TOP or NONE they align to the
        // bottom.
        setGravity(position == LegendPosition.BOTTOM ? Gravity.TOP : Gravity.BOTTOM);
        if (showDayPart) {
            View partView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_day_view_part, this, false);
            addView(partView);
            // Binding against the inflated part fills onSwitch, dayTextView and smartStatus; when
            // the day part is skipped, this call binds none of them.
            ButterKnife.bind(this, partView);
            initDayView(showDaySwitch);
            initSmartStatus();
        }

        intervalsView = new ScheduleIntervalsView(getContext());
        // Takes the stored fields, so init must set them before initViews runs.
        intervalsView.init(weekDay, intervalsData, wholeDaySelected, position, smartOffEnabled, smartOnEnabled, useSmartSchedule);
        addView(intervalsView);
    }

    private void initDayView(boolean showDaySwitch) {
        if (showDayPart) {
            onSwitch.setVisibility(showDayPart && showDaySwitch ? VISIBLE : GONE);
            // Shows the stored enabled flag; showDaySwitch only sets visibility and is not kept in
            // a field.
            onSwitch.setChecked(enabled);
            dayTextView.setText(weekDay.getLocalizedName(getContext()));
        }
    }

    private void initSmartStatus() {
        // Zero means no text. Only with smart scheduling on: both flags give the on/off text, a
        // single flag gives its own text, and no flag hides the view.
        int smartStatusTextId = 0;
        if (useSmartSchedule) {
            if (smartOnEnabled && smartOffEnabled) {
                smartStatusTextId = R.string.schedule_day_smart_status_on_off;
            } else if (smartOnEnabled) {
                smartStatusTextId = R.string.schedule_day_smart_status_on;
            } else if (smartOffEnabled) {
                smartStatusTextId = R.string.schedule_day_smart_status_off;
            }
        }

        if (smartStatusTextId != 0) {
            smartStatus.setVisibility(VISIBLE);
            smartStatus.setText(smartStatusTextId);
        } else {
            smartStatus.setVisibility(GONE);
        }
    }

    private void setListeners() {
        // The listener is read at click time, so setClickListener may be called before or after
        // init.
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onDayClick(weekDay);
            }
        });

        // onSwitch is null when the day part was never inflated.
        if (onSwitch != null) {
            onSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (clickListener != null) {
                    clickListener.onDaySwitchChanged(weekDay, isChecked);
                }
            });
        }
    }

    public void init(WeekDay weekDay, List<ScheduleIntervalGeneral> intervalsData, boolean wholeDaySelected,
                     LegendPosition position) {
        // Preset: enabled, with the day part shown but no switch, and all smart options off.
        init(weekDay, true, intervalsData, true, wholeDaySelected, position, false, false, false, false);
    }

    public void init(WeekDay weekDay, boolean enabled, List<ScheduleIntervalGeneral> intervalsData,
                     boolean showDayPart, boolean wholeDaySelected, LegendPosition position, boolean smartOnEnabled,
                     boolean smartOffEnabled, boolean showDaySwitch, boolean useSmartSchedule) {
        this.weekDay = weekDay;
        this.enabled = enabled;
        this.intervalsData = intervalsData;
        this.showDayPart = showDayPart;
        this.wholeDaySelected = wholeDaySelected;
        this.position = position;
        this.smartOffEnabled = smartOffEnabled;
        this.smartOnEnabled = smartOnEnabled;
        this.useSmartSchedule = useSmartSchedule;
        initViews(showDayPart, showDaySwitch);
        // On the first init the switch's checked state is set in initViews before this listener
        // exists, so that setup is not reported as a change.
        setListeners();
    }

    public void setClickListener(ScheduleDayClickListener listener) {
        this.clickListener = listener;
    }

    public boolean isSmartOnEnabled() {
        return smartOnEnabled;
    }

    public void setSmartOnEnabled(boolean smartOnEnabled) {
        this.smartOnEnabled = smartOnEnabled;
        // intervalsView exists only after initViews, so init must come first; smartStatus is null
        // without the day part, hence the check.
        intervalsView.setSmartOnEnabled(smartOnEnabled);
        if (smartStatus != null) {
            initSmartStatus();
        }
    }

    public boolean isSmartOffEnabled() {
        return smartOffEnabled;
    }

    public void setSmartOffEnabled(boolean smartOffEnabled) {
        this.smartOffEnabled = smartOffEnabled;
        intervalsView.setSmartOffEnabled(smartOffEnabled);
        if (smartStatus != null) {
            initSmartStatus();
        }
    }

    /**
     * Receives taps on the whole row and changes of the day switch, each with the row's weekday.
     */
    public interface ScheduleDayClickListener {

        void onDayClick(WeekDay weekDay);

        void onDaySwitchChanged(WeekDay weekDay, boolean enabled);
    }
}
