/*
 * Nonlinear slider for an illuminance variable with its unit string, capped by the variable's own
 * max or 10000.
 */
package com.garleno.cloud.fragment.rule.condition.nonlinear;

import android.content.Context;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.RuleTemplate;
import com.garleno.cloud.db.entity.RuleTemplateVariable;

public class IlluminanceVariableControls extends NonlinearVariableControls {

    private static final int MAX_VALUE = 10000;

    public IlluminanceVariableControls(Context context, RuleTemplate ruleTemplate, RuleTemplateVariable var) {
        super(context, ruleTemplate, var);
        setUnitSymbol(context.getString(R.string.unit_illuminance));
        // Overrides the default scale set by the base constructor; a null max falls back to 10000
        // and intValue drops any fraction.
        setMaxValue(var.getMaxValue() != null ? var.getMaxValue().intValue() : MAX_VALUE);
    }
}
