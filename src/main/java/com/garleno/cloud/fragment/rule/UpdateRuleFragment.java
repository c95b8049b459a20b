/*
 * Shows a summary screen for one rule being edited, where each section (metric, target, condition
 * template, schedule, notifications, commands, scenes, scene switch) shows a short text built from
 * the rule and edit state held by the hosting ActivityWithRuleEdit. A tap on a section asks that
 * activity to navigate to the matching editor fragment. Rule, state and location are read from the
 * activity when the view is created, and rule and state are read again on every resume. The rule's
 * location is then loaded from the local database; when a location arrives it is handed back to
 * the activity and the whole screen is redrawn. Name edits are written into the rule object and
 * reported to the activity, while saving and deleting are delegated to the activity.
 */
package com.garleno.cloud.fragment.rule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.CommandComparator;
import com.garleno.cloud.consts.NotificationFrequencyList;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.LocationAndSceneAndRoomAndDevice;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.network.dto.NotificationType;
import com.garleno.cloud.network.dto.RuleTimeConditionType;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.LogicUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtil;
import com.garleno.cloud.util.SuitableDevicesLogicUtil;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Works only inside an ActivityWithRuleEdit: most methods cast getActivity() to it, and the
 * activity owns the rule, the edit state, navigation, saving and deletion.
 */
public class UpdateRuleFragment extends BaseFragment implements FragmentWithAction {

    /**
     * Log tag passed to SLog.
     */
    private static final String TAG = "UpdateRuleFragment";

    @BindView(R.id.rule_name_edit)
    EditText ruleNameEdit;
    @BindView(R.id.rule_metric_section_container)
    View metricSectionContainer;
    @BindView(R.id.rule_target_section_container)
    View targetSectionContainer;
    @BindView(R.id.rule_template_section_container)
    View templateSectionContainer;
    @BindView(R.id.rule_schedule_section_container)
    View scheduleSectionContainer;
    /**
     * This container and the three below share a section layout with section_text and
     * section_title_text children, which initViews looks up to fill titles and values.
     */
    @BindView(R.id.rule_notify_section_container)
    View editNotifySection;
    @BindView(R.id.rule_commands_section_container)
    View editCommandsSection;
    @BindView(R.id.rule_scenes_section_container)
    View editScenesSection;
    @BindView(R.id.rule_scene_switch_section_container)
    protected View sceneSwitchSection;
    @BindView(R.id.rule_delete_button)
    TextView deleteButton;

