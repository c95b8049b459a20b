/*
 * Edits a variable whose allowed values form a fixed list, showing the current choice as a
 * title/value row that opens a single-choice dialog. The constructor sorts a private copy of the
 * choices and, when the variable's value is not among them, forces it onto the first one.
 * createView builds the row and attaches the click listener. The dialog's answer comes back
 * through handleSingleChoiceDialog, which writes the chosen value into the variable and calls
 * notifyValueChanged.
 */
package com.garleno.cloud.fragment.command.condition;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.db.entity.CommandTemplateVariableValue;
import com.garleno.cloud.db.relation.CommandTemplateVariableAndValues;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.widget.Controls;

import java.util.ArrayList;
import java.util.List;

public class EnumVariableControl extends Controls implements SingleChoiceDialogFragment.SingleChoiceDialogHandler {

    /**
     * Tag passed to the dialog and echoed back in handleSingleChoiceDialog, so answers tagged with
     * other data types are ignored.
     */
    private static final int VARIABLE_FIELD_TYPE = 1;

    private FragmentActivity activity;
    private CommandTemplate template;
    private CommandTemplateVariable variable;

    /**
     * Set in initViews and by dialog choices; its id marks the preselected dialog item.
     */
    private CommandTemplateVariableValue currentValue;
    private List<CommandTemplateVariableValue> variableValues;
    private TextView commandTextValue;

    public EnumVariableControl(FragmentActivity activity, CommandTemplate template,
            CommandTemplateVariableAndValues variable) {
        super(activity);
        this.activity = activity;
        this.template = template;
        this.variable = variable;

        // A copy is sorted, so the variable's own value list keeps its order.
        variableValues = new ArrayList<>(variable.getValues());

        CollectionUtilKt.sortCommandTemplateVariableValuesByValue(variableValues);

        // Example: a stored "5" or null, with choices "1" and "2", is replaced by the first sorted
        // choice; with no choices the value is left untouched.
        if (currentVarValueIsEmpty() && variableValues.size() > 0) {
            this.variable.setValue(variableValues.get(0).getValue());
        }
    }

    private boolean currentVarValueIsEmpty() {
        // Choices with a null value are skipped, so they never count as a match.
        for (CommandTemplateVariableValue value : variableValues) {
            if (value.getValue() == null) {
                continue;
            }
            if (value.getValue().equals(variable.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View createView() {
        View view = getInflater().inflate(R.layout.common_enum_control_part_with_title, null);
        // initViews runs first so that currentValue is set before the click listener can read it.
        initViews(view);
        setListeners(view);
        return view;
    }

    private void initViews(View view) {
        TextView commandTextName = (TextView) view.findViewById(R.id.param_name);
        commandTextValue = (TextView) view.findViewById(R.id.param_value);

        CommandTemplateVariableValue varValue = getVariableValue(variable.getValue());

        commandTextName.setText(
                LocalizationUtil.getCommandTemplateVariableName(getContext(), template, variable));

        if (varValue != null) {
            currentValue = varValue;
            commandTextValue.setText(getLocalizedValue(varValue));
        }
    }

    /**
     * Returns the choice matching var, else the first choice, else null when there are no choices.
     */
    private CommandTemplateVariableValue getVariableValue(String var) {

        for (CommandTemplateVariableValue variableValue : variableValues) {
            if (variableValue.getValue() != null && variableValue.getValue().equals(var)) {
                return variableValue;
            }
        }
        if (!variableValues.isEmpty()) {
            return variableValues.get(0);
        }
        return null;
    }

    private String getLocalizedValue(CommandTemplateVariableValue value) {
        return LocalizationUtil.getCommandTemplateValueDescription(getContext(), template, variable,
                value);
    }

    private void setListeners(View view) {
        view.setOnClickListener(clickedView -> {
            String[] options = new String[variableValues.size()];
            // Stays -1 when no choice's id matches currentValue, and is passed as the dialog's
            // active index.
            int activeItem = -1;

            for (int i = 0; i < variableValues.size(); i++) {
                options[i] = getLocalizedValue(variableValues.get(i));
                if (currentValue != null && currentValue.getId()
                        == variableValues.get(i).getId()) {
                    activeItem = i;
                }
            }

            DialogUtil.showSingleChoiceDialog(activity, this, VARIABLE_FIELD_TYPE,
                    options, activeItem, null);
        });
    }

    @Override
    public void handleSingleChoiceDialog(int dataType, int index) {
        if (dataType == VARIABLE_FIELD_TYPE) {
            // index is used directly as a position in variableValues, the same sorted list the
            // options array was built from, so labels and values line up.
            currentValue = variableValues.get(index);
            if (currentValue != null) {
                commandTextValue.setText(getLocalizedValue(currentValue));

                variable.setValue(currentValue.getValue());
                notifyValueChanged();
            }
        }
    }
}
