/*
 * Provides helpers for rule editing and device state. Rules whose template has a built-in schedule
 * store only an end time, and their start time is derived by subtracting the template's "seconds"
 * interval from that end time. The remaining methods look up a parameter by id and test whether
 * any or all devices in a collection are offline.
 */
package com.garleno.cloud.util;

import android.text.TextUtils;

import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.db.entity.RuleTemplate;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class LogicUtil {
    private static final String TAG = "LogicUtil";

    /**
     * Templates are recognised only by an exact internal name from this list.
     */
    private static final List<String> RULE_TEMPLATES_WITH_BUILT_IN_SCHEDULE =
            Arrays.asList(
                    "motionIsNotPresentForAPeriod",
                    "motionIsPresentForAPeriod"
            );

    /**
     * A null template or a null internal name counts as not having a built-in schedule.
     */
    public static boolean isRuleTemplateWithBuiltInSchedule(RuleTemplate ruleTemplate) {
        if (   ruleTemplate == null
                || ruleTemplate.getInternalName() == null) {
            return false;
        }

        return RULE_TEMPLATES_WITH_BUILT_IN_SCHEDULE.contains(ruleTemplate.getInternalName());
    }

    /**
     * Returns 0 when no start date can be derived, because rule or interval is null or the
     * interval has no value.
     */
    public static int getRuleWithBuiltInScheduleStartHH(Rule rule,
                                                        RuleTemplateVariable intervalVariable) {
        Date ruleWithBuiltInScheduleStartDate =
                getRuleWithBuiltInScheduleStartDate(rule, intervalVariable);
        int builtInScheduleStartHH = 0;
        if (ruleWithBuiltInScheduleStartDate != null) {
            builtInScheduleStartHH = DateFormatUtil.getHh24(ruleWithBuiltInScheduleStartDate);
        }

        return builtInScheduleStartHH;
    }

    /**
     * Like the hour variant, this reads the minute from the derived start date and falls back to
     * 0.
     */
    public static int getRuleWithBuiltInScheduleStartMI(Rule rule,
                                                        RuleTemplateVariable intervalVariable) {
        Date ruleWithBuiltInScheduleStartDate =
                getRuleWithBuiltInScheduleStartDate(rule, intervalVariable);
        int builtInScheduleStartMI = 0;
        if (ruleWithBuiltInScheduleStartDate != null) {
            builtInScheduleStartMI = DateFormatUtil.getMm24(ruleWithBuiltInScheduleStartDate);
        }

        return builtInScheduleStartMI;
    }

    /**
     * Start is end minus the interval. If getDateFrom24 yields 08:30 and the interval value is
     * "3600", the result is 07:30. If it yields 00:10, the same interval gives 23:10 on the
     * previous day. A value that does not parse is logged and treated as 0, so start equals end.
     */
    private static Date getRuleWithBuiltInScheduleStartDate(Rule rule,
                                                            RuleTemplateVariable intervalVariable) {
        if (rule == null || intervalVariable == null) {
            return null;
        }

        int endHH = rule.getScheduleAtHH();
        int endMI = rule.getScheduleAtMI();

        if (intervalVariable != null && (intervalVariable.getValue() != null)) {

            int intervalValue = 0;
            try {
                intervalValue = Integer.valueOf(intervalVariable.getValue());
            } catch (Exception e) {
                SLog.e(TAG, "value was not initialized: value=" + intervalVariable.getValue(), e);
            }

            Date endDate = DateFormatUtil.getDateFrom24(endHH, endMI);
            return new Date(endDate.getTime() - (intervalValue * 1000));
        } else {
            return null;
        }
    }

    /**
     * Returns the first variable whose type is "seconds", or null when there is none or the list
     * is null or empty.
     */
    public static RuleTemplateVariable findIntervalVariable(List<RuleTemplateVariable> ruleTemplateVariables) {
        RuleTemplateVariable intervalVariable = null;
        if (!CollectionUtilKt.isNullOrEmpty(ruleTemplateVariables)) {
            for (RuleTemplateVariable variable : ruleTemplateVariables) {
                if (variable.getType().equals("seconds")) {
                    intervalVariable = variable;
                    break;
                }
            }
        }

        return intervalVariable;
    }

    /**
     * The rule's own schedule time is the end of the built-in window; a null rule gives 0.
     */
    public static int getRuleWithBuiltInScheduleEndHH(Rule rule) {
        return rule != null ? rule.getScheduleAtHH() : 0;
    }

    public static int getRuleWithBuiltInScheduleEndMI(Rule rule) {
        return rule != null ? rule.getScheduleAtMI() : 0;
    }

    /**
     * Returns the first parameter whose id equals parameterId, or null when there is none or
     * either input is null or empty.
     */
    public static ParameterValue findParameterById(String parameterId,
                                                   Collection<ParameterValue> sourceParameters) {
        if (   CollectionUtilKt.isNullOrEmpty(sourceParameters)
                || TextUtils.isEmpty(parameterId)) {
            return null;
        }

        ParameterValue searchedParameter = null;

        for (ParameterValue sourceParam : sourceParameters) {
            if (sourceParam.getParameterId().equals(parameterId)) {
                searchedParameter = sourceParam;
                break;
            }
        }

        return searchedParameter;
    }

    /**
     * A null or empty collection returns true, the same as when at least one device is offline.
     */
    public static boolean checkIsExistOfflineDevice(Collection<? extends Device> devices) {
        boolean existOfflineDevice = false;

        if (CollectionUtilKt.isNullOrEmpty(devices)) {
            return true;
        }

        for (Device device: devices) {
            if (!device.isOnline()) {
                existOfflineDevice = true;
                break;
            }
        }

        return existOfflineDevice;
    }

    /**
     * True when no device is online, so an empty or null collection also counts as all offline.
     */
    public static boolean checkIsAllDevicesOffline(Collection<? extends Device> devices) {
        if (CollectionUtilKt.isNullOrEmpty(devices)) {
            return true;
        }

        for (Device device: devices) {
            if (device.isOnline()) {
                return false;
            }
        }

        return true;
    }

}
