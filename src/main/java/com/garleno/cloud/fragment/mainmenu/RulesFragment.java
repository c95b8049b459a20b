/*
 * Shows the current location's rules as a list that the user can narrow by a grouping choice, with
 * empty-state panels that offer to add a location, a gateway, devices or a rule. updateData picks
 * a location id, and loadData subscribes to that location's rules with templates and its scenes
 * from the database, then to the scene-rule links of those rules. Throttled results reach
 * onModelLoaded, which copies them into the application's current location and calls
 * onDataUpdated. onShowUserDefinedParts then chooses between the list and the empty view, and
 * filterRules builds the adapter rows. The popup window, its adapter and the grouping field are
 * shared by the toolbar icon, the menu listener and the filter.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.rule.UpdateRuleActivity;
import com.garleno.cloud.adapter.popupmenu.PopupMenuAdapter;
import com.garleno.cloud.adapter.popupmenu.PopupMenuItem;
import com.garleno.cloud.adapter.recyclerview.RuleAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.RuleNameComparator;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.db.relation.RuleAndTemplate;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.db.entity.helpers.SceneRule;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.model.RulesFragmentModel;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SuitableDevicesLogicUtil;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.smi.LocationAndDeviceChangeAware;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
import com.garleno.cloud.wizard.gateway.GatewayWizardActivity;
import com.garleno.cloud.wizard.location.LocationWizardActivity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The type argument is the location with its devices and parameters. refreshFromData stores it in
 * currentLocation, and setRules and filterRules read it from there.
 */
