/*
 * Edits a true/false variable with a labelled switch. The starting state is parsed from the
 * variable's string and defaults to false. Each toggle writes the state back as "true"/"false" or,
 * for INT-typed variables, through convertBooleanToIntRepresentation, then calls
 * notifyValueChanged.
 */
package com.garleno.cloud.fragment.command.condition;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.util.DataType;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.widget.Controls;

public class SwitchVariableControl extends Controls {

    private boolean value;

    private SwitchCompat stateControlSwitch;
    private CommandTemplate template;
    private CommandTemplateVariable variable;

    public SwitchVariableControl(Context context, CommandTemplate template,
            CommandTemplateVariable variable) {
        super(context);
        this.value = initValueByDataType(variable);
        this.template = template;
        this.variable = variable;
        // Only BOOLEAN variables get the parsed state written back, so an unparsable value becomes
        // "false"; other types keep their stored string.
        if (variable.getDataType().equals(DataType.BOOLEAN.getValue())) {
            variable.setValue(String.valueOf(value));
        }
    }

    public static boolean initValueByDataType(CommandTemplateVariable variable) {
        Boolean value = ConvertUtil.convertStringToBoolean(variable.getValue());
        // A null result from the conversion, as for an unrecognized string, counts as false.
        return value == null ? false : value;
    }

    @Override
    public View createView() {
        View view = getInflater().inflate(R.layout.common_switch_control_part, null);
        stateControlSwitch = view.findViewById(R.id.state_switch);
        String commandTemplateVariableName = LocalizationUtil.getCommandTemplateVariableName(getContext(), template,
                variable);
        stateControlSwitch.setText(commandTemplateVariableName);
        stateControlSwitch.setChecked(value);
        setListeners();
        // Runs after the listener is attached, so if it changes the checked state, the listener
        // writes the value and notifies.
        setDefaultValue();
        return view;
    }

    private void setDefaultValue() {
        Boolean value = ConvertUtil.convertStringToBoolean(variable.getValue());
        // An unparsable value leaves the switch as set from the constructor's value.
        if (value != null) {
            stateControlSwitch.setChecked(value);
        }
    }

    private void setListeners() {
        stateControlSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (variable.getDataType().equals(DataType.INT.getValue())) {
                variable.setValue(ConvertUtil.convertBooleanToIntRepresentation(isChecked));
            } else {
                variable.setValue(String.valueOf(isChecked));
            }
            notifyValueChanged();
        });
    }
}
