/*
 * Lists the notification intervals a rule can use, each as seconds plus a label resource, declared
 * in ascending order of seconds. Also maps raw second counts back to an entry or a label.
 */
package com.garleno.cloud.consts;

import com.garleno.cloud.R;

public enum NotificationFrequencyList {
    EVERY_TIME(0, R.string.update_rule_notity_freq_every_time),
    MIN_5(300, R.string.update_rule_notity_freq_5_mins),
    MIN_10(600, R.string.update_rule_notity_freq_10_mins),
    MIN_15(900, R.string.update_rule_notity_freq_15_mins),
    MIN_30(1800, R.string.update_rule_notity_freq_30_mins),
    HR_1(3600, R.string.update_rule_notity_freq_1_hr),
    HR_3(10800, R.string.update_rule_notity_freq_3_hr),
    HR_12(43200, R.string.update_rule_notity_freq_12_hr),
    ONCE_A_DAY(86400, R.string.update_rule_notity_freq_once_a_day);

    private final int seconds;
    private final int labelResId;

    NotificationFrequencyList(final int seconds, final int labelResId) {
        this.seconds = seconds;
        this.labelResId = labelResId;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getLabelResId() {
        return labelResId;
    }

    /**
     * Returns the largest entry not above seconds, relying on the ascending declaration order. For
     * 700, the loop passes 0, 300 and 600, breaks at 900 and returns MIN_10. Values below 0 and
     * null give EVERY_TIME; values above 86400 give ONCE_A_DAY.
     */
    public static NotificationFrequencyList findClosestByValue(Integer seconds) {
        if (seconds == null) {
            return EVERY_TIME;
        }

        NotificationFrequencyList result = EVERY_TIME;
        for (NotificationFrequencyList value : NotificationFrequencyList.values()) {
            if (seconds == value.getSeconds()) {
                result = value;
                break;
            }
            if (seconds < value.getSeconds()) {
                break;
            }
            result = value;
        }

        return result;
    }

    /**
     * Unlike findClosestByValue, this needs an exact match: 700 gives the unknown label, while 600
     * gives the 10-minute label.
     */
    public static int findLabelResIdByValue(Integer seconds) {
        if (seconds == null) {
            return EVERY_TIME.getLabelResId();
        }

        // 0 marks no match; Android resource ids are never 0, so a found label can't be mistaken
        // for it.
        int labelResId = 0;
        for (NotificationFrequencyList value : NotificationFrequencyList.values()) {
            if (value.getSeconds() == seconds) {
                labelResId = value.getLabelResId();
                break;
            }
        }

        if (labelResId == 0) {
            labelResId = R.string.common_unknown_value;
        }

        return labelResId;
    }
}
