/*
 * Ties the start and end rows to a rule and one template variable. The end time is the rule's
 * scheduled hour and minute, and the start is derived through LogicUtil from the rule and the
 * variable. The variable stores the seconds from start to end as a string. Changing the start
 * rewrites only that interval, while changing the end rewrites both the interval and the rule's
 * schedule. If either object is null, every getter returns 0 and both change callbacks do nothing.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;

import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.LogicUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

public class BetweenPeriodRuleControls extends BetweenControls {

    private Rule rule;
    private RuleTemplateVariable intervalVar;

    public BetweenPeriodRuleControls(Context context, Rule rule, RuleTemplateVariable intervalVar) {
        super(context);

        this.rule = rule;
        this.intervalVar = intervalVar;
    }

    @Override
    public void onStartTimeChanged(int hh, int mi) {
        if (rule == null || intervalVar == null) return;

        // If the picked start fails the check, the current start is used, so the interval is just
        // recomputed from the existing times.
        if (!validateBetweenTime(hh, mi, getEndHH(), getEndMI())) {
            hh = getStartHH();
            mi = getStartMI();
        }
        int intervalSeconds = DateFormatUtil.getTimeDiffInSecs(DateFormatUtil.getDateFrom24(hh, mi), DateFormatUtil.getDateFrom24(getEndHH(), getEndMI()));
        intervalVar.setValue(String.valueOf(intervalSeconds));
    }

    @Override
    public void onEndTimeChanged(int hh, int mi) {
        if (rule == null || intervalVar == null) return;

        // Same fallback for the end: a rejected pick keeps the current end hour and minute.
        if (!validateBetweenTime(getStartHH(), getStartMI(), hh, mi)) {
            hh = getEndHH();
            mi = getEndMI();
        }
        // The start is read here, before the interval or the schedule is written, because the
        // start getters are computed from the rule and the interval variable.
        int intervalSeconds = DateFormatUtil.getTimeDiffInSecs(DateFormatUtil.getDateFrom24(getStartHH(), getStartMI()), DateFormatUtil.getDateFrom24(hh, mi));
        intervalVar.setValue(String.valueOf(intervalSeconds));
        rule.setScheduleAtHH(hh);
        rule.setScheduleAtMI(mi);
    }

    @Override
    public int getStartHH() {
        // Returns 0 when either the rule or the variable is missing, which is also what the rows
        // display in that case.
        return rule != null && intervalVar != null ? LogicUtil.getRuleWithBuiltInScheduleStartHH(rule, intervalVar) : 0;
    }

    @Override
    public int getStartMI() {
        return rule != null && intervalVar != null ? LogicUtil.getRuleWithBuiltInScheduleStartMI(rule, intervalVar) : 0;
    }

    @Override
    public int getEndHH() {
        return rule != null && intervalVar != null ? LogicUtil.getRuleWithBuiltInScheduleEndHH(rule) : 0;
    }

    @Override
    public int getEndMI() {
        return rule != null && intervalVar != null ? LogicUtil.getRuleWithBuiltInScheduleEndMI(rule) : 0;
    }
}
