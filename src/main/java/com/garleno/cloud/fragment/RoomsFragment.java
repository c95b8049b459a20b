/*
 * Shows the rooms of one location and lets the user create, rename or delete them. Each onStart
 * subscribes to a database query whose room lists are sorted by name and shown. A second query
 * checks whether the location still exists. Create and rename share one text dialog, and the OK
 * listener passed to showRoomNameDialog decides the action. Delete goes through a yes/cancel
 * confirmation. Each change runs as a detached background Completable that calls the cloud REST
 * client and updates the local database only after the server succeeds. editingRoom carries the
 * target room from the click to that action.
 */
package com.garleno.cloud.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.adapter.recyclerview.RoomDeleteableAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CreateRoomTaskKt;
import com.garleno.cloud.comparator.RoomNameComparator;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.network.dto.CreateRoomDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.validation.RoomNameTextValidator;
import com.garleno.cloud.widget.RoomsListDialogWithEditTextHeader;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;

public class RoomsFragment extends BaseFragment implements YesCancelDialogFragment.YesCancelDialogHandler, IToolbarActionHandler {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String LOCATION_ID_ARG = "LOCATION_ID_ARG";
    /**
     * Passed to the confirmation dialog and compared in onYesClicked, so a delete runs only for
     * this dialog's answer.
     */
    private static final String MSG_CODE_DELETE_ROOM_DIALOG = "MSG_CODE_DELETE_ROOM_DIALOG";

    protected @BindView(R.id.rooms_listview) RecyclerView roomsListView;
    protected @BindView(R.id.progress_view) FrameLayout progressView;
    protected @BindView(R.id.rooms_empty) View roomsEmpty;
    /**
     * Upper limit on name length, applied to the name field each time the dialog is shown.
     */
    @BindInt(R.integer.room_name_max_length) int roomNameMaxLength;

    /**
     * One database instance serves the load, the existence check, and the delete and update
     * writes.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();
    private RoomDeleteableAdapter roomDeleteableAdapter;
    /**
     * The room targeted by the pending rename or delete, or null in create mode. It is captured
     * when the background action is built, so a later click does not retarget a pending action.
     */
    private Room editingRoom = null;
    private String locationId;

    /**
     * Replaced by every showRoomNameDialog call. Both OK listeners, the show listener and
     * hideRoomNameDialog read the edit text or dialog of whichever dialog was shown last.
     */
    private RoomsListDialogWithEditTextHeader changeRoomNameDialogContainer;

    /**
     * Keeps the location id in the arguments bundle rather than in a field, so the fragment can be
     * rebuilt from its arguments.
     */
    public static RoomsFragment newInstance(String locationId) {
        Bundle args = new Bundle();
        args.putString(LOCATION_ID_ARG, locationId);
        RoomsFragment fragment = new RoomsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments locationId stays null, and that null is passed unchanged to every
        // query and REST call.
        locationId = getArguments() != null
                ? getArguments().getString(LOCATION_ID_ARG)
                : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initViews dereferences the bound view fields, so it runs only after the base class has
        // created the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rooms_fragment;
    }

    private void initViews() {
        // The shared empty-state layout gets a rooms message, and its add button is hidden because
        // creation goes through the toolbar action instead.
        TextView tvEmptyListMsg = roomsEmpty.findViewById(R.id.empty_list_hint);
        tvEmptyListMsg.setText(R.string.common_no_rooms);
        roomsEmpty.findViewById(R.id.empty_list_add_button).setVisibility(View.GONE);

        roomsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and gets rows through setRooms. The rename callback
        // looks up the room by row position i, while the delete callback receives the room itself.
        roomDeleteableAdapter = new RoomDeleteableAdapter(null,
                (view, i) -> onChangeRoomNameClicked(roomDeleteableAdapter.getItem(i)),
                this::onDeleteRoomClicked);
        roomsListView.setAdapter(roomDeleteableAdapter);
    }

    private void setRooms(List<Room> rooms) {
        showProgress(false);
        // The empty hint shows for both a null list and an empty one.
        roomsEmpty.setVisibility(CollectionUtilKt.isNullOrEmpty(rooms) ? View.VISIBLE : View.GONE);
        roomDeleteableAdapter.setRooms(rooms);
    }

    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public FrameLayout getProgressView() {
        return progressView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the empty hint until the first result arrives, so it does not flash before the
        // data loads.
        roomsEmpty.setVisibility(View.GONE);
        // Both subscriptions are made again on every onStart, under the tags "roomsList" and
        // "locationDeletion".
        loadRooms(locationId);
        listenLocationDeletion(locationId);
    }

