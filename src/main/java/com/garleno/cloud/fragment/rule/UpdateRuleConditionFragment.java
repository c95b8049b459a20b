/*
 * Edits one rule's condition. It works on copies of the host activity's rule, edit state and
 * location. It loads the rule templates for the state's metric and lets the user pick one in a
 * single-choice dialog. For the picked template's variables it builds one input control each, or
 * one combined control for a two-value interval. Templates load with a progress dialog on start
 * and load again, without one, when the "main group" sync-up reports success. The Done action
 * hands the copies back to the activity; the back icon leaves without them.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.dao.LocationDao;
import com.garleno.cloud.db.dao.RuleTemplateDao;
import com.garleno.cloud.db.entity.RuleTemplate;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndRoomsAndDevices;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.db.relation.RuleTemplateWithVariables;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.fragment.rule.condition.PercentIntervalVariableControls;
import com.garleno.cloud.fragment.rule.condition.PercentVariableControls;
import com.garleno.cloud.fragment.rule.condition.PeriodVariableControls;
import com.garleno.cloud.fragment.rule.condition.TempIntervalVariableControls;
import com.garleno.cloud.fragment.rule.condition.TempVariableControls;
import com.garleno.cloud.fragment.rule.condition.nonlinear.ConsumptionVariableControls;
import com.garleno.cloud.fragment.rule.condition.nonlinear.IlluminanceVariableControls;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import com.garleno.cloud.network.syncup.SyncUpManager;
import com.garleno.cloud.network.syncup.SyncUpStatus;
import com.garleno.cloud.network.syncup.SyncUpSuccess;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.DataType;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.LogicUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.widget.Controls;

import java.util.ArrayList;
import java.util.List;

public class UpdateRuleConditionFragment extends BaseFragment implements FragmentWithAction, SingleChoiceDialogFragment.SingleChoiceDialogHandler {

    private static final String TAG = "UpdateRuleConditionFragment";

    /**
     * Request code for the template picker; handleSingleChoiceDialog acts only on this value.
     */
    private static final int RULE_TEMPLATE_FIELD_TYPE = 103;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @BindView(R.id.metric_icon)
    protected ImageView metricIconImageView;

    @BindView(R.id.metric_text)
    protected TextView metricText;

    @BindView(R.id.template_container)
    protected ConstraintLayout templateContainer;

    @BindView(R.id.template_name_text)
    protected TextView templateText;

    @BindView(R.id.variables_container)
    protected LinearLayout variablesContainer;

    private List<RuleTemplateWithVariables> ruleTemplates;

    /**
     * Working copies cloned in onAttach; the activity sees changes made to them only when the Done
     * listener passes them back.
     */
    private RuleAndCommandAndParameters rule;

    private ActivityWithRuleEdit.State state;

    private LocationAndDeviceAndParameter location;

    private Controls.ValueChangedCallback controlsValueChangedCallback;

    @Override
    public void onAttach(Context context) {
        SLog.d(TAG, "onAttach");
        super.onAttach(context);
        // A host that is not an ActivityWithRuleEdit, or a failed clone, is reported through
        // ErrorProcessor and leaves the copies null; the null checks on state later make loading
        // and UI updates skip.
        try {
            final ActivityWithRuleEdit activity = (ActivityWithRuleEdit) context;
            if (activity != null) {
                this.rule = activity.getRule() != null ? activity.getRule().clone() : null;
                this.state = activity.getState() != null ? activity.getState().clone() : null;
                this.location = activity.getLocation() != null ? activity.getLocation().clone() : null;
            }
        } catch (ClassCastException | CloneNotSupportedException e) {
            ErrorProcessor.notifyFailure(e, context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The guard is on rule, but updateMetricText reads state's metric, so both are expected to
        // be set together.
        if (rule != null)
            updateMetricText();
        setListeners();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rule_update_condition_fragment;
    }

    private void setListeners() {
        // Shared by every Controls instance built here; it does nothing.
        controlsValueChangedCallback = () -> {
            //DO NOTHING
        };
        templateContainer.setOnClickListener(view -> {
            // The picker opens only after templates have loaded. If the current template is not in
            // the list, checkedItem stays -1 and no item is preselected.
            if (state != null && !CollectionUtilKt.isNullOrEmpty(ruleTemplates)) {
                final String[] items = new String[ruleTemplates.size()];
                int checkedItem = -1;
                for (int i = 0; i < ruleTemplates.size(); i++) {
                    final RuleTemplate template = ruleTemplates.get(i);
                    // A template without a label is still listed, under the generic unknown-value
                    // text.
                    String name = LocalizationUtil.getRuleTemplateLabel(getActivity(), template);
                    if (name == null) {
                        name = getString(R.string.common_unknown_value);
                    }
                    items[i] = name;
                    if (state != null && state.getTemplate() != null && state.getTemplate().getId().equals(template.getId())) {
                        checkedItem = i;
                    }
                }
                // The chosen position comes back to handleSingleChoiceDialog with
                // RULE_TEMPLATE_FIELD_TYPE and indexes ruleTemplates, since items were filled in
                // the same order.
                DialogUtil.showSingleChoiceDialog(this, this, RULE_TEMPLATE_FIELD_TYPE, items, checkedItem, null);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first load shows a progress dialog. takeUntil passes the success status on before
        // completing, so MainSyncUpStatusSubscriber sees it and reloads once.
        loadData(true);
        getTasksManager().subscribe(
                RxUtilKt.async(SyncUpManager.INSTANCE.getGroupsStatusSubjects().get("main group")
                        .takeUntil(syncUpStatus -> syncUpStatus instanceof SyncUpSuccess)
                ),
                new MainSyncUpStatusSubscriber(getContext()),
                "main sync up");
    }

    /**
     * Takes the loaded templates. If the state's template id is not among them, the template and
     * its variables are cleared, so the UI falls back to the select prompt instead of showing
     * controls for an unavailable template.
     */
    private void setData(List<RuleTemplateWithVariables> ruleTemplates) {
        if (state == null)
            return;
        // Copied so the positions used by the picker dialog stay tied to this list.
        this.ruleTemplates = new ArrayList<>(ruleTemplates);
        final boolean templateIsContainedInRequirement = Stream.of(ruleTemplates).anyMatch(
                ruleTemplateWithVariables -> state.getTemplate() != null && ruleTemplateWithVariables.getId().equals(state.getTemplate().getId()));
        if (state.getTemplate() != null && !templateIsContainedInRequirement) {
            SLog.w(TAG, "Clearing template as it was not found in the list");
            state.setTemplate(null);
            state.setTemplateVariables(new ArrayList<>());
        }
        updateUi();
    }

    /**
     * Redraws the whole screen from state: metric icon, metric line, template label, and a fresh
     * set of variable controls.
     */
    private void updateUi() {
        if (state == null)
            return;

        metricIconImageView.setBackgroundResource(IconResourcesUtil.getParameterTypeLargeIconRes(state.getMetric()));
        updateMetricText();

        if (state.getTemplate() == null) {
            templateText.setText(R.string.update_rule_condition_select);
        } else {
            String templateTextStr = LocalizationUtil.getRuleTemplateLabel(getActivity(), state.getTemplate());
            templateText.setText(templateTextStr != null ? templateTextStr : getString(R.string.common_unknown_value));
        }

        populateVariableControls();
    }

    /**
     * Builds the header as "<metric> <in-word> <target>" when a target label is available;
     * otherwise only the metric name is shown.
     */
    private void updateMetricText() {
        if (getActivity() == null)
            return;

        final String metricStr = ConvertUtil.getParameterTypeNameTitle(state.getMetric(), getActivity());
        // The target label needs the loaded location; before LoadLocationSubscriber delivers it,
        // location is null and only the metric is shown.
        String targetName = location == null ? null : UpdateRuleFragment.generateTargetLabel(getActivity(), state, location);

        String metricAndTargetValue;
        if (targetName != null) {
            final String inWord = getString(R.string.update_rule_condition_in_small);
            metricAndTargetValue = String.format("%s %s %s", metricStr, inWord, targetName);
        } else
            metricAndTargetValue = metricStr;
        metricText.setText(metricAndTargetValue);
    }

    /**
     * Called with the first location loaded for the rule. The header is redrawn only when the
     * state already has a target, because without a target there is no label to add.
     */
    private void updateUiTarget(LocationAndDeviceAndParameter location) {
        if (location == null)
            return;

        this.location = location;
        if (state.getTarget() != null) {
            updateMetricText();
        }
    }

    /**
     * Old controls are removed first, so repeated updateUi calls never stack controls. No
     * variables hides the container entirely.
     */
    private void populateVariableControls() {
        SLog.d(TAG, "populateVariableControls");
        variablesContainer.removeAllViews();
        if (CollectionUtilKt.isNullOrEmpty(state.getTemplateVariables())) {
            SLog.d(TAG, "No template variables found");
            variablesContainer.setVisibility(View.GONE);
        } else {
            variablesContainer.setVisibility(View.VISIBLE);
            final ParameterType metric = state.getMetric();
            final List<RuleTemplateVariable> variables = state.getTemplateVariables();

            // The interval checks run before the per-variable path, so a temperature template with
            // two float variables gets one combined control instead of two separate ones.
            if (isFloatParameterInterval(metric, variables)) {
                SLog.d(TAG, "Generating controls for float interval");
                Controls controls =
                        new TempIntervalVariableControls(
                                getActivity(),
                                findVarByName(variables, "begin"),
                                findVarByName(variables, "end"));
                controls.setValueChangedCallback(controlsValueChangedCallback);
                // The combined control holds two values and uses the double-height dimension.
                addControlsView(variablesContainer, controls.createView(), R.dimen.device_detail_parameter_item_height_x2);
            } else if (isHumidityParameterInterval(metric, variables)) {
                SLog.d(TAG, "Generating controls for integer interval");
                Controls controls =
                        new PercentIntervalVariableControls(
                                getActivity(),
                                findVarByName(variables, "begin"),
                                findVarByName(variables, "end"));
                controls.setValueChangedCallback(controlsValueChangedCallback);
                addControlsView(variablesContainer, controls.createView(), R.dimen.device_detail_parameter_item_height_x2);
            } else {
                SLog.d(TAG, "Generating controls for vars count: " + variables.size());
                generateControlsForSimpleVariables(metric, variables);
            }
        }
    }

    /**
     * Returns the first variable whose name equals the given one exactly; a null or empty list, or
     * no match, gives null.
     */
    private RuleTemplateVariable findVarByName(List<RuleTemplateVariable> variables, String name) {
        if (!CollectionUtilKt.isNullOrEmpty(variables)) {
            for (RuleTemplateVariable var : variables) {
                if (var.getName() != null && var.getName().equals(name))
                    return var;
            }
        }
        return null;
    }

    /**
     * Generate controls for each variable separately
     */
    private void generateControlsForSimpleVariables(ParameterType metric, List<RuleTemplateVariable> variables) {
        // Variables are handled in list order. Each gets a control chosen from its type and the
        // metric, or a warning log if no control fits.
        Controls controls;
        int viewHeigthRes;
        for (RuleTemplateVariable var : variables) {
            // Reset for every variable, so an unmatched variable neither reuses the previous
            // control nor inherits a double height.
            controls = null;
            viewHeigthRes = R.dimen.device_detail_parameter_item_height;
            SLog.d(TAG, "processing var: " + var);
            // Variables with no type are skipped without the warning logged below.
            if (var.getType() == null) {
                continue;
            }
            if (var.getType() != null && var.getType().equals("seconds")) {
                // A "seconds" variable in a template with a built-in schedule edits the rule's own
                // time, so it gets a double-height control bound to rule; in any other template it
                // gets a plain period control.
                if (LogicUtil.isRuleTemplateWithBuiltInSchedule(state.getTemplate())) {
                    //Here we initialize rule with correct time condition
                    SLog.d(TAG, "rule template with built in schedule");
                    // Runs before the control is built, so the rule already has schedule type AT
                    // and an hour and minute when the control receives it.
                    initRuleWithBuiltInSchedule(var);
                    controls = new BetweenPeriodRuleControls(getActivity(), rule, var);
                    viewHeigthRes = R.dimen.device_detail_parameter_item_height_x2;
                } else
                    controls = new PeriodVariableControls(getActivity(), var);
            } else if (var.getType() != null && var.getType().equals(DataType.FLOAT.getValue())) {
                // Float variables get controls only for temperature and illuminance; any other
                // metric leaves controls null and logs a warning.
                switch (metric) {
                    case TEMPERATURE:
                        RuleTemplate template = state.getTemplate();
                        // Only the template whose internal name is "temperatureIsChangedBy" turns
                        // on the change-by mode of the temperature control.
                        final boolean isChangedBy = template != null &&
                                "temperatureIsChangedBy".equals(template.getInternalName());
                        controls = new TempVariableControls(getActivity(), template, var, isChangedBy);
                        break;
                    case ILLUMINANCE:
                        controls = new IlluminanceVariableControls(getActivity(), state.getTemplate(), var);
                        break;
                    default:
                        break;
                }
            } else if (var.getType() != null && var.getType().equals(DataType.INT.getValue())) {
                // Integer variables use percent controls for humidity and battery level and a
                // consumption control for instantaneous demand; other metrics get none.
                switch (metric) {
                    case HUMIDITY:
                        controls = new PercentVariableControls(getActivity(), state.getTemplate(), var);
                        break;
                    case INSTANTANEOUS_DEMAND:
                        controls = new ConsumptionVariableControls(getActivity(), state.getTemplate(), var);
                        break;
                    case BATTERY_LEVEL:
                        controls = new PercentVariableControls(getActivity(), state.getTemplate(), var);
                        break;
                }
            }
            if (controls != null) {
                SLog.d(TAG, "adding control for var: " + var);
                controls.setValueChangedCallback(controlsValueChangedCallback);
                addControlsView(variablesContainer, controls.createView(), viewHeigthRes);
            } else {
                SLog.w(TAG, "No controls found for variable: " + var);
            }
        }
    }

    /**
     * getDimension gives a float pixel size, rounded for the layout height; for example 72.6
     * becomes 73. The bottom margin is read as a whole pixel size.
     */
    private void addControlsView(LinearLayout controlsContainer, View controlsView, int viewHeigthRes) {
        if (controlsView == null) {
            SLog.w(TAG, "No controls found");
            return;
        }
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(getActivity().getResources().getDimension(viewHeigthRes)));
        layoutParams.setMargins(0, 0, 0,
                getActivity().getResources().getDimensionPixelSize(R.dimen.rule_condition_section_padding_bottom));
        controlsContainer.addView(controlsView, layoutParams);
    }

    /**
     * Switches the rule to an AT schedule. An existing hour and minute are kept; the current time
     * is filled in only if either of them is missing.
     */
    private void initRuleWithBuiltInSchedule(RuleTemplateVariable var) {
        rule.setScheduleType(RuleTimeConditionType.AT);

        if (rule.getScheduleAtHH() == null || rule.getScheduleAtMI() == null) {
            //Initialize variables
            rule.setScheduleAtHH(DateFormatUtil.getCurrentHh24());
            rule.setScheduleAtMI(DateFormatUtil.getCurrentMm24());
        }
    }

    /**
     * Undoes initRuleWithBuiltInSchedule, returning the rule to ALL_DAY with no time set.
     */
    private void clearStateAfterRuleWithBuiltInSchedule() {
        rule.setScheduleType(RuleTimeConditionType.ALL_DAY);
        rule.setScheduleAtHH(null);
        rule.setScheduleAtMI(null);
    }

    /**
     * True only for temperature with exactly two variables, both typed float. For example, a float
     * and an int give false, and three floats give false.
     */
    private boolean isFloatParameterInterval(ParameterType metric, List<RuleTemplateVariable> variables) {
        if (metric != ParameterType.TEMPERATURE || variables.size() != 2)
            return false;
        for (RuleTemplateVariable var : variables) {
            if (var.getType() == null || !var.getType().equals(DataType.FLOAT.getValue()))
                return false;
        }
        return true;
    }

    /**
     * Same test for humidity, with both variables typed int.
     */
    private boolean isHumidityParameterInterval(ParameterType metric, List<RuleTemplateVariable> variables) {
        if (metric != ParameterType.HUMIDITY || variables.size() != 2)
            return false;
        for (RuleTemplateVariable var : variables) {
            if (var.getType() == null || !var.getType().equals(DataType.INT.getValue()))
                return false;
        }
        return true;
    }

    @Override
    public void handleSingleChoiceDialog(int fieldType, int itemPosition) {
        switch (fieldType) {
            case RULE_TEMPLATE_FIELD_TYPE:
                final RuleTemplateWithVariables newTemplate = ruleTemplates.get(itemPosition);
                // Picking the template already in state changes nothing. Otherwise, leaving a
                // built-in-schedule template first resets the rule's schedule, so createVariables
                // receives the rule at ALL_DAY with no time.
                if (!newTemplate.equals(state.getTemplate())) {
                    //Clear old state
                    if (state.getTemplate() != null && LogicUtil.isRuleTemplateWithBuiltInSchedule(state.getTemplate()))
                        clearStateAfterRuleWithBuiltInSchedule();
                    //Set new state
                    state.setTemplate(newTemplate);
                    state.setTemplateVariables(RuleConditionUtil.createVariables(rule, newTemplate));
                    updateUi();
                }
                break;
        }
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        // Done passes the working rule and state to the activity, marks the rule as changed, then
        // forces navigation back.
        return view -> {
            final ActivityWithRuleEdit activity = getRuleEditActivity();
            if (activity != null) {
                activity.setRule(rule);
                activity.setState(state);
                activity.ruleWasChanged();
                activity.forceNavigateBack();
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return R.string.action_bar_done;
    }

    private ActivityWithRuleEdit getRuleEditActivity() {
        return (ActivityWithRuleEdit) getActivity();
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        // The back icon calls the activity's navigateBack without passing rule or state, so edits
        // made in this fragment are not handed over.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }

            private void navigateBack() {
                ((ActivityWithRuleEdit) getActivity()).navigateBack();
            }
        };
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        // No icon action is offered.
        return null;
    }

    /**
     * The two loads are independent: templates need the state's metric, and the location needs the
     * rule's location id; either is skipped when its key is missing.
     */
    private void loadData(boolean withProgressDialog) {
        if (state != null && state.getMetric() != null) {
            loadTemplates(withProgressDialog, state.getMetric().toString());
        }
        if (rule != null && rule.getLocationId() != null) {
            loadRoomsForLocations(rule.getLocationId());
        }
    }

    private void loadTemplates(boolean withProgressDialog, final String parameterType) {
        final RuleTemplateDao ruleTemplateDao = db.ruleTemplateDao();
        // firstOrError takes only the first emission of the DAO stream, so later database changes
        // do not call setData; new data arrives only through another loadData call.
        getTasksManager().subscribe(
                RxUtilKt.async(ruleTemplateDao.getWithVariablesByType(parameterType)).firstOrError(),
                new LoadTemplatesSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), withProgressDialog),
                "loadTemplates",
                RxJavaTasksManager.OnNewAction.REPLACE,
                parameterType);

    }

    private void loadRoomsForLocations(final String locationId) {
        LocationDao locationDao = db.locationDao();
        // Also takes only the first emission. LoadLocationSubscriber uses the first location in
        // the list to refresh the header's target label.
        getTasksManager().subscribe(
                RxUtilKt.async(locationDao.getWithRoomsAndDevices(locationId)).firstOrError(),
                new LoadLocationSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "loadRoom",
                RxJavaTasksManager.OnNewAction.REPLACE,
                locationId);
    }

    /**
     * Listens to sync-up status with no progress owner; a success reloads templates and location
     * quietly.
     */
    private class MainSyncUpStatusSubscriber extends AppSubscriber<SyncUpStatus> {

        public MainSyncUpStatusSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(SyncUpStatus status) {
            super.onNext(status);
            if (status instanceof SyncUpSuccess) {
                loadData(false);
            }
        }
    }

    /**
     * Passes each loaded template list to setData, which filters the current choice and redraws.
     */
    private class LoadTemplatesSubscriber extends AppSubscriber<List<RuleTemplateWithVariables>> {

        public LoadTemplatesSubscriber(Context context, ProgressBarOwner progressDialogOwner, boolean showProgressDialog) {
            super(context, progressDialogOwner, showProgressDialog);
        }

        @Override
        public void onNext(List<RuleTemplateWithVariables> templates) {
            super.onNext(templates);
            setData(templates);
        }
    }

    /**
     * Updates the rule target from the first loaded location
     */
    private class LoadLocationSubscriber extends AppSubscriber<List<LocationAndRoomsAndDevices>> {

        public LoadLocationSubscriber(Context context, ProgressBarOwner progressBar) {
            super(context, progressBar, false);
        }

        /**
         * An empty list leaves the header as it is; only the first location is used.
         */
        @Override
        public void onNext(List<LocationAndRoomsAndDevices> locations) {
            super.onNext(locations);
            if (!locations.isEmpty())
                updateUiTarget(locations.get(0));
        }
    }
}