public class RulesFragment extends BaseMainMenuFragment<LocationAndDeviceAndParameter>
        implements LocationAndDeviceChangeAware, HomeActivity.MainMenuFragmentWithSecondRightSideIcon {

    private static final String TAG = "RulesFragment";

    @BindView(R.id.rules_listview)
    protected RecyclerView rulesListView;
    @BindView(R.id.empty_list_add_button)
    protected Button addRuleButton;

    @BindView(R.id.add_location_description)
    TextView addLocationDescription;
    @BindView(R.id.add_gateway_description_bottom_textview)
    TextView addGatewayBottomDescription;
    @BindView(R.id.add_sensors_description)
    TextView addSensorDescription;
    @BindView(R.id.textview_rules_empty)
    TextView emptyRulesText;

    @BindView(R.id.rules_list_empty_view)
    protected View emptyListView;
    @BindView(R.id.empty_list_text)
    protected TextView emptyListText;
    @BindView(R.id.empty_list_hint)
    protected TextView emptyListHint;

    /**
     * Taken from the resources' configuration so that upper-casing for the name search follows the
     * device language.
     */
    private Locale currentLocale;

    private View menuIcon;
    private ListPopupWindow popupWindow;
    /**
     * Starts as ALL and is changed by the popup menu. updateData resets it to ALL whenever a
     * different location id arrives.
     */
    private GroupType currentGroupType = GroupType.ALL;
    private PopupMenuAdapter<GroupType> groupingTypeAdapter;

    /**
     * Set only by refreshFromData. The locals named currentLocation in updateData and
     * onModelLoaded hide this field and come from ApplicationModel instead.
     */
    private LocationAndDeviceAndParameter currentLocation;
    /**
     * Last location id seen by updateData, kept to detect a switch to another location.
     */
    private String currentLocationId;
    private UserDatabase db = UserDatabase.Companion.getInstance();
    private RuleAdapter rulesAdapter;

    @Override
    protected void onCreateView(View view) {
        super.onCreateView(view);

        currentLocale = getResources().getConfiguration().locale;

        // Order matters: initListeners uses groupingTypeAdapter, which initPopupMenu creates, so
        // swapping these two calls would throw a NullPointerException.
        setupRulesList();
        initPopupMenu();
        initListeners();
        setData();
    }

    private void initPopupMenu() {
        groupingTypeAdapter = new PopupMenuAdapter<>(getActivity(), currentGroupType);
        groupingTypeAdapter.addAll(GroupType.values());
        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(groupingTypeAdapter);
        popupWindow.setAnchorView(menuIcon);
        popupWindow.setContentWidth(UiUtil.getDimenInPx(getActivity(), R.dimen.popup_menu_item_width));
        // The offset is the negated difference between the item width and the icon size. For
        // example, a 200px item and a 48px icon give -152, which shifts the popup left so its
        // right edge lines up with the icon's right edge.
        popupWindow.setHorizontalOffset((UiUtil.getDimenInPx(getActivity(), R.dimen.popup_menu_item_width)
                - UiUtil.getDimenInPx(getActivity(), R.dimen.action_bar_right_side_icon_size)) * -1);
    }

    private void setupRulesList() {
        rulesListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list starts empty (null). The first callback opens the rule editor with only the
        // rule id, and the second shows the rules_alert_no_suitable warning dialog.
        rulesAdapter = new RuleAdapter(null,
                (v, position) -> {
                    Rule rule = rulesAdapter.getItem(position).getRule();
                    UpdateRuleActivity.start(getActivity(), null, rule.getId());
                },
                (v, position) -> UiUtil.createWarningDialog(getContext(), R.string.rules_alert_no_suitable).show()
        );
        rulesListView.setAdapter(rulesAdapter);
    }

    @OnClick(R.id.add_gateway_button)
    public void onAddGatewayButtonClick() {
        // Does nothing when the application has no current location.
        Location location = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (location != null) {
            GatewayWizardActivity.start(getActivity(), location.getId(), location.getName());
        }
    }

    @OnClick(R.id.add_location_button)
    public void onAddLocationButtonClick() {
        LocationWizardActivity.start(getActivity());
    }

    @OnClick(R.id.empty_list_add_button)
    public void onAddRuleButtonClick(View v) {
        logAnalyticsEvent("create_rule_tap");
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (currentLocation != null) {
            // Passes a location id and no rule id, the reverse of the edit path in setupRulesList.
            UpdateRuleActivity.start(getActivity(), currentLocation.getId(), null);
        }
    }

    @OnClick(R.id.add_sensors_button)
    public void onAddSensorButton() {
        Location curLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (curLocation != null) {
            DeviceWizardStartActivity.start(getActivity(), curLocation.getId(), curLocation.getName());
        }
    }

    private void initListeners() {
        // The lambda parameter hides the field of the same name. The chosen group is stored, the
        // popup closed, the filter reapplied and the list scrolled back to the top.
        groupingTypeAdapter.setOnMenuItemClickListener(currentGroupType -> {
            this.currentGroupType = currentGroupType;
            popupWindow.dismiss();
            refreshRules();
            rulesListView.scrollToPosition(0);
        });
    }

    @Override
    public void refreshFromData(LocationAndDeviceAndParameter object) {
        this.currentLocation = object;
    }

    @Override
    public void updateData(LocationAndDeviceAndParameter newLocation,
                           boolean justFromDb) {
        // Ignores updates while the fragment is not attached to its activity.
        if (!isAdded()) {
            return;
        }

        // A null location keeps both the remembered id and the current grouping.
        if (newLocation != null && !newLocation.getId().equals(currentLocationId)) {
            currentLocationId = newLocation.getId();
            currentGroupType = GroupType.ALL;
            groupingTypeAdapter.setCurrentValue(currentGroupType);
        }

        // Falls back to the application's current location and lets a non-null newLocation
        // override it. If both are null, nothing is loaded.
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        String locationId = currentLocation != null ? currentLocation.getId() : null;
        if (newLocation != null) {
            locationId = newLocation.getId();
        }

        if (locationId != null) {
            loadData(locationId);
        }
    }

    private void loadData(String locationId) {

        // combineLatest first emits once both database streams have emitted, and again whenever
        // either one changes.
        Flowable<RulesFragmentModel> modelFlowable = Flowable.combineLatest(
                db.ruleDao().getWithTemplatesByLocation(locationId),
                db.sceneDao().getByLocationSortByOrder(locationId), RulesFragmentModel::new);

        // For each new model, switchMap drops the previous link query and queries the links for
        // the current rule ids. Flowable.just keeps the same model object, which
        // setRuleScenesToModel updates with every new link list.
        Flowable<RulesFragmentModel> ruleWithSceneFlowable = modelFlowable.switchMap(model -> {
            List<String> rulesIds = Stream.of(model.getRules()).map(Rule::getId).toList();
            Flowable<List<SceneRule>> ruleScenesFlowable = db.sceneRuleDao().getByRules(rulesIds);
            return Flowable.combineLatest(Flowable.just(model),
                    ruleScenesFlowable,
                    this::setRuleScenesToModel);
        });

        // throttleLatest lets at most one model through every two seconds, always the newest, so a
        // burst of database changes causes one UI refresh.
        getTasksManager().subscribe(RxUtilKt.async(ruleWithSceneFlowable.throttleLatest(2_000L, TimeUnit.MILLISECONDS)),
                new LoadModelSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true),
                "rules and scenes", RxJavaTasksManager.OnNewAction.REPLACE, locationId);
    }

    /**
     * With no current location the model is dropped, but onDataUpdated still runs with null.
     */
    private void onModelLoaded(RulesFragmentModel model) {
        LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        if (currentLocation != null) {
            CollectionUtilKt.replaceAll(currentLocation.getRules(), model.getRules());
            CollectionUtilKt.replaceAll(currentLocation.getScenes(), model.getScenes());
            // The flat SceneRule list is grouped into the per-rule scene-id lookup that
            // filterRules reads with getOrDefault.
            CollectionUtilKt.replaceAll(currentLocation.getRuleIdToScenesIds(), CollectionUtilKt.groupByRule(model.getRuleIdToScenesIds()));
        }

        onDataUpdated(currentLocation, false);
    }

    /**
     * Updates and returns the same model instance rather than a copy.
     */
    private RulesFragmentModel setRuleScenesToModel(RulesFragmentModel model, List<SceneRule> ruleScenes) {
        model.setRuleIdToScenesIds(ruleScenes);
        return model;
    }

    private void setData() {
        addLocationDescription.setText(R.string.rule_fragment_add_location_hint_bottom_part);
        addGatewayBottomDescription.setText(R.string.rule_fragment_add_gateway_hint_bottom_part);
        addSensorDescription.setText(R.string.rule_fragment_add_devices_hint_bottom_part);
        emptyListText.setText(R.string.rules_empty_full);
        emptyListHint.setText(R.string.rules_empty_add);
        addRuleButton.setText(R.string.rules_empty_add_rule_button_text);
    }

    @Override
    public View.OnClickListener getAddButtonOnClickListener() {
        // The shared add button reuses the rule-creation handler, including its analytics event.
        return this::onAddRuleButtonClick;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }

        // Exceptions from update are only logged, so onStart still goes on to close a leftover
        // popup.
        try {
            showProgress(true);
            update();
        } catch (Exception e) {
            SLog.d(TAG, "Error updating, probably current location is not set yet");
        }

        // Closes a popup that was left open when the fragment stopped.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void adaptToolbar(ToolbarWrapper toolbarWrapper) {
        toolbarWrapper.setRightSideSecondIconResource(R.drawable.sort_icon);
        // Hidden until setRules finds at least one rule.
        toolbarWrapper.setRightSideSecondIconVisibility(false);

        menuIcon = toolbarWrapper.getRightSideSecondIcon();
        // The lambda reads popupWindow at click time, so it needs initPopupMenu to have run first.
        toolbarWrapper.setRightSideSecondIconOnClickListener(c -> popupWindow.show());
    }

    private void logAnalyticsEvent(String name) {
        // Events are only logged when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent(name);
        }
    }

    @Override
    protected void onShowUserDefinedParts(LocationAndDeviceAndParameter data, boolean updateAfterSwipe) {
        super.onShowUserDefinedParts(data, updateAfterSwipe);

        // The adapter gets the location before setRules refills its rows.
        rulesAdapter.setLocation(data);
        setRules();
    }

    private void setRules() {
        // With no location or no rules, the empty-state panel is shown and the sort icon hidden.
        // The icon is only offered when there is something to group.
        if (currentLocation == null || currentLocation.getRules().isEmpty()) {
            rulesListView.setVisibility(View.GONE);
            emptyListView.setVisibility(View.VISIBLE);
            toolbarWrapper.setRightSideSecondIconVisibility(false);
        } else {
            // This text is separate from the empty panel. filterRules shows it when grouping
            // leaves no rule to display.
            emptyRulesText.setText(R.string.rules_empty);
            rulesListView.setVisibility(View.VISIBLE);
            emptyListView.setVisibility(View.GONE);
            toolbarWrapper.setRightSideSecondIconVisibility(true);
        }
        // Skipped without a location because filterRules reads currentLocation directly.
        if (currentLocation != null) {
            refreshRules();
        }
    }

    private void refreshRules() {
        // A null search string means no name filtering, only grouping and sorting.
        filterRules(null);
    }

    /**
     * Requires a non-null currentLocation. Works on copies, so the location's own rule list is
     * never reordered or shrunk.
     */
    private void filterRules(String searchedString) {
        List<RuleAndTemplate> rules = new ArrayList<>(currentLocation.getRules());
        List<RuleAndTemplate> filteredRules = new ArrayList<>(rules);

        // Matching ignores case because both sides are upper-cased with the same locale. For
        // example, the search "lam" becomes "LAM" and keeps a rule named "Lamp on".
        if (searchedString != null && !searchedString.isEmpty()) {
            String filter = searchedString.toUpperCase(currentLocale);
            for (Rule rule : rules) {
                if (!rule.getName()
                        .toUpperCase(currentLocale).contains(filter)) {
                    filteredRules.remove(rule);
                }
            }
        }

        // Built for every name-matched rule before grouping. Rules with no links map to an empty
        // list, and scenes keep the location's order.
        Map<String, List<Scene>> ruleIdToScenes = new HashMap<>();
        for (Rule rule : filteredRules) {
            List<Scene> scenes = Stream.of(currentLocation.getScenes())

                    .filter(scene -> CollectionUtilKt.getOrDefault(currentLocation.getRuleIdToScenesIds(), rule.getId(), Collections.emptyList()).contains(scene.getId()))
                    .toList();
            ruleIdToScenes.put(rule.getId(), scenes);
        }

        // Apply grouping filter
        if (currentGroupType != GroupType.ALL) {
            // Uses an explicit iterator so rules can be removed while looping without a
            // ConcurrentModificationException.
            Iterator<RuleAndTemplate> iterator = filteredRules.iterator();
            while (iterator.hasNext()) {
                Rule rule = iterator.next();
                switch (currentGroupType) {
                    case GLOBAL:
                        // Every remaining rule has an entry in ruleIdToScenes, so these lookups
                        // never miss. GLOBAL keeps rules for which hasGlobalScene holds, USED
                        // keeps rules with at least one scene, and NOT_USED keeps rules with none.
                        if (!CollectionUtilKt.hasGlobalScene(ruleIdToScenes.get(rule.getId()))) {
                            iterator.remove();
                        }
                        break;
                    case USED:
                        if (CollectionUtilKt.isNullOrEmpty(ruleIdToScenes.get(rule.getId()))) {
                            iterator.remove();
                        }
                        break;
                    case NOT_USED:
                        if (!CollectionUtilKt.isNullOrEmpty(ruleIdToScenes.get(rule.getId()))) {
                            iterator.remove();
                        }
                        break;
                }
            }
        }

        // Sorting happens after filtering, so the list shows only the kept rules, ordered by name.
        Collections.sort(filteredRules, new RuleNameComparator());
        List<RuleAdapter.RuleWrapper> wrappers = SuitableDevicesLogicUtil.generateRulesForAdapter(filteredRules, currentLocation);

        // Shows the no-match text when the filters leave no rows.
        emptyRulesText.setVisibility(wrappers.size() > 0 ? View.GONE : View.VISIBLE);

        rulesAdapter.setRules(wrappers);
        // The scene map also holds entries for rules that grouping removed.
        rulesAdapter.setScenesForRule(ruleIdToScenes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_rules_fragment;
    }

    /**
     * Menu order follows declaration order, since initPopupMenu adds values() as they are.
     */
    private enum GroupType implements PopupMenuItem {
        ALL(R.string.rules_type_all),
        GLOBAL(R.string.rules_type_global),
        USED(R.string.rules_type_used),
        NOT_USED(R.string.rules_type_not_used);

        private int humanReadableResId;

        GroupType(int humanReadableResId) {
            this.humanReadableResId = humanReadableResId;
        }

        @Override
        public int getHumanReadableNameResId() {
            return humanReadableResId;
        }
    }

    /**
     * Lets the base subscriber handle the item first, then passes each loaded model to
     * onModelLoaded.
     */
    private class LoadModelSubscriber extends AppSubscriber<RulesFragmentModel> {

        public LoadModelSubscriber(Context context,
                                   ProgressBarOwner progressBarOwner,
                                   boolean showProgress) {
            super(context, progressBarOwner, showProgress);
        }

        @Override
        public void onNext(RulesFragmentModel o) {
            super.onNext(o);
            onModelLoaded(o);
        }
    }

}
