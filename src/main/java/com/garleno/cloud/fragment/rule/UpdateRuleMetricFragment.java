/*
 * Lets the user pick a rule's metric, a parameter type, from the types usable at the rule's
 * location. onAttach takes the rule and edit state from the host ActivityWithRuleEdit. Each
 * onStart then combines two database streams for the location: rule-template type strings, and
 * devices with their parameters. Only types that some device can report are kept.
 * LoadTypeSubscriber receives each result and fills the list sorted by display name with the
 * current metric checked. Tapping an item clears the state, stores the chosen type as metric,
 * marks the rule changed and navigates back.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.adapter.listview.ParameterTypeAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dto.ParameterTypeWithName;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.DevicePrimaryParametersUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateRuleMetricFragment extends BaseFragment {

    private static final String TAG = "UpdateRuleMetricFragment";

    @BindView(R.id.types_listview)
    protected ListView paramTypesListView;
    @BindView(R.id.textview_metrics_empty)
    protected View emptyView;

    private ParameterTypeAdapter paramTypesAdapter;

    /**
     * Both are set in onAttach; if the host is not an ActivityWithRuleEdit they stay null and
     * loadData returns without loading.
     */
    private RuleAndCommandAndParameters rule;
    private ActivityWithRuleEdit.State state;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            ActivityWithRuleEdit activity = (ActivityWithRuleEdit) context;
            this.rule = activity.getRule();
            this.state  = activity.getState();
        } catch (ClassCastException ex) {
            // The failed cast is reported rather than thrown, so the fragment still attaches.
            ErrorProcessor.notifyFailure(ex, context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rule_update_metric_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews and setListeners use paramTypesListView, so they run only after
        // super.onCreateView has returned the view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        setListeners();
        return v;
    }


    private void initViews() {
        // The adapter starts empty; setData fills it when the database result arrives.
        ArrayList<ParameterTypeWithName> params = new ArrayList<>();
        paramTypesAdapter = new ParameterTypeAdapter(getActivity(), params);
        paramTypesListView.setAdapter(paramTypesAdapter);

    }

    private void setListeners() {

        paramTypesListView.setOnItemClickListener((parent, view, position, id) -> {

            ParameterTypeWithName paramTypeWithName = paramTypesAdapter.getItem(position);
            if (paramTypeWithName != null) {
                ActivityWithRuleEdit activity = (ActivityWithRuleEdit) getActivity();
                if (activity != null) {
                    // The row is checked before leaving so the pick shows at once; the state is
                    // cleared before the metric is set, so other choices held in it are dropped.
                    paramTypesListView.setItemChecked(position, true);
                    // set metric into state and go back
                    state.clearState();
                    state.setMetric(paramTypeWithName.getType());

                    activity.ruleWasChanged();
                    activity.forceNavigateBack();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data is reloaded on every start with a progress indicator, so returning to the fragment
        // shows fresh types.
        loadData(true);
    }


    private void loadData(boolean withProgress) {

        // With no rule or location there is nothing to query; the list stays empty and emptyView
        // keeps its layout visibility.
        if (rule == null || rule.getLocationId() == null) {
            return;
        }

        UserDatabase db = UserDatabase.Companion.getInstance();
        String locationId = rule.getLocationId();
        Flowable<List<String>> loadTypesFlowable = db.ruleTemplateDao().getTypesForLocation(locationId);
        Flowable<List<DeviceAndParameter>> loadDevicesWithParamsFlowable = db.deviceDao().getDeviceWithParamsByLocation(locationId);

        // combineLatest pairs the latest emissions. A combined list appears only once both sources have
        // emitted, and each new list from either source is matched with the latest list of the other.
        Flowable<List<ParameterType>> combineFlowable = Flowable.combineLatest(loadTypesFlowable, loadDevicesWithParamsFlowable, this::prepareData);

        // Each start subscribes again under the same "loadTypes" key with OnNewAction.REPLACE and
        // the location id. The subscriber gets the activity as a progress owner through
        // asProgressOwnerOrNull, together with the progress flag.
        getTasksManager().subscribe(RxUtilKt.async(combineFlowable),
                new LoadTypeSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), withProgress),
                "loadTypes", RxJavaTasksManager.OnNewAction.REPLACE, locationId);

    }

    /**
     * Keeps template types in their given order if the device map says true. Example: strings
     * "A","B","C" with map {A:true, B:false} give [A]; B is false and C has no entry. A repeated
     * string yields a repeated type.
     */
    private List<ParameterType> prepareData(List<String> parameterTypeStrings, List<DeviceAndParameter> devicesWithParams){

        Map<ParameterType, Boolean> typesWithExistsDevice = getTypesWithExistsDevice(devicesWithParams);

        return Stream.of(parameterTypeStrings)
                .map(ParameterType::findValue)
                .filter(type -> {
                    Boolean deviceExists = typesWithExistsDevice.get(type);
                    // Both a missing key and a key mapped to null count as false.
                    return typesWithExistsDevice.containsKey(type) && deviceExists != null && deviceExists;
                })
                .toList();

    }

    /**
     * Maps each parameter type seen on any device to whether at least one parameter of that type
     * has a last value or is primary for its device, and its type is not hidden for rules.
     * Example: device 1 has TEMP with no value and not primary, giving TEMP:false; device 2 has
     * TEMP with a value, which turns it true; device 3's TEMP is then skipped.
     */
    private Map<ParameterType, Boolean> getTypesWithExistsDevice(List<DeviceAndParameter> devicesWithParams) {
        /*
        filter types, that have no device, got from device list
         */
        Map<ParameterType, Boolean> typesWithExistsDevice = new HashMap<>();
        for (DeviceAndParameter deviceWithParams : devicesWithParams) {
            for (ParameterValue parameterValue: deviceWithParams.getParameters()) {
                Boolean deviceExistsForThisParam = typesWithExistsDevice.get(parameterValue.getType());

                // Parameters with a null type are ignored, and a type already marked true is never
                // recomputed, so true cannot go back to false.
                if (parameterValue.getType() != null && !(typesWithExistsDevice.containsKey(parameterValue.getType()) && deviceExistsForThisParam != null && deviceExistsForThisParam)) {
                    // A type hidden for rules is false even when it has a value or is primary.
                    boolean deviceExists = (parameterValue.getLastValue() != null || DevicePrimaryParametersUtil.isPrimaryParameter(deviceWithParams, parameterValue)) && !parameterValue.getType().isHiddenForRules();
                    typesWithExistsDevice.put(parameterValue.getType(), deviceExists);
                }
            }
        }
        return typesWithExistsDevice;
    }

    private void setData(List<ParameterType> paramTypes) {
        // Clearing first makes each new emission replace the list instead of adding to it.
        paramTypesAdapter.clear();

        int textVisibility = View.VISIBLE;
        if (!CollectionUtilKt.isNullOrEmpty(paramTypes)) {

            // Sorting uses String.compareTo on the display names, so the order is by character
            // code and case-sensitive.
            List<ParameterTypeWithName> sortedTypesWithNames = Stream.of(paramTypes)
                    .map(t -> new ParameterTypeWithName(t, ConvertUtil.getParameterTypeNameTitle(t, getContext())))
                    .sorted((l, r) -> l.getName().compareTo(r.getName()))
                    .toList();

            paramTypesAdapter.addAll(sortedTypesWithNames);

            // The sorted list has one entry per type in paramTypes, so inside this branch it is
            // never empty and the empty text is hidden.
            if (sortedTypesWithNames.size() > 0) {
                textVisibility = View.GONE;
            }

            // Types are compared with ==, and findLast picks the later row if a type appears
            // twice.
            Optional<ParameterTypeWithName> chosenParamType =  Stream.of(sortedTypesWithNames).filter(t -> t.getType() == this.state.getMetric()).findLast();
            if (chosenParamType.isPresent()) {
                paramTypesListView.setItemChecked(paramTypesAdapter.getPosition(chosenParamType.get()), true);
            }

        }
        // emptyView is visible only when paramTypes is null or empty.
        emptyView.setVisibility(textVisibility);
    }


    /**
     * An inner class, so onNext can reach the fragment's adapter and state directly.
     */
    private class LoadTypeSubscriber extends AppSubscriber<List<ParameterType>> {

        LoadTypeSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress) {
            super(context, progressBarOwner, withProgress);
        }

        @Override
        public void onNext(List<ParameterType> parameterTypes) {
            super.onNext(parameterTypes);

            // The adapter learns the current metric before setData refills it, so rows drawn
            // during the refill already know the selection.
            paramTypesAdapter.setSelectedParameterType(state.getMetric());
            setData(parameterTypes);
        }
    }
}
