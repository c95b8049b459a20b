/*
 * Lets the user pick the room a device goes in, or create a new one, as one wizard step.
 * handlePassedBundle keeps the shared wizard bundle and reads the group type, device type and
 * location id from it. Each onResumeFragment loads that location's rooms from the local database
 * into a single-choice list, registers a toolbar action that opens a create-room dialog, and sets
 * the hint text. Tapping a valid room records its id and name and moves on, and updatePassedBundle
 * writes them into the bundle. onPauseFragment empties the list and removes the toolbar action.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnItemClick;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.listview.RoomForWidgetAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CreateRoomTaskKt;
import com.garleno.cloud.comparator.RoomNameComparator;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.CheckableRelativeLayout;
import com.garleno.cloud.widget.RoomsListDialogWithEditTextHeader;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseDeviceRoomFragment extends WizardLifecycleFragment implements IWizardConfirmGoBack {

    /**
     * The room DAO of this database supplies the rooms stream for the current location.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    private RoomForWidgetAdapter roomsAdapter;
    /**
     * Kept across pause and resume so the chosen row can be checked again after a reload; it is
     * also copied into the passed bundle.
     */
    private String selectedRoomId;
    private String selectedRoomName;
    /**
     * Set in handlePassedBundle. updatePassedBundle writes into it, so it must be set before then.
     */
    private Bundle passedThroughData;

    private DeviceGroupType deviceGroupType;
    private DeviceTypeInternalIds deviceTypeId;
    private String locationId;

    @BindInt(R.integer.room_name_max_length)
    int roomNameMaxLength;
    @BindView(R.id.rooms_list)
    ListView roomsListView;
    @BindView(R.id.add_device_empty_rooms_text_view)
    TextView noRoomsTextView;
    @BindView(R.id.select_room_text_view)
    TextView selectRoomTextView;


    /**
     * The wizard fragment id is stored in the arguments under "wizard_fragment_id".
     */
    public static ChooseDeviceRoomFragment getInstance(int fragmentId) {
        ChooseDeviceRoomFragment fragment = new ChooseDeviceRoomFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initViews() {
        // The adapter starts empty, and rows arrive only through refreshRoomsList. Single-choice
        // mode lets updateListViewCheckedState mark the selected room. The empty view shows
        // noRoomsTextView when the adapter has no rows.
        roomsAdapter = new RoomForWidgetAdapter(getActivity(), new ArrayList<>(), false);
        roomsListView.setAdapter(roomsAdapter);
        roomsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        roomsListView.setEmptyView(noRoomsTextView);
    }

    /**
     * Builds and shows the new-room dialog and returns early when the fragment has no activity. OK
     * passes the typed text to action, even when it is empty, and the caller decides what to do
     * with it. Cancel only dismisses.
     */
    private void showCreateRoomDialog(final ChooseDeviceRoomFragment.SelectRoomListener action) {
        final Context context = getActivity();
        if (context == null) {
            return;
        }

        final RoomsListDialogWithEditTextHeader dialogHeader = new RoomsListDialogWithEditTextHeader(context, R.string.device_wizard_add_new_room_title);
        EditText editText = dialogHeader.getEditText();
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setHint(context.getString(R.string.device_wizard_add_new_room_hint));
        UiUtil.setMaxLengthForEditText(editText, roomNameMaxLength);

        AlertDialog.Builder builder = dialogHeader.getBuilder();

        builder.setNegativeButton(R.string.common_cancel_button,
                (dialog, id) -> dialog.dismiss());
        builder.setPositiveButton(R.string.common_ok_button,
                (dialog, whichButton) -> {
                    EditText edit = dialogHeader.getEditText();

                    if (edit != null && action != null) {
                        action.selectRoom(edit.getText().toString());
                    }
                    dialog.dismiss();
                });
        dialogHeader.getBuilder().create().show();

        // The keyboard opens at once so the user can type a name without tapping the field.
        UiUtil.showKeyboard(getActivity(), editText);
    }

    @OnItemClick(R.id.rooms_list)
    void onRoomItemClick(int position) {
        // Positions outside the adapter, and rooms with a null or blank id, are ignored, so
        // selection and navigation happen only for a usable room.
        if (canSelectRoom(position)) {
            Room room = roomsAdapter.getItem(position);
            if(room != null && !StringUtilCoreKt.isBlank(room.getId())) {
                selectedRoomId = room.getId();
                selectedRoomName = room.getName();
                onNextNavigation();
            }
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The rooms are reloaded on every resume because onPauseFragment empties the list.
        showRoomsList();
        setCreateRoomAction();
        setData();
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // The toolbar action is removed on pause so it is not left registered while this step is
        // paused.
        clearRoomsList();
        removeCreateRoomAction();
    }

    private void setData() {
        String deviceTypeName;

        // A known device type gives its specific name for the hint. UNKNOWN falls back to a name
        // derived from the device group.
        if (deviceTypeId != DeviceTypeInternalIds.UNKNOWN) {
            deviceTypeName = ConvertUtil.getDeviceTypeNameForDeviceDetails(deviceTypeId, getActivity());
        } else {
            deviceTypeName = ConvertUtil.getDeviceTypeNameForWizard(deviceGroupType, getActivity());
        }

        final String selectRoomHint = String.format(getString(R.string.device_wizard_select_room_hint), deviceTypeName);
        selectRoomTextView.setText(selectRoomHint);
    }

    private void showRoomsList() {
        // The empty-state text is hidden while rooms load. If locationId is null or empty, nothing
        // is loaded and the list stays empty.
        roomsListView.getEmptyView().setVisibility(View.GONE);

        if (!TextUtils.isEmpty(locationId)) {
            loadRooms(locationId);
        }
    }

    private boolean canSelectRoom(int position) {
        return position >= 0 && position < roomsAdapter.getCount();
    }

    /**
     * Each emitted list replaces all rows: the list is cleared, sorted by name, added, then its
     * checked state is restored. A null or empty list leaves the list empty.
     */
    private void refreshRoomsList(List<Room> rooms) {
        clearRoomsList();
        if (!CollectionUtilKt.isNullOrEmpty(rooms)) {
            Collections.sort(rooms, new RoomNameComparator());
            roomsAdapter.addAll(rooms);
            updateListViewCheckedState(rooms);
        }
    }

    /**
     * Row i holds loadedRooms[i] because the same sorted list was just added to a cleared adapter.
     * Only the row whose id equals selectedRoomId is checked. No row is checked before a room is
     * chosen. For example, if the sorted rooms are Bedroom then Kitchen and Kitchen was chosen,
     * only row 1 is checked.
     */
    private void updateListViewCheckedState(final List<Room> loadedRooms) {
        for (int i = 0; i < loadedRooms.size(); i++) {
            Room item = loadedRooms.get(i);
            roomsListView.setItemChecked(i, selectedRoomId != null && selectedRoomId.equals(item.getId()));
        }
    }

    private void clearRoomsList() {
        roomsListView.clearChoices();
        roomsAdapter.clear();
        roomsAdapter.notifyDataSetChanged();
    }

    /**
     * Runs only when the host activity implements IWizardActivity. The toolbar action opens the
     * dialog. A non-empty name starts room creation, and an empty one shows a warning. The new
     * room is not added to the list here; the list changes only when the rooms subscription emits.
     */
    private void setCreateRoomAction() {
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, (activity) -> activity.registerToolbarAction(() -> {
            showCreateRoomDialog(roomName -> {
                UiUtil.hideKeyboard(getActivity());

                if (!TextUtils.isEmpty(roomName)) {
                    createNewRoom(roomName);
                } else {
                    UiUtil.createWarningDialog(getActivity(), R.string.add_sensor_select_room_name_required).show();
                }
            });
        }));

    }

    private void removeCreateRoomAction() {
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::clearToolbarAction);
    }

    @Override
    public Bundle updatePassedBundle() {
        passedThroughData.putString("KEY_SELECTED_ROOM_ID", selectedRoomId);
        passedThroughData.putString("KEY_SELECTED_ROOM_NAME", selectedRoomName);

        return passedThroughData;
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        passedThroughData = passedBundle;
        deviceGroupType = (DeviceGroupType) passedBundle.getSerializable("DEVICE_GROUP_TYPE");
        deviceTypeId = (DeviceTypeInternalIds) passedThroughData.getSerializable("KEY_DEVICE_TYPE_ID");
        locationId = passedThroughData.getString("KEY_LOCATION_ID");
    }

    @Override
    public boolean validate(int wizardChecksGroup) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_choose_room_fragment;
    }

    /**
     * throttleLatest lets at most one list through per 2000 ms and keeps the newest. If three
     * lists arrive within 2 s, the first is delivered at once and the third at the end of the
     * window, while the second is dropped. The task is registered as "loadRooms" with
     * OnNewAction.REPLACE and keyed by the location id.
     */
    private void loadRooms(String locationId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.roomDao().getByLocation(locationId)
                        .throttleLatest(2000, TimeUnit.MILLISECONDS)),
                new LoadRoomsSubscriber(getContext()),
                "loadRooms", RxJavaTasksManager.OnNewAction.REPLACE, locationId);
    }

    /**
     * Room creation is registered as "createRoom" with OnNewAction.REPLACE and keyed by the room
     * name. The activity is passed as progress owner only if asProgressOwnerOrNull accepts it.
     */
    private void createNewRoom(String name) {
        getTasksManager().subscribe(RxUtilKt.async(CreateRoomTaskKt.getCreateRoomCompletable(requireContext(), name, locationId)),
                new AppSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true),
                "createRoom", RxJavaTasksManager.OnNewAction.REPLACE, name);
    }

    /**
     * Receives the raw text from the create-room dialog's OK button.
     */
    public interface SelectRoomListener {
        void selectRoom(String roomName);
    }

    /**
     * Created with no progress owner. Every list it receives replaces the list contents through
     * refreshRoomsList.
     */
    private class LoadRoomsSubscriber extends AppSubscriber<List<Room>> {
        LoadRoomsSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<Room> loadedRooms) {
            super.onNext(loadedRooms);
            refreshRoomsList(loadedRooms);
        }
    }
}
