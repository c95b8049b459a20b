/*
 * Orders week days starting from a chosen first day and wrapping around past the enum's end.
 */
package com.garleno.cloud.comparator;

import com.garleno.cloud.consts.WeekDay;

import java.util.Comparator;

public class WeekDayComparator implements Comparator<WeekDay> {

    private WeekDay firstDayOfWeek;
    private final int DAY_OF_WEEK_COUNT = 7;

    public WeekDayComparator(WeekDay firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int compare(WeekDay lhs, WeekDay rhs) {
        return (getWeight(lhs) - getWeight(rhs));
    }

    private int getWeight(WeekDay day) {
        // Offset from the first day, wrapped by seven: with the first day at ordinal 2, a day at
        // ordinal 0 gives -2 + 7 = 5 and sorts near the end.
        int weight = day.ordinal() - firstDayOfWeek.ordinal();
        return weight < 0 ? weight + DAY_OF_WEEK_COUNT : weight;
    }
}