    /**
     * Value views found inside the section containers by initViews. The first four come from
     * initSection and have no visible title; the others are paired with a title view, and both
     * change style between the empty hint and filled states.
     */
    private TextView metricTextView;
    private TextView scheduleTextView;
    private TextView templateTextView;
    private TextView targetTextView;
    private TextView editCommandsTextView;
    private TextView editCommandsTitleText;
    private TextView editNotifyTextView;
    private TextView editNotifyTitleText;
    private TextView editScenesTextView;
    private TextView editScenesTitleText;
    private TextView sceneSwitchTextView;
    private TextView sceneSwitchTitleText;
    /**
     * Rule as returned by the activity's getRule. Name edits and the schedule defaults set by
     * makeDisabledScheduleText are written into this object and then reported through
     * notifyRuleChanged.
     */
    private RuleAndCommandAndParameters rule;
    /**
     * Edit state from the activity holding the metric, target kind, target ids, template and
     * template variables. It is read again in onResume.
     */
    private ActivityWithRuleEdit.State state;
    /**
     * Kept in a field so updateUi can detach it while it sets the name text from code, then attach
     * it again.
     */
    private TextWatcher ruleNameTextWatcher;
    /**
     * Location with rooms, devices and scenes, used to turn ids into names. It is null until the
     * activity supplies one or loadLocation delivers one, and updateUi draws nothing while it is
     * null.
     */
    private LocationAndDeviceAndParameter locationForStateDisplay;
    /**
     * Database singleton used by loadLocation.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public UpdateRuleFragment() {
    }

    /**
     * Builds the target section text from the state's target kind and ids. LOCATIONS gives the
     * location name. ROOMS or SENSORS gives the matching room or device name when exactly one id
     * is chosen, or the id count followed by a localized word when several are; for example, three
     * room ids give "3 " plus the rooms string. It returns null when no ids are chosen, when a
     * single id matches nothing in the location, or for any other kind, and callers then show a
     * placeholder.
     */
    public static String generateTargetLabel(Context context, ActivityWithRuleEdit.State state, LocationAndDeviceAndParameter location) {
        String targetLabel = null;
        switch (state.getTarget()) {
            case LOCATIONS:
                targetLabel = location.getName();
                break;
            case ROOMS:
                if (state.getTargetIds().size() == 1) {
                    String roomId = state.getTargetIds().get(0);
                    // This inner break leaves only the for loop; the break after the if/else then
                    // leaves the switch.
                    for (Room room : location.getRooms()) {
                        if (room.getId().equals(roomId)) {
                            targetLabel = room.getName();
                            break;
                        }
                    }
                } else if (state.getTargetIds().size() > 1) {
                    String roomsStr = context.getString(R.string.update_rule_condition_rooms);
                    targetLabel = state.getTargetIds().size() + " " + roomsStr;
                }
                break;
            case SENSORS:
                if (state.getTargetIds().size() == 1) {
                    String deviceId = state.getTargetIds().get(0);
                    List<DeviceAndParameter> devices = location.getDeviceWithParameters();
                    // Elements of the DeviceAndParameter list are iterated as Device, which
                    // compiles only because DeviceAndParameter is a Device subtype.
                    for (Device device : devices) {
                        if (device.getId().equals(deviceId)) {
                            targetLabel = device.getName();
                            break;
                        }
                    }
                } else if (state.getTargetIds().size() > 1) {
                    String devicesStr = context.getString(R.string.update_rule_condition_devices);
                    targetLabel = state.getTargetIds().size() + " " + devicesStr;
                }
                break;
            default:
                break;
        }
        return targetLabel;
    }

    /**
     * If the host is not an ActivityWithRuleEdit, the cast fails, the failure is reported, and
     * rule, state and location stay null, so hideControls and updateUi return without drawing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
            rule = activity.getRule();
            state = activity.getState();
            locationForStateDisplay = activity.getLocation();
        } catch (ClassCastException e) {
            ErrorProcessor.notifyFailure(e, getActivity());
        }

        // The watcher must exist before updateUi, which removes and re-adds it around setting the
        // name text.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        setRuleTextWatcher();
        updateUi();
        return v;
    }

    /**
     * Layout whose view ids the BindView fields and OnClick handlers refer to.
     */
    @Override
    public int getLayoutId() {
        return R.layout.rule_update_fragment;
    }

    /**
     * The four condition sections get an icon and no title through initSection. The four action
     * sections keep their titles, which are set to fixed descriptions here. hideControls runs
     * last, once the scenes section is available.
     */
    private void initViews() {
        initMetricSection();
        initRoomSection();
        initConditionSection();
        initScheduleSection();

        editCommandsTextView = editCommandsSection.findViewById(R.id.section_text);
        editCommandsTitleText = editCommandsSection.findViewById(R.id.section_title_text);
        editCommandsTitleText.setText(R.string.update_rule_commands_descr);

        editNotifyTextView = editNotifySection.findViewById(R.id.section_text);
        editNotifyTitleText = editNotifySection.findViewById(R.id.section_title_text);
        editNotifyTitleText.setText(R.string.update_rule_notify_descr);

        editScenesTextView = editScenesSection.findViewById(R.id.section_text);
        editScenesTitleText = editScenesSection.findViewById(R.id.section_title_text);
        editScenesTitleText.setText(R.string.update_rule_scenes_descr);

        sceneSwitchTextView = sceneSwitchSection.findViewById(R.id.section_text);
        sceneSwitchTitleText = sceneSwitchSection.findViewById(R.id.section_title_text);
        sceneSwitchTitleText.setText(R.string.update_rule_scene_switch_description);

        hideControls();
    }

