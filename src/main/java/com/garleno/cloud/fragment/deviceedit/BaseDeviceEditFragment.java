/*
 * Provides the shared editing screen for a device's name and room, with subclasses supplying the
 * parameter list and the save. The host context supplies the model, a progress indicator and a
 * stream of model changes; each change re-runs setData, which refreshes the name, room and
 * parameters from the new model. The isNameChanged and isRoomChanged flags stop these refreshes
 * from overwriting edits the user has already made. Choosing a room loads that location's rooms,
 * sorts them by name and shows a single-choice dialog. The toolbar action validates the name and
 * then calls saveDevice().
 */
package com.garleno.cloud.fragment.deviceedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.adapter.recyclerview.DeviceParameterAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.RoomNameComparator;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.fragment.DeviceProvider;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.model.DeviceEditModel;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.dialog.DialogUtil;
import com.garleno.cloud.util.model.DeviceEditModelProvider;
import com.garleno.cloud.util.validation.SubscreenTextValidator;

import java.util.Collections;
import java.util.List;

public abstract class BaseDeviceEditFragment extends BaseFragment
    implements IToolbarActionHandler, YesCancelDialogFragment.YesCancelDialogHandler {

  /**
   * Dialog type passed to the single-choice room dialog; the selection callback acts only when
   * this value comes back.
   */
  private static final int SELECT_ROOM_FIELD_TYPE = 113;

  @BindView(R.id.device_name)
  public EditText deviceNameEditText;
  @BindView(R.id.device_room)
  public View deviceRoomContainer;
  @BindView(R.id.delete_device_button)
  public TextView deleteButton;

  @BindView(R.id.params_list)
  public RecyclerView paramsList;

  protected DeviceProvider deviceProvider;
  protected DeviceEditModelProvider deviceEditModelProvider;
  private final UserDatabase db = UserDatabase.Companion.getInstance();
  protected TextView roomTextView;
  protected TextView roomTitleTextView;
  protected DeviceParameterAdapter paramsAdapter;

  private SubscreenTextValidator deviceNameTextValidator;

  /**
   * Both flags start false and are only ever set to true in this class, so once the user edits a
   * field, later model refreshes leave that field alone.
   */
  protected boolean isNameChanged;
  protected boolean isRoomChanged;

  /**
   * Starts as an empty model and is replaced by setData() with the provider's model.
   */
  protected DeviceEditModel model = new DeviceEditModel();

  protected ProgressBarOwner progressBar;

  /**
   * The host context must implement all three provider interfaces. The casts run in order, so a
   * failed cast reports the error and leaves that field and the ones after it null. A null context
   * returns before super.onAttach runs.
   */
  @Override
  public void onAttach(Context context) {
    if (context == null) {
      return;
    }

    super.onAttach(context);

    try {
      deviceProvider = (DeviceProvider) context;
      deviceEditModelProvider = (DeviceEditModelProvider) context;
      progressBar = (ProgressBarOwner) context;
    } catch (ClassCastException e) {
      ErrorProcessor.notifyFailure(e, context);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Each model the changes dispatcher emits reaches DeviceEditModelChangesSubscription, which
    // calls onModelChanged and, by default, setData().
    getTasksManager().subscribe(RxUtilKt.async(deviceEditModelProvider.provideChangesDispatcher()),
        new DeviceEditModelChangesSubscription(getContext()), "changes");
  }

  protected abstract String getFragmentTag();

  protected abstract void saveDevice();

  protected void initViews() {
  }

  /**
   * Shows the placeholder "no room" text until refreshFormData fills in the real room name.
   */
  protected void initRoom(View deviceRoomContainer) {
    roomTitleTextView = deviceRoomContainer.findViewById(R.id.item_label);
    roomTitleTextView.setText(R.string.device_edit_room_label);
    roomTextView = deviceRoomContainer.findViewById(R.id.item_text);
    setRoomActionItemName(null, false);
    deviceRoomContainer.findViewById(R.id.divider).setVisibility(View.VISIBLE);
  }

  protected void initButton(View deleteButton, int labelId, int iconId) {
    TextView buttonText = deleteButton.findViewById(R.id.item_text);
    buttonText.setText(labelId);
    ImageView buttonIcon = deleteButton.findViewById(R.id.icon_image_view);
    buttonIcon.setImageResource(iconId);
  }

  /**
   * Nested scrolling is turned off so the list scrolls with its parent. The adapter gets whatever
   * device the current model holds at call time.
   */
  protected void initParamsList() {
    paramsList.setLayoutManager(new LinearLayoutManager(getContext()));
    paramsList.setNestedScrollingEnabled(false);

    paramsAdapter = new DeviceParameterAdapter(getDevice(), null);

    paramsList.setAdapter(paramsAdapter);
  }

  protected abstract void populateParametersList();

  @OnClick(R.id.device_room)
  public void onDeviceRoomContainerClick() {
    changeRoom();
  }

  @OnEditorAction(R.id.device_name)
  public boolean onDeviceNameEditorAction(TextView view, int actionId, KeyEvent event) {
    // Returning true consumes the Done action after hiding the keyboard; any other action returns
    // false so the editor handles it.
    if (actionId == EditorInfo.IME_ACTION_DONE && getContext() != null) {
      UiUtil.hideKeyboard(getContext(), deviceNameEditText);

      return true;
    }

    return false;
  }

  /**
   * The messageCode is passed through the dialog so the handler can tell which request the answer
   * belongs to.
   */
  public void onDeleteButtonClick(Fragment calledFragment, String messageCode) {
    new YesCancelDialogFragment.Builder(calledFragment, this).title(
        R.string.device_edit_delete_device_dialog_title)
        .message(R.string.device_edit_delete_device_dialog_msg)
        .messageCode(messageCode)
        .show();
  }

  @Override
  public void onCancelClicked(String messageCode) {
    //Nothing to do here
  }

  /**
   * Passes true so a room the user has already picked is not replaced by the model's room name.
   */
  protected void refreshFormData() {
    if (getDevice() == null) {
      return;
    }

    setRoomActionItemName(getRoomName(), true);
  }

  /**
   * The model is replaced first so that getDevice() and getRoomName() read the new data. The
   * provided model is expected to hold a device, since getName() is called on it directly.
   */
  public void setData() {
    this.model = deviceEditModelProvider.provideModel();
    updateNameFieldByUpdateType(getDevice().getName());
    refreshFormData();
    populateParametersList();
  }

  protected DeviceAndParameter getDevice() {
    return model == null ? null : model.getDevice();
  }

  protected String getRoomName() {
    return model == null ? null : model.getRoomName().orElse(null);
  }

  protected String getLocationName() {
    return model == null ? null : model.getLocationName().orElse(null);
  }

  protected void setDeviceNameText(String name) {
    deviceNameEditText.setText(name);
  }

  /**
   * With checkIfModified set and a room already chosen by the user, nothing changes; otherwise a
   * null name shows the "no room set" text.
   */
  protected void setRoomActionItemName(String roomName, boolean checkIfModified) {
    if (checkIfModified && isRoomChanged) {
      return;
    }

    if (roomName != null) {
      roomTextView.setText(roomName);
    } else {
      roomTextView.setText(R.string.device_edit_no_room_set);
    }
  }

  /**
   * The listener is detached while the text is set in code, so this update is not counted as a
   * user edit; a fresh validator is attached afterwards.
   */
  private void updateNameFieldByUpdateType(String name) {
    if (isNameChanged) {
      return;
    }

    stopListeningTextChanges();
    setDeviceNameText(name);
    listenTextChanges();
  }

  private void stopListeningTextChanges() {
    if (deviceNameTextValidator != null) {
      deviceNameEditText.removeTextChangedListener(deviceNameTextValidator);
    }
  }

  private void listenTextChanges() {
    // Any change in the validator's save status marks the name as edited, whether the status
    // changed to true or to false.
    deviceNameTextValidator = new SubscreenTextValidator(deviceNameEditText) {
      @Override
      public void onNeedSaveStatusChanged(boolean changed) {
        super.onNeedSaveStatusChanged(changed);
        isNameChanged = true;
      }
    };

    deviceNameEditText.addTextChangedListener(deviceNameTextValidator);
  }

  private class DeviceEditModelChangesSubscription extends AppSubscriber<DeviceEditModel> {

    public DeviceEditModelChangesSubscription(Context context) {
      super(context, null, false);
    }

    @Override
    public void onNext(DeviceEditModel deviceEditModel) {
      super.onNext(deviceEditModel);
      onModelChanged(deviceEditModel);
    }
  }

  protected void onModelChanged(DeviceEditModel model) {
    setData();
  }

  protected void changeRoom() {
    showRoomSelection(getDevice().getLocationId());
  }

  /**
   * Ignored while progress is showing, so a save already in flight is not started again.
   */
  @Override
  public void toolbarActionHandle() {
    if (!progressBar.isProgressShown() && validateName()) {
      UiUtil.hideKeyboard(getContext(), deviceNameEditText);

      saveDevice();
    }
  }

  public String getNewEntityName() {
    return deviceNameEditText.getText().toString().trim();
  }

  /**
   * The text is trimmed first, so a name of only spaces, such as "   ", counts as empty and shows
   * the warning.
   */
  public boolean validateName() {
    if (TextUtils.isEmpty(deviceNameEditText.getText().toString().trim())) {
      UiUtil.showWarningDialog(getContext(), R.string.device_edit_name_required_msg);

      return false;
    } else {
      return true;
    }
  }

  private void showRoomSelection(String locationId) {
    // first() takes a single emission of the room query, or an empty list if the query completes
    // without emitting. REPLACE makes a new room-selection request take the place of a pending
    // one.
    getTasksManager().subscribeDetached(RxUtilKt.async(
        db.roomDao().getByLocation(locationId).first(Collections.emptyList())),
        new ShowRoomSelectionSubscriber(getContext()),
        "room selection",
        RxJavaTasksManager.OnNewAction.REPLACE,
        locationId);
  }

  private class ShowRoomSelectionSubscriber extends AppSubscriber<List<Room>> {

    public ShowRoomSelectionSubscriber(Context context) {
      super(context, null, false);
    }

    @Override
    public void onNext(List<Room> rooms) {
      super.onNext(rooms);

      // The result arrives asynchronously, so the fragment may already be detached when it comes
      // back.
      if (!isAdded()) {
        return;
      }

      if (rooms == null || rooms.isEmpty()) {
        UiUtil.showWarningDialog(getActivity(), R.string.device_edit_no_rooms_msg);
      } else {
        // The list is sorted in place before the names are built, so a dialog position indexes the
        // same sorted list that the callback reads.
        Collections.sort(rooms, new RoomNameComparator());
        final String[] roomNames = new String[rooms.size()];
        // Stays -1, meaning nothing is preselected, when the device has no room or its room is not
        // in the list. For example, with sorted rooms [A(id 1), B(id 2)] and a device room id of
        // 2, it becomes 1.
        int checkedRoom = -1;
        for (int i = 0; i < rooms.size(); i++) {
          Room room = rooms.get(i);
          roomNames[i] = room.getName();

          if (getDevice() != null) {
            if (getDevice().getRoomId() != null && getDevice().getRoomId().equals(room.getId())) {
              checkedRoom = i;
            }
          }
        }

        DialogUtil.showSingleChoiceDialog(BaseDeviceEditFragment.this,
            (dialogType, position) -> {
              if (dialogType == SELECT_ROOM_FIELD_TYPE) {
                // The flag is set first so later model refreshes keep this choice. The device's
                // room id and the model's room name change only in memory here, and the change is
                // persisted only through saveDevice().
                isRoomChanged = true;
                Room selectedRoom = rooms.get(position);
                getDevice().setRoomId(selectedRoom.getId());
                model.setRoomName(Optional.of(selectedRoom.getName()));
                setRoomActionItemName(getRoomName(), false);
              }
            },
            SELECT_ROOM_FIELD_TYPE,
            roomNames,
            checkedRoom,
            null);
      }
    }
  }
}
