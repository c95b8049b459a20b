/*
 * Pairs each WeekDay with string resources for a long and a short label, plus an EVERY_DAY entry
 * that has no WeekDay. getByWeekDay maps a WeekDay back to its entry. getSortedByWeekDay uses that
 * lookup to list the day entries in the order WeekDay.getSortedWeekdays gives.
 */
package com.garleno.cloud.consts;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;

import java.util.List;

public enum ScheduleDayOfWeekList {
    /**
     * EVERY_DAY has a null WeekDay and uses one resource for both labels, so no lookup by WeekDay
     * returns it.
     */
    EVERY_DAY(null, R.string.update_rule_schedule_rep_every_day, R.string.update_rule_schedule_rep_every_day),
    SUN(WeekDay.SUNDAY, R.string.update_rule_schedule_rep_sun, R.string.update_rule_schedule_rep_short_sun),
    MON(WeekDay.MONDAY, R.string.update_rule_schedule_rep_mon, R.string.update_rule_schedule_rep_short_mon),
    TUE(WeekDay.TUESDAY, R.string.update_rule_schedule_rep_tue, R.string.update_rule_schedule_rep_short_tue),
    WED(WeekDay.WEDNESDAY, R.string.update_rule_schedule_rep_wed, R.string.update_rule_schedule_rep_short_wed),
    THU(WeekDay.THURSDAY, R.string.update_rule_schedule_rep_thu, R.string.update_rule_schedule_rep_short_thu),
    FRI(WeekDay.FRIDAY, R.string.update_rule_schedule_rep_fri, R.string.update_rule_schedule_rep_short_fri),
    SAT(WeekDay.SATURDAY, R.string.update_rule_schedule_rep_sat, R.string.update_rule_schedule_rep_short_sat);

    private final WeekDay value;
    @StringRes
    private final int labelResId;
    @StringRes
    private final int shortLabelResId;

    ScheduleDayOfWeekList(WeekDay value, int labelResId, int shortLabelResId) {
        this.value = value;
        this.labelResId = labelResId;
        this.shortLabelResId = shortLabelResId;
    }

    public WeekDay getValue() {
        return value;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getShortLabelResId() {
        return shortLabelResId;
    }


    /**
     * Returns the entry holding the given WeekDay. Entries with a null value are skipped, so
     * EVERY_DAY is never returned and a null argument yields null.
     */
    @Nullable
    public static ScheduleDayOfWeekList getByWeekDay(WeekDay value) {
        for (ScheduleDayOfWeekList scheduleDayOfWeekList : values()) {
            if (scheduleDayOfWeekList.getValue() != null && scheduleDayOfWeekList.getValue() == value) {
                return scheduleDayOfWeekList;
            }
        }

        return null;
    }

    /**
     * Every WeekDay has a matching entry, so the result holds the seven day entries in locale
     * order and never EVERY_DAY.
     */
    public static List<ScheduleDayOfWeekList> getSortedByWeekDay() {
        return Stream.of(WeekDay.getSortedWeekdays())
                .map(ScheduleDayOfWeekList::getByWeekDay)
                .withoutNulls()
                .toList();
    }
}