    /**
     * Sets the section icon and the value text size, removes the title with GONE so it takes no
     * space, and hides the divider with INVISIBLE so it keeps its space. Returns the value view so
     * the caller can keep it for later updates.
     */
    private TextView initSection(View sectionView, int imageRes) {
        ImageView imageView = sectionView.findViewById(R.id.section_image);
        imageView.setImageResource(imageRes);

        View section = sectionView.findViewById(R.id.section);
        TextView textView = section.findViewById(R.id.section_text);
        // getDimension already returns pixels scaled for the screen, so the unit must be
        // COMPLEX_UNIT_PX or the size would be scaled twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));

        View titleView = section.findViewById(R.id.section_title_text);
        titleView.setVisibility(View.GONE);
        View divider = sectionView.findViewById(R.id.divider);
        divider.setVisibility(View.INVISIBLE);
        return textView;
    }

    private void initMetricSection() {
        metricTextView = initSection(metricSectionContainer, R.drawable.rule_icon_if);
    }

    private void initRoomSection() {
        targetTextView = initSection(targetSectionContainer, R.drawable.rule_icon_in);
    }

    private void initConditionSection() {
        templateTextView = initSection(templateSectionContainer, R.drawable.rule_icon_is);
    }

    private void initScheduleSection() {
        scheduleTextView = initSection(scheduleSectionContainer, R.drawable.rule_icon_clock);
    }

    /**
     * Hides the scenes section when the activity reports it was opened from the scene screen.
     * Nothing happens while rule is null, which is the case after a failed cast in onCreateView.
     */
    public void hideControls() {
        if (rule == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            try {
                if (((ActivityWithRuleEdit) getActivity()).isCalledFromSceneScreen()) {
                    editScenesSection.setVisibility(View.GONE);
                }
            } catch (ClassCastException e) {
                ErrorProcessor.notifyFailure(e, getActivity());
            }
        }
    }

    @OnClick(R.id.rule_metric_section_container)
    void onMetricSectionClick() {
        navigateToFragmentById(ActivityWithRuleEdit.METRIC_FRAGMENT_ID);
    }

    /**
     * A target can be picked only after a metric is chosen; otherwise a warning dialog is shown
     * and no navigation happens.
     */
    @OnClick(R.id.rule_target_section_container)
    void onTargetSectionClick() {
        if (state.getMetric() == null) {
            UiUtil.createWarningDialog(
                    getActivity(), R.string.update_rule_notity_warn_empty_metric).show();
            return;
        }

        navigateToFragmentById(ActivityWithRuleEdit.TARGET_FRAGMENT_ID);
    }

    /**
     * The checks run in order, so a missing metric is reported before a missing target. Both a
     * target kind and at least one target id are needed to open the condition editor. This path
     * calls navigateToFragment directly, so it does not hide the keyboard as
     * navigateToFragmentById does.
     */
    @OnClick(R.id.rule_template_section_container)
    void onTemplateSectionClick() {
        ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
        if (activity == null) {
            return;
        }
        if (state.getMetric() == null) {
            UiUtil.createWarningDialog(
                    getActivity(), R.string.update_rule_notity_warn_empty_metric).show();
            return;
        }

        if (state.getTarget() != null && !CollectionUtilKt.isNullOrEmpty(state.getTargetIds())) {
            activity.navigateToFragment(ActivityWithRuleEdit.CONDITION_FRAGMENT_ID);
        } else {
            UiUtil.createWarningDialog(
                    getActivity(), R.string.update_rule_notity_warn_empty_location).show();
        }
    }

    @OnClick(R.id.rule_schedule_section_container)
    void onScheduleSectionClick() {
        navigateToFragmentById(ActivityWithRuleEdit.SCHEDULE_FRAGMENT_ID);
    }

    @OnClick(R.id.rule_notify_section_container)
    void onNotifySectionClick() {
        navigateToFragmentById(ActivityWithRuleEdit.NOTIFICATION_FRAGMENT_ID);
    }

    @OnClick(R.id.rule_commands_section_container)
    void onCommandsSectionClick() {
        navigateToFragmentById(ActivityWithRuleEdit.COMMANDS_LIST_FRAGMENT_ID);
    }

    @OnClick(R.id.rule_scenes_section_container)
    void onScenesSectionClick() {
        navigateToFragmentById(ActivityWithRuleEdit.SCENES_FRAGMENT_ID);
    }

