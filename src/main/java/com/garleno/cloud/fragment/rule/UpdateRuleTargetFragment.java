/*
 * Lets the user pick the target of the rule being edited: either the whole location or a set of
 * its rooms. On attach it reads the location id from the host activity's rule. Once the activity
 * exists it checks that a location and a metric are present, then loads that location's rooms for
 * the metric type off the main thread. The loaded rooms refill the list shared with the adapter,
 * and any target already stored in the edit state is checked again. The header check box and the
 * room rows exclude each other, and the Done action writes the choice into the activity's state
 * before leaving.
 */
package com.garleno.cloud.fragment.rule;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.rule.ActivityWithRuleEdit;
import com.garleno.cloud.adapter.listview.RoomForWidgetAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.FragmentWithAction;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.network.dto.RuleTarget;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateRuleTargetFragment extends BaseFragment implements FragmentWithAction {

    private static final String TAG = "UpdateRuleTargetFragment";

    @BindView(R.id.rooms_list)
    protected ListView roomsListView;

    @BindView(R.id.name_text_view)
    protected TextView wholeLocationTextView;

    @BindView(R.id.item_check_box)
    protected CheckBox headerCheckBox;

    private ActivityWithRuleEdit editActivity;

    /**
     * Room data comes from this shared database instance; only its room DAO is queried here.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();


    private RoomForWidgetAdapter roomsAdapter;

    private String locationId;
    /**
     * Created once and handed to the adapter in initViews; later loads clear and refill this same
     * list instead of assigning a new one.
     */
    private List<Room> loadedRooms = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement ActivityWithRuleEdit, the failure is reported and
        // editActivity stays null, so no location id is read.
        try {
            editActivity = (ActivityWithRuleEdit) context;
            initLocationId(editActivity);
        } catch (ClassCastException e) {
            ErrorProcessor.notifyFailure(e, context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        editActivity = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryToLoadRooms();
    }

    /**
     * locationId stays null when the activity has no rule; validateAndShowWarn then rejects it and
     * the screen closes.
     */
    private void initLocationId(ActivityWithRuleEdit activity) {
        if (activity.getRule() != null) {
            this.locationId = activity.getRule().getLocationId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_rule_add_target_fragment;
    }

    /**
     * Sets the header label and attaches the adapter over loadedRooms, which stays empty until the
     * query returns.
     */
    private void initViews() {
        wholeLocationTextView.setText(R.string.common_whole_location);
        roomsAdapter = new RoomForWidgetAdapter(getActivity(), loadedRooms, true);
        roomsListView.setAdapter(roomsAdapter);
    }

    /**
     * Clears every room choice before flipping the header check box, so after a click the header
     * is either on with no rooms checked or off with none checked.
     */
    @OnClick(R.id.checkable_item)
    protected void onHeaderClick() {
        uncheckAllRooms();
        headerCheckBox.toggle();

    }

    /**
     * Picking any room row turns off the whole-location header, which keeps the two choices
     * exclusive.
     */
    @OnItemClick(R.id.rooms_list)
    protected void onRoomsListItemClick() {
        headerCheckBox.setChecked(false);
    }

    @Override
    public View.OnClickListener getTextOnClickListener() {
        // Done handler: a checked header wins and makes the target LOCATIONS with the single
        // location id; otherwise the checked rooms become a ROOMS target; with neither, a warning
        // is shown and the screen stays open.
        return view -> {

            List<Room> checkedRooms = getCheckedRoomsFromListView();

            if (!headerCheckBox.isChecked() && checkedRooms.isEmpty()) {
                UiUtil.showWarningDialog(getActivity(), R.string.update_rule_notity_warn_empty_location);
            } else {
                if (headerCheckBox.isChecked()) {
                    setLocationToTarget();
                } else if (!checkedRooms.isEmpty()) {
                    setRoomsToTarget(checkedRooms);
                }
                navigateBack();
            }
        };
    }

    @Override
    public int getNameResourceIdForTextButton() {
        return R.string.action_bar_done;
    }

    @Override
    public View.OnClickListener getIconOnClickListener() {
        return null;
    }

    @Override
    public View.OnClickListener getLeftIconOnClickListener() {
        // Back arrow: the private navigateBack here shadows the fragment's own, so it calls the
        // activity's navigateBack without marking the rule changed or forcing navigation.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }

            private void navigateBack() {
                ActivityWithRuleEdit activity = ((ActivityWithRuleEdit) getActivity());
                activity.navigateBack();
            }
        };
    }

    /**
     * The array can hold positions whose value is false after a row was unchecked, so each value
     * is tested. Positions at or past the current count are skipped, for example position 5 when
     * only 4 rooms are loaded. Returns an empty list when the list view is not bound.
     */
    private ArrayList<Room> getCheckedRoomsFromListView() {

        ArrayList<Room> checkedRooms = new ArrayList<>();

        if (roomsListView == null) {
            return checkedRooms;
        }

        SparseBooleanArray checkedPositions = roomsListView.getCheckedItemPositions();

        int count = checkedPositions.size();

        for (int i = 0; i < count; i++) {
            int index = checkedPositions.keyAt(i);
            if (checkedPositions.valueAt(i)) {
                if (index < roomsListView.getCount()) {
                    Room room = (Room) roomsListView.getItemAtPosition(index);
                    checkedRooms.add(room);
                }
            }
        }
        return checkedRooms;
    }

    /**
     * Drops the list view's checked positions and redraws the rows so their check marks update.
     */
    private void uncheckAllRooms() {
        roomsListView.clearChoices();
        roomsAdapter.notifyDataSetChanged();
    }

    /**
     * On failed validation the warning dialog is requested and then the screen is closed through
     * navigateBack.
     */
    private void tryToLoadRooms() {
        if (this.validateAndShowWarn()) {
            loadRoomByTypeAndLocation(true);
        } else {
            navigateBack();
        }
    }

    /**
     * Does nothing when detached; otherwise marks the rule changed and forces the activity back,
     * both after Done and after failed validation.
     */
    private void navigateBack() {
        if (editActivity != null) {
            editActivity.ruleWasChanged();
            editActivity.forceNavigateBack();
        }
    }

    /**
     * Checks in order: a non-empty location id, then an edit state that has a metric; the first
     * failure shows its own warning and returns false.
     */
    private boolean validateAndShowWarn() {
        if (TextUtils.isEmpty(locationId)) {
            UiUtil.showWarningDialog(getActivity(), R.string.internal_no_location_error);
            return false;
        }
        if (editActivity.getState() == null || editActivity.getState().getMetric() == null) {
            UiUtil.showWarningDialog(getActivity(), R.string.internal_no_metric_error);
            return false;
        }

        return true;
    }

    /**
     * Stores the ids of the selected rooms as a ROOMS target and flags the rule as changed.
     */
    private void setRoomsToTarget(List<Room> selectedRooms) {
        editActivity.getState().setTarget(RuleTarget.ROOMS);
        editActivity.getState().setTargetIds(CollectionUtilKt.getRoomsIds(selectedRooms));
        editActivity.ruleWasChanged();
    }

    private void setLocationToTarget() {
        editActivity.getState().setTarget(RuleTarget.LOCATIONS);
        // Arrays.asList gives a fixed-size list with one element, the location id.
        editActivity.getState().setTargetIds(Arrays.asList(locationId));
        editActivity.ruleWasChanged();
    }

    /**
     * Queries rooms by location id and the metric enum's name, and keeps only the first emission
     * or an error. It registers the task as "loadRooms" with REPLACE, keyed by the location id
     * followed directly by the metric name.
     */
    private void loadRoomByTypeAndLocation(boolean useProgress) {

        String metricTypeStr = editActivity.getState().getMetric().name();

        getTasksManager().subscribe(
                RxUtilKt.async(db.roomDao().getByLocationAndType(locationId, metricTypeStr)).firstOrError(),
                new LoadTargetsSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), useProgress),
                "loadRooms",
                RxJavaTasksManager.OnNewAction.REPLACE,
                locationId + metricTypeStr);
    }

    /**
     * Skips restoring when the fragment is detached or the state holds no target yet.
     */
    private void restoreTargetSelectionIfCan() {
        if (editActivity != null && editActivity.getState().getTarget() != null) {
            restoreTargetSelection();
        }
    }

    /**
     * LOCATIONS checks only the header; ROOMS clears the header and checks each stored room id
     * again; any other target leaves the view as it is.
     */
    private void restoreTargetSelection() {
        RuleTarget target = editActivity.getState().getTarget();

        switch (target) {
            case LOCATIONS:
                headerCheckBox.setChecked(true);
                break;
            case ROOMS:
                headerCheckBox.setChecked(false);
                setCheckedRooms(editActivity.getState().getTargetIds());
                break;
            default:
                break;
        }
    }

    private void setCheckedRooms(List<String> ids) {
        for (String id : ids) {
            setCheckedRoom(id);
        }
    }

    /**
     * Scans every row: items that are not Room are skipped, an id with no matching row checks
     * nothing, and a matching row is set checked even if it already is.
     */
    private void setCheckedRoom(String id) {
        for (int i = 0; i < roomsListView.getCount(); ++i) {
            Object objectItem = roomsListView.getItemAtPosition(i);
            Room room = (objectItem instanceof Room) ? (Room) objectItem : null;
            if (room != null && room.getId().equals(id)) {
                roomsListView.setItemChecked(i, true);
            }
        }
    }

    /**
     * Refills the adapter's list in place and then notifies the adapter, so the reference passed
     * in initViews stays the one in use.
     */
    private void refreshListView(List<Room> result) {
        loadedRooms.clear();
        loadedRooms.addAll(result);
        roomsAdapter.notifyDataSetChanged();
    }

    private class LoadTargetsSubscriber extends AppSubscriber<List<Room>> {

        public LoadTargetsSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgress) {
            super(context, progressBarOwner, withProgress);
        }

        @Override
        public void onNext(List<Room> result) {
            // Base handling runs first, then the list is filled, and only then is the saved
            // selection restored, because checking rooms needs their rows to exist.
            super.onNext(result);
            refreshListView(result);
            restoreTargetSelectionIfCan();
        }
    }

}
