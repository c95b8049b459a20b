/*
 * Defines the seven days with the three-letter codes that rule schedules use, and converts from
 * Calendar day constants and from lists of those codes. getSortedWeekdays orders the days with
 * WeekDayComparator around the first day of the week reported by the default Calendar.
 * isFirstDayOfWeek and isLastDayOfWeek read that same setting, so all three follow the device
 * locale at the moment of the call.
 */
package com.garleno.cloud.consts;

import android.content.Context;

import com.garleno.cloud.R;
import com.garleno.cloud.comparator.WeekDayComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public enum WeekDay implements Serializable {
    MONDAY("MON"),
    TUESDAY("TUE"),
    WEDNESDAY("WED"),
    THURSDAY("THU"),
    FRIDAY("FRI"),
    SATURDAY("SAT"),
    SUNDAY("SUN");

    /**
     * Three-letter code, matched exactly and case-sensitively against rule schedule day strings.
     */
    private String shortName;

    WeekDay(String shortName) {
        this.shortName = shortName;
    }

    public static List<WeekDay> getWeekdays() {
        return Arrays.asList(WeekDay.MONDAY, WeekDay.TUESDAY, WeekDay.WEDNESDAY, WeekDay.THURSDAY, WeekDay.FRIDAY);
    }

    public static List<WeekDay> getWeekends() {
        return Arrays.asList(WeekDay.SATURDAY, WeekDay.SUNDAY);
    }

    /**
     * Indexes R.array.weekdays by ordinal, so that array must list the days in this enum's order,
     * Monday first; MONDAY reads element 0.
     */
    public String getLocalizedName(Context context) {
        return context.getResources().getStringArray(R.array.weekdays)[this.ordinal()];
    }

    /**
     * Builds a new mutable LinkedList on each call, so callers may change the result freely.
     */
    public static List<WeekDay> getSortedWeekdays() {
        WeekDay firstDayOfLocalWeek = WeekDay.getByCalendarDayOfWeek(Calendar.getInstance().getFirstDayOfWeek());
        List<WeekDay> days = new LinkedList<>(Arrays.asList(WeekDay.values()));
        Collections.sort(days, new WeekDayComparator(firstDayOfLocalWeek));
        return days;
    }

    /**
     * Compares against the calendar's first day directly, without building the sorted list.
     */
    public boolean isFirstDayOfWeek() {
        return this == WeekDay.getByCalendarDayOfWeek(Calendar.getInstance().getFirstDayOfWeek());
    }

    public boolean isLastDayOfWeek() {
        List<WeekDay> sortedWeekdays = WeekDay.getSortedWeekdays();
        return this == sortedWeekdays.get(sortedWeekdays.size() - 1);
    }


    /**
     * Maps java.util.Calendar constants, e.g. Calendar.SUNDAY (1) to SUNDAY. Any value outside 1
     * to 7 gives null.
     */
    public static WeekDay getByCalendarDayOfWeek(int weekday) {
        switch (weekday) {
            case Calendar.MONDAY:
                return MONDAY;
            case Calendar.TUESDAY:
                return TUESDAY;
            case Calendar.WEDNESDAY:
                return WEDNESDAY;
            case Calendar.THURSDAY:
                return THURSDAY;
            case Calendar.FRIDAY:
                return FRIDAY;
            case Calendar.SATURDAY:
                return SATURDAY;
            case Calendar.SUNDAY:
                return SUNDAY;
            default:
                return null;
        }
    }

    /**
     * Keeps input order and duplicates, and drops codes that match no day, e.g. ["MON", "XYZ",
     * "FRI"] gives [MONDAY, FRIDAY].
     */
    public static List<WeekDay> convertRuleScheduleDays(List<String> weekdays) {
        List<WeekDay> weekDays = new ArrayList<>();
        for (String ruleScheduleWeekDay : weekdays) {
            WeekDay day = getByRuleScheduleDayOfWeek(ruleScheduleWeekDay);
            if (day != null) {
                weekDays.add(day);
            }
        }

        return weekDays;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Returns null for an unknown or null code, since equals(null) is false.
     */
    private static WeekDay getByRuleScheduleDayOfWeek(String ruleScheduleDayOfWeek) {
        for (WeekDay weekDay : WeekDay.values()) {
            if (weekDay.getShortName().equals(ruleScheduleDayOfWeek)) {
                return weekDay;
            }
        }

        return null;
    }
}