    @OnClick(R.id.rule_scene_switch_section_container)
    protected void onSceneSwitchSectionClick() {
        navigateToFragmentById(ActivityWithRuleEdit.SCENE_SWITCH_FRAGMENT_ID);
    }

    @OnClick(R.id.rule_delete_button)
    void onDeleteButtonClick() {
        tryToDeleteRule();
    }

    /**
     * Only afterTextChanged acts. It reads the whole field text, using an empty string when
     * getText is null, and writes it to the rule only when it differs from the current name, so
     * text that equals the name does not mark the rule changed.
     */
    private void setRuleTextWatcher() {
        ruleNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int ii, int iii) {
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int ii, int iii) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                String newValue = ruleNameEdit.getText() == null ? "" : ruleNameEdit.getText().toString();
                // do nothing, if text was not changed
                if (!newValue.equals(rule.getName())) {
                    rule.setName(newValue);
                    notifyRuleChanged();
                }
            }
        };
    }

    /**
     * getManagedByServer is a nullable Boolean, so null and false both allow deletion. A null rule
     * also falls through to deleteRule.
     */
    private void tryToDeleteRule() {
        if (rule != null && rule.getManagedByServer() != null && rule.getManagedByServer()) {
            UiUtil.showWarningDialog(getActivity(), R.string.rule_managed_server_error);
        } else {
            deleteRule();
        }
    }

    private void deleteRule() {
        ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
        if (activity != null) {
            activity.deleteRule();
        }
    }

    /**
     * Hides the keyboard for the name field before switching fragments. Does nothing once the
     * fragment is detached and getActivity returns null.
     */
    private void navigateToFragmentById(int fragmentId) {
        ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
        if (activity != null) {
            UiUtil.hideKeyboard(getActivity(), ruleNameEdit);
            activity.navigateToFragment(fragmentId);
        }
    }

    /**
     * Reads rule and state from the activity again so the sections reflect what it holds now, then
     * reloads the location. The location field itself is not read again here; it is refreshed by
     * the loader.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateRuleAndState();
        SLog.d(TAG, "onResume");
        startLoader();
    }

    private void updateRuleAndState() {
        ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
        if (activity != null) {
            rule = activity.getRule();
            state = activity.getState();
        }
    }

    /**
     * The activity's progress bar is shown only when no location is known yet. The location is
     * reloaded even when one is already cached, and nothing is loaded while the rule or its
     * location id is null.
     */
    private void startLoader() {
        if (locationForStateDisplay == null) {
            showProgress(true);
        }
        if (rule != null && rule.getLocationId() != null) {
            loadLocation(rule.getLocationId());
        }

    }

    /**
     * firstOrError turns the DAO stream into a single result from its first emission, and it fails
     * if the stream completes without one. The subscription is registered with the tasks manager.
     * The activity is passed through asProgressOwnerOrNull as the progress owner.
     */
    private void loadLocation(String id) {
        getTasksManager().subscribe(RxUtilKt.async(db.locationDao().getWithRoomDevicesAndScene(id).firstOrError()),
                new LoadLocationSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())));
    }

    /**
     * Needs both rule and location. The delete button is hidden for a rule whose id is empty. The
     * watcher is detached while the name is set so that a redraw is not counted as a user edit.
     * updateScheduleSection can change the rule as a side effect.
     */
    private void updateUi() {
        if (rule == null || locationForStateDisplay == null) return;

        deleteButton.setVisibility(rule.getId().isEmpty() ? View.GONE : View.VISIBLE);
        ruleNameEdit.removeTextChangedListener(ruleNameTextWatcher);
        ruleNameEdit.setText(rule.getName());
        ruleNameEdit.addTextChangedListener(ruleNameTextWatcher);

        updateUiState();
        updateScheduleSection();
        updateNotificationSection();
        populateCommandsList(rule.getCommandWithParameters());
        populateScenesList(rule.getScenes());
        updateSceneSwitchSection(rule.getSwitchSceneId());
    }

    /**
     * Each of the three condition sections shows either a label from the state or a placeholder
     * drawn in the hint color. A target label of null, for example a single id that matches no
     * room, falls back to the target placeholder. An unknown template label shows the common
     * unknown-value text.
     */
    private void updateUiState() {
        if (state != null && state.getMetric() != null) {
            metricTextView.setText(ConvertUtil.getParameterTypeNameTitle(state.getMetric(), getActivity()));
        } else {
            metricTextView.setText(R.string.update_rule_section_text_metric);
            metricTextView.setTextColor(getResources().getColor(R.color.input_text_hint));
        }

        if (state != null && state.getTarget() != null) {
            String label = generateTargetLabel(getActivity(), state, locationForStateDisplay);
            if (label != null) {
                targetTextView.setText(label);
            } else {
                targetTextView.setText(R.string.update_rule_section_text_target);
            }
        } else {
            targetTextView.setText(R.string.update_rule_section_text_target);
            targetTextView.setTextColor(getResources().getColor(R.color.input_text_hint));
        }

        if (state != null && state.getTemplate() != null) {
            String label = LocalizationUtil.getRuleTemplateLabel(getActivity(), state.getTemplate());
            if (label != null) {
                templateTextView.setText(label);
            } else {
                templateTextView.setText(R.string.common_unknown_value);
            }
        } else {
            templateTextView.setText(R.string.update_rule_section_text_condition);
            templateTextView.setTextColor(getResources().getColor(R.color.input_text_hint));
        }
    }

    /**
     * Uses the fixed period text when the state's template has a built-in schedule, and the rule's
     * own schedule otherwise. An empty or null list of days means every day. The two parts are
     * joined as "schedule, repeat".
     */
    private void updateScheduleSection() {
        final String scheduleText;
        if (LogicUtil.isRuleTemplateWithBuiltInSchedule(state.getTemplate())) {
            scheduleText = makeDisabledScheduleText();
        } else {
            scheduleText = makeEnabledScheduleText(rule);
        }

        final String repeatText;
        if (!CollectionUtilKt.isNullOrEmpty(rule.getScheduleDays())) {
            repeatText = DateFormatUtil.getRuleScheduleRepeatText(getActivity(), rule);
        } else {
            repeatText = getString(R.string.update_rule_schedule_rep_every_day);
        }

        scheduleTextView.setText(String.format("%s, %s", scheduleText, repeatText));

        UiUtil.updateSectionTextTopPadding(
                getActivity(), scheduleTextView, R.dimen.common_section_text_vertical_padding);
    }

    /**
     * Builds the label for the rule's schedule type. ALL_DAY gives a single label, AT gives a
     * label and one time, and BETWEEN gives a label and a time range. Any time that
     * formatTimeFrom24 returns as null is shown as the unknown-value text. For example, BETWEEN
     * with a valid start and a null end gives the between label, a space, the start time, " - ",
     * and the unknown text. Any other type gives an empty string.
     */
    private String makeEnabledScheduleText(Rule rule) {
        StringBuilder scheduleSb = new StringBuilder();
        final String unknownValue = getString(R.string.common_unknown_value);

        switch (rule.getScheduleType()) {
            case ALL_DAY:
                scheduleSb.append(getString(R.string.update_rule_schedule_all_day));
                break;
            case AT:
                scheduleSb.append(getString(R.string.update_rule_schedule_at));

                String atTimeText = DateFormatUtil.formatTimeFrom24(rule.getScheduleAtHH(), rule.getScheduleAtMI());
                scheduleSb.append(" ");

                if (atTimeText != null) {
                    scheduleSb.append(atTimeText);
                } else {
                    scheduleSb.append(unknownValue);
                }
                break;
            case BETWEEN:
                scheduleSb.append(getString(R.string.update_rule_schedule_between));

                String timeFromText = DateFormatUtil.formatTimeFrom24(rule.getScheduleBetweenStartHH(), rule.getScheduleBetweenStartMI());
                scheduleSb.append(" ");
                if (timeFromText != null) {
                    scheduleSb.append(timeFromText);
                } else {
                    scheduleSb.append(unknownValue);
                }

                String timeToText = DateFormatUtil.formatTimeFrom24(rule.getScheduleBetweenEndHH(), rule.getScheduleBetweenEndMI());
                scheduleSb.append(" - ");
                if (timeToText != null) {
                    scheduleSb.append(timeToText);
                } else {
                    scheduleSb.append(unknownValue);
                }
                break;
            default:
                break;
        }
        SLog.d(TAG, "scheduleSb " + scheduleSb);
        return scheduleSb.toString();
    }

    /**
     * Has side effects: it forces the schedule type to AT and fills a missing at-time with the
     * current time, which reports a change. As a result, simply showing the screen for such a
     * template can mark the rule changed. The start time uses the interval variable found among
     * the template variables; the end time comes from the rule alone. MessageFormat fills the
     * resource pattern's first argument with the start time and its second with the end time.
     */
    private String makeDisabledScheduleText() {
        rule.setScheduleType(RuleTimeConditionType.AT);
        initRuleAtTime();
        RuleTemplateVariable intervalVariable = LogicUtil.findIntervalVariable(state.getTemplateVariables());
        String startAt = DateFormatUtil.formatTimeFrom24(
                LogicUtil.getRuleWithBuiltInScheduleStartHH(rule, intervalVariable),
                LogicUtil.getRuleWithBuiltInScheduleStartMI(rule, intervalVariable)
        );
        String endAt = DateFormatUtil.formatTimeFrom24(
                LogicUtil.getRuleWithBuiltInScheduleEndHH(rule),
                LogicUtil.getRuleWithBuiltInScheduleEndMI(rule)
        );
        return MessageFormat.format(getString(R.string.update_rule_schedule_period_rule), startAt, endAt);
    }

    /**
     * If either the hour or the minute is null, both are replaced with the current time, so a
     * half-set time is never kept.
     */
    private void initRuleAtTime() {
        if (rule.getScheduleAtHH() == null || rule.getScheduleAtMI() == null) {
            rule.setScheduleAtHH(DateFormatUtil.getCurrentHh24());
            rule.setScheduleAtMI(DateFormatUtil.getCurrentMm24());
            notifyRuleChanged();
        }
    }

    /**
     * An empty or null notify-type list shows the hint in the empty style; otherwise the summary
     * is shown in the filled style.
     */
    private void updateNotificationSection() {
        if (CollectionUtilKt.isNullOrEmpty(rule.getNotifyTypes())) {
            editNotifyTextView.setText(R.string.update_rule_no_notify_hint);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editNotifyTitleText, editNotifyTextView, true);
        } else {
            editNotifyTextView.setText(makeNotifySectionText(rule));
            UiUtil.updateTitleAndValueTextStyles(getContext(), editNotifyTitleText, editNotifyTextView, false);
        }
    }

    /**
     * Produces up to three lines: the message (only when it is not blank), the label for the
     * notify frequency, and the selected channels. Channels are listed in the NotificationType
     * declaration order, not in the rule's order, and are separated by ", ". For example, if the
     * rule holds B then A and the enum declares A before B, the text lists A's description, then
     * B's.
     */
    private String makeNotifySectionText(Rule rule) {
        StringBuilder builder = new StringBuilder();
        if (rule.getNotifyMessage() != null && !rule.getNotifyMessage().trim().isEmpty()) {
            builder.append(rule.getNotifyMessage()).append("\n");
        }
        int frequencyLabelResId = NotificationFrequencyList.findLabelResIdByValue(rule.getNotifyFrequencyInSec());
        builder.append(getString(frequencyLabelResId));
        builder.append("\n");

        Resources res = getResources();
        StringBuilder channelsSb = new StringBuilder();
        for (NotificationType n : NotificationType.values()) {
            if (rule.getNotifyTypes().contains(n)) {
                int channelNameResId = n.getDescriptionResId();
                if (channelsSb.length() > 0) {
                    channelsSb.append(", ");
                }
                channelsSb.append(res.getString(channelNameResId));
            }
        }
        builder.append(channelsSb.toString());
        return builder.toString();
    }

    /**
     * The commands are copied into a new list before sorting, so the rule's own list keeps its
     * order. The sorted copy is turned into display items using the location's devices before it
     * is joined into one text.
     */
    private void populateCommandsList(List<CommandAndParameters> ruleCommands) {
        if (CollectionUtilKt.isNullOrEmpty(ruleCommands)) {
            editCommandsTextView.setText(R.string.update_rule_no_commands_hint);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editCommandsTitleText, editCommandsTextView, true);
        } else {
            ArrayList<CommandAndParameters> commands = new ArrayList<>(ruleCommands);
            Collections.sort(commands, new CommandComparator());
            String text = StringUtil.makeSectionCommandsList(
                    SuitableDevicesLogicUtil.generateCommandsForAdapter(commands, locationForStateDisplay));
            editCommandsTextView.setText(text);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editCommandsTitleText, editCommandsTextView, false);
        }
    }

    /**
     * An empty or null collection shows the hint; otherwise StringUtil builds the list text.
     */
    private void populateScenesList(Collection<Scene> scenes) {
        if (CollectionUtilKt.isNullOrEmpty(scenes)) {
            editScenesTextView.setText(R.string.update_rule_no_scenes_hint);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editScenesTitleText, editScenesTextView, true);
        } else {
            String sceneListText = StringUtil.makeSectionScenesList(getActivity(), scenes);
            editScenesTextView.setText(sceneListText);
            UiUtil.updateTitleAndValueTextStyles(getContext(), editScenesTitleText, editScenesTextView, false);
        }
    }

    /**
     * A null or empty scene id shows the hint. Any other id is shown in the filled style, even if
     * no scene with that id is found.
     */
    private void updateSceneSwitchSection(String switchSceneId) {
        if (TextUtils.isEmpty(switchSceneId)) {
            sceneSwitchTextView.setText(R.string.update_rule_no_scene_switch_hint);
            UiUtil.updateTitleAndValueTextStyles(getContext(), sceneSwitchTitleText, sceneSwitchTextView, true);
        } else {
            sceneSwitchTextView.setText(makeSceneSwitchSectionText(switchSceneId));
            UiUtil.updateTitleAndValueTextStyles(getContext(), sceneSwitchTitleText, sceneSwitchTextView, false);
        }
    }

    /**
     * Returns the name of the first location scene whose id matches, or an empty string when none
     * does.
     */
    private String makeSceneSwitchSectionText(String switchSceneId) {
        return Stream.of(locationForStateDisplay.getScenes())
                .filter(s -> s.getId().equals(switchSceneId))
                .findFirst()
                .map(Scene::getName)
                .orElse("");
    }

    /**
     * Delegates to the activity's progress bar; does nothing when detached.
     */
    private void showProgress(boolean value) {
        ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
        if (activity != null) {
            activity.showProgress(value);
        }
    }

    /**
     * Tells the activity that the rule was edited. Called from the name watcher and from
     * initRuleAtTime.
     */
    private void notifyRuleChanged() {
        ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
        if (activity != null) {
            activity.ruleWasChanged();
        }
    }

    /**
     * The back arrow asks the activity to navigate back. The cast here is not guarded against a
     * null activity.
     */
    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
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

    /**
     * No listener is given for the toolbar icon.
     */
    @Override
    public View.OnClickListener getIconOnClickListener() {
        return null;
    }

    /**
     * The text button hides the keyboard and asks the activity to save, passing updateUi as the
     * callback given to saveRule.
     */
    @Override
    public View.OnClickListener getTextOnClickListener() {
        return view -> {
            UiUtil.hideKeyboard(getActivity(), ruleNameEdit);
            ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
            if (activity != null) {
                activity.saveRule(this::updateUi);
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return MOCK_RESOURCE_ID;
    }

    /**
     * Inner class, so it can set the fragment's location field and reach getActivity. Only the
     * first location in a non-empty result is used. An empty result leaves the location, the
     * activity and the UI unchanged.
     */
    private class LoadLocationSubscriber extends AppSubscriber<List<LocationAndSceneAndRoomAndDevice>> {
        public LoadLocationSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<LocationAndSceneAndRoomAndDevice> locations) {
            // super.onNext runs before the result is handled.
            super.onNext(locations);
            if (!locations.isEmpty()) {
                locationForStateDisplay = locations.get(0);
                ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
                if (activity != null) {
                    // Stores the location on the activity so onCreateView can pick it up from
                    // there the next time the view is created.
                    activity.setLocation(locationForStateDisplay);
                }
                updateUi();
            }
        }
    }
}
