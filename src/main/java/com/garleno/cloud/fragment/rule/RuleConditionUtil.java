/*
 * Creates a rule's own variables by copying each variable of a template, tagging each copy with
 * the rule's id. A null template yields an immutable empty list. An unrecognised parameter type or
 * an empty variable collection yields an empty mutable list. Otherwise there is one new variable
 * per template variable, and the template's variables are left unchanged.
 */
package com.garleno.cloud.fragment.rule;

import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.relation.RuleTemplateWithVariables;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RuleConditionUtil {

    private static final String TAG = "RuleConditionUtil";

    public static List<RuleTemplateVariable> createVariables(Rule rule, RuleTemplateWithVariables templateWithVariables) {
        if (templateWithVariables == null) {
            return Collections.emptyList();
        }
        // An unknown parameter type gives null, and in that case no variables are created even if
        // the template has some.
        ParameterType type = ParameterType.findValueOrNull(templateWithVariables.getParameterType());
        Collection<RuleTemplateVariable> templateVariables = templateWithVariables.getVariables();
        List<RuleTemplateVariable> ruleVariables = new ArrayList<>();
        if (type != null && !CollectionUtilKt.isNullOrEmpty(templateVariables)) {
            SLog.d(TAG, "Creating variables size: " + templateVariables.size());
            for (RuleTemplateVariable variable : templateVariables) {
                RuleTemplateVariable ruleVariable = new RuleTemplateVariable();
                // The rule must be non-null whenever the template has a known type and at least
                // one variable, since its id is read for each copy.
                ruleVariable.setRuleId(rule.getId());
                ruleVariable.setName(variable.getName());
                ruleVariable.setType(variable.getType());
                ruleVariable.setHumanReadableName(variable.getHumanReadableName());
                // A missing default becomes an empty string, so a created variable's value is
                // never null.
                ruleVariable.setValue(variable.getDefaultValue() != null ? variable.getDefaultValue() : "");
                ruleVariable.setMinValue(variable.getMinValue());
                ruleVariable.setMaxValue(variable.getMaxValue());
                ruleVariables.add(ruleVariable);
            }
        }

        return ruleVariables;
    }
}