    private void loadRooms(String locationId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.roomDao().getByLocation(locationId)),
                new LoadRoomsSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "roomsList");
    }

    private void listenLocationDeletion(String locationId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.locationDao().checkLocationExists(locationId)
                        .map(ConvertUtil::convertIntToBoolean)),
                new LocationDeletionSubscriber(getContext()),
                "locationDeletion");
    }

    private class LoadRoomsSubscriber extends AppSubscriber<List<Room>> {

        LoadRoomsSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<Room> rooms) {
            super.onNext(rooms);
            // Sorts in place by RoomNameComparator before the adapter sees the list.
            Collections.sort(rooms, new RoomNameComparator());
            setRooms(rooms);

            // Every delivered list also dismisses any open name dialog and hides its keyboard.
            hideRoomNameDialog();
        }
    }

    private class LocationDeletionSubscriber extends AppSubscriber<Boolean> {

        LocationDeletionSubscriber(Context context) {
            // No progress owner is given, so this background check never drives a progress
            // indicator.
            super(context, null, false);
        }

        @Override
        public void onNext(Boolean locationExists) {
            super.onNext(locationExists);
            // A missing location ends the screen with an error dialog that returns the user to
            // home.
            if (!locationExists) {
                UiUtil.showErrorDialogWithFinishToHome(RoomsFragment.this.getActivity(),
                        R.string.location_details_no_info_found);
            }
        }
    }

    private final DialogInterface.OnClickListener onRenameRoomListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            CreateRoomDto renamedRoom = this.prepareRoomDto();
            // Relies on onChangeRoomNameClicked having set editingRoom before this dialog opened.
            // Only the id is read here, and the update Completable captures the room itself.
            updateRoom(locationId, editingRoom.getId(), renamedRoom);
        }

        private CreateRoomDto prepareRoomDto() {
            // Only the name is set on the DTO sent for a rename.
            CreateRoomDto room = new CreateRoomDto();
            room.setName(changeRoomNameDialogContainer.getEditText().getText().toString());
            return room;
        }
    };

    private void onDeleteRoomClicked(Room room) {
        // Progress is hidden while the confirmation is open. The answer comes back through
        // onYesClicked or onCancelClicked with MSG_CODE_DELETE_ROOM_DIALOG.
        this.editingRoom = room;
        showProgress(false);
        new YesCancelDialogFragment.Builder(this, this)
                .title(R.string.delete_room_dialog_title)
                .message(R.string.delete_room_dialog_msg)
                .messageCode(MSG_CODE_DELETE_ROOM_DIALOG)
                .show();
    }

    @Override
    public void onYesClicked(final String messageCode) {
        if (MSG_CODE_DELETE_ROOM_DIALOG.equals(messageCode)) {
            showProgress(true);
            deleteRoom();
        } else {
            // Any other message code only gets logged, with no action taken.
            DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(final String messageCode) {
        // ignore
    }

    private void deleteRoom() {
        // Detached and untagged, so it is not tied to the tagged list subscriptions. The
        // AppSubscriber drives the activity's progress when the activity is a ProgressBarOwner.
        getTasksManager().subscribeDetached(
                getDeleteRoomCompletable(),
                new AppSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true)
        );
    }

    private Completable getDeleteRoomCompletable() {
        final Room room = editingRoom;
        return RxUtilKt.async(Completable.fromAction(()->
        {
            boolean response = new CloudRestClient(getContext()).deleteRoom(
                    locationId, room.getId());
            // The local row is removed only when the server call returns true. A false result
            // leaves the database as it was.
            if (response) {
                db.roomDao().delete(room.getId());
            }
        }));
    }

    private void onChangeRoomNameClicked(Room room) {
        this.editingRoom = room;
        // The current name pre-fills the field, and the show listener passes it to the validator
        // as well.
        showRoomNameDialog(R.string.rooms_edit_room, room.getName(), onRenameRoomListener);
    }

    private void updateRoom(final String locationId, final String roomId, final CreateRoomDto renamedRoom) {
        getTasksManager().subscribeDetached(
                getUpdateRoomCompletable(locationId, roomId, renamedRoom),
                new AppSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true)
        );
    }

    private Completable getUpdateRoomCompletable(final String locationId,
                                                 final String roomId,
                                                 final CreateRoomDto renamedRoom) {
        final Room room = editingRoom;
        return RxUtilKt.async(Completable.fromAction(()->
        {
            // Runs first inside the background action. If validation throws, the Completable fails
            // before any network call, and the error reaches the AppSubscriber.
            CreateRoomTaskKt.validateRoom(roomId, renamedRoom.getName(), locationId);
            boolean response = new CloudRestClient(getContext()).updateRoom(
                    locationId, roomId, renamedRoom);
            if (response) {
                // Changes the captured Room object and writes it back, but only after the server
                // accepts the rename.
                room.setName(renamedRoom.getName());
                db.roomDao().update(room);
            }
        }));
    }

    @Override
    public void toolbarActionHandle() {
        // Ignores the toolbar action while the activity shows progress, so no new dialog opens
        // during a running task.
        if (getActivity() instanceof ProgressBarOwner
                && ((ProgressBarOwner) getActivity()).isProgressShown()) {
            return;
        }

        // A null editingRoom marks create mode, so the show listener passes "" as the current
        // name.
        this.editingRoom = null;
        showRoomNameDialog(R.string.rooms_create_room, "", onAddRoomDialogOkClickListener);
    }

    private final DialogInterface.OnClickListener onAddRoomDialogOkClickListener =
            new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reads the text from the dialog that was shown last, which is this one because each
            // show replaces the container.
            String roomName = changeRoomNameDialogContainer.getEditText().getText().toString();
            createRoom(roomName);
        }
    };

    private void createRoom(String roomName) {
        getTasksManager().subscribeDetached(
                RxUtilKt.async(CreateRoomTaskKt.getCreateRoomCompletable(requireContext(), roomName, locationId)),
                new AppSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true));
    }

    private final DialogInterface.OnShowListener onCustomDialogShowListener =
            new DialogInterface.OnShowListener() {
        @Override
        public void onShow(final DialogInterface dialogInterface) {
            // Validation is hooked up on show because AlertDialog creates its buttons only then.
            // The validator gets the positive button together with the current name.
            String currentName = editingRoom != null ? editingRoom.getName() : "";
            EditText editText = changeRoomNameDialogContainer.getEditText();
            editText.addTextChangedListener(
                    new RoomNameTextValidator(editText,
                            ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE),
                            currentName));
            UiUtil.setMaxLengthForEditText(editText, roomNameMaxLength);
        }
    };
    private void showRoomNameDialog(@StringRes int title, String defaultEditText,
                                    DialogInterface.OnClickListener okListener) {
        // A fresh container per call replaces the previous reference, and with it the dialog that
        // hideRoomNameDialog can dismiss.
        changeRoomNameDialogContainer = new RoomsListDialogWithEditTextHeader(
                getContext(), title);
        EditText editTextRoomName = changeRoomNameDialogContainer.getEditText();
        editTextRoomName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editTextRoomName.setHint(getString(R.string.add_sensor_select_room_name_room_hint));
        editTextRoomName.setText(defaultEditText);

        changeRoomNameDialogContainer.getBuilder()
                .setPositiveButton(R.string.common_ok_button, okListener)
                .setNegativeButton(R.string.common_cancel_button,
                        (dialogInterface, i) -> dialogInterface.dismiss());
        // Stored in the container so hideRoomNameDialog can dismiss it later.
        final AlertDialog dialog = changeRoomNameDialogContainer.getBuilder().create();
        this.changeRoomNameDialogContainer.setDialog(dialog);
        // Set before show() so the listener fires for this showing.
        dialog.setOnShowListener(onCustomDialogShowListener);

        dialog.show();
        //request focus on edit text and move cursor to the end of the text
        new Handler().post(() -> {
            EditText editTextRoomName1 = changeRoomNameDialogContainer.getEditText();
            editTextRoomName1.requestFocus();
            editTextRoomName1.setSelection(editTextRoomName1.length());

            UiUtil.showKeyboard(requireContext(), editTextRoomName1);
        });
    }

    private void hideRoomNameDialog() {
        // Does nothing before any name dialog has been shown.
        if (changeRoomNameDialogContainer != null
                && changeRoomNameDialogContainer.getDialog() != null) {

            changeRoomNameDialogContainer.getDialog().dismiss();
            UiUtil.hideKeyboard(requireContext(), changeRoomNameDialogContainer.getEditText());
        }
    }
}
