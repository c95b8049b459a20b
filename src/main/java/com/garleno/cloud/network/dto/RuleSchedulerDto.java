/*
 * Holds a rule's time condition: its type, an at time or a between window, and the days it applies
 * to. Days are kept twice: as days, the WeekDayDto list Jackson reads and writes, and as weekDays,
 * the WeekDay list Jackson ignores. Each setter rebuilds the other list so the two stay in step.
 * Both conversions match by name and walk the target enum's constants, so results come out in enum
 * order, with duplicates and unmatched names dropped.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.consts.WeekDay;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleSchedulerDto {

    private RuleTimeConditionType type;
    private RuleAtTime at;
    private RuleBetweenTime between;
    private List<WeekDayDto> days;
    /**
     * Jackson never touches this field; it is filled only through setWeekDays or, when JSON is
     * read, through setDays.
     */
    @JsonIgnore
    private List<WeekDay> weekDays;

    public List<WeekDay> getWeekDays() {
        return weekDays;
    }

    /**
     * weekDays must not be null here, because updateWeekDayDtos loops over it directly.
     */
    public void setWeekDays(List<WeekDay> weekDays) {
        this.weekDays = weekDays;
        updateWeekDayDtos();
    }

    public RuleTimeConditionType getType() {
        return type;
    }

    public void setType(RuleTimeConditionType type) {
        this.type = type;
    }

    public RuleAtTime getAt() {
        return at;
    }

    public void setAt(RuleAtTime at) {
        this.at = at;
    }

    public RuleBetweenTime getBetween() {
        return between;
    }

    public void setBetween(RuleBetweenTime between) {
        this.between = between;
    }

    public List<WeekDayDto> getDays() {
        return days;
    }

    public void setDays(List<WeekDayDto> days) {
        this.days = days;
        // A null days list leaves weekDays empty.
        updateWeekDays();
    }

    /**
     * Example: if the short names of the given days are "FRI" and "MON", days becomes [MON, FRI],
     * in the SUN to SAT order of WeekDayDto.
     */
    private void updateWeekDayDtos() {
        List<WeekDayDto> dtos = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (WeekDay day : weekDays) {
            names.add(day.getShortName());
        }
        // Looping over the enum rather than the input fixes the order and keeps one entry per day
        // even if weekDays repeats one.
        for (WeekDayDto day : WeekDayDto.values()) {
            if (names.contains(day.name())) {
                dtos.add(day);
            }
        }
        days = dtos;
    }

    private void updateWeekDays() {
        List<WeekDay> weekDays = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (days != null) {
            for (WeekDayDto day : days) {
                names.add(day.name());
            }
        }
        for (WeekDay day : WeekDay.values()) {
            if (names.contains(day.getShortName())) {
                weekDays.add(day);
            }
        }
        // The field gets a new list, so a list obtained earlier from getWeekDays does not change.
        this.weekDays = weekDays;
    }

    public static class RuleAtTime {
        private Integer HH;

        private Integer MI;

        /**
         * Without these annotations Jackson would derive the names hh and mi from the getters; the
         * annotations keep the keys HH and MI.
         */
        @JsonProperty("HH")
        public Integer getHH() {
            return this.HH;
        }

        public void setHH(Integer HH) {
            this.HH = HH;
        }

        @JsonProperty("MI")
        public Integer getMI() {
            return this.MI;
        }

        public void setMI(Integer MI) {
            this.MI = MI;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RuleBetweenTime {
        private Integer startHH;
        private Integer startMI;
        private Integer endHH;
        private Integer endMI;

        public RuleBetweenTime() {
        }

        public Integer getStartHH() {
            return this.startHH;
        }

        public void setStartHH(Integer startHH) {
            this.startHH = startHH;
        }

        public Integer getStartMI() {
            return this.startMI;
        }

        public void setStartMI(Integer startMI) {
            this.startMI = startMI;
        }

        public Integer getEndHH() {
            return this.endHH;
        }

        public void setEndHH(Integer endHH) {
            this.endHH = endHH;
        }

        public Integer getEndMI() {
            return this.endMI;
        }

        public void setEndMI(Integer endMI) {
            this.endMI = endMI;
        }
    }

    private enum WeekDayDto {
        SUN,
        MON,
        TUE,
        WED,
        THU,
        FRI,
        SAT
    }
}
