/*
 * Shows and edits the current location. Each time the fragment resumes, it loads the location and
 * its devices from the local database, using the id held in ApplicationModel. It then fills in the
 * icon, the formatted address and the name, and starts tracking name edits through needSaveName.
 * Tapping a list row saves a pending name before it opens the rooms or gateways screen, while the
 * toolbar action saves the location and finishes. Deleting asks for a yes/cancel confirmation when
 * there are no devices and for the password when there are, then removes the location on the
 * server and in the database. deletingByUser stops the load subscriber from showing a not-found
 * error while the user's delete is in progress.
 */
package com.garleno.cloud.fragment.location;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.RoomsActivity;
import com.garleno.cloud.activity.device.GatewaysActivity;
import com.garleno.cloud.activity.location.LocationDetailsAddressActivity;
import com.garleno.cloud.activity.location.LocationDetailsImageActivity;
import com.garleno.cloud.adapter.listview.LocationDetailsAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.UpdateLocationTaskKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.IconResourcesUtilCore;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.CountryUtil;
import com.garleno.cloud.util.validation.SubscreenTextValidator;

import io.reactivex.Completable;

import java.util.Collections;

public class LocationDetailsFragment extends BaseFragment implements IToolbarActionHandler, YesCancelDialogFragment.YesCancelDialogHandler {
    private static final String TAG = "LocationDetailsFragment";
    /**
     * Passed to the plain delete dialog and matched again in onYesClicked, which routes the
     * confirmation to deleteLocation.
     */
    private static final String MSG_CODE_DELETE_LOCATION_DIALOG = "MSG_CODE_DELETE_LOCATION_DIALOG";

    @BindView(R.id.address_container)
    View addressContainer;
    @BindView(R.id.item_label)
    protected TextView addressLabel;
    @BindView(R.id.item_text)
    protected TextView addressView;
    @BindView(R.id.divider)
    protected View addressDivider;
    @BindView(R.id.action_listview)
    ListView actionListView;
    @BindView(R.id.location_name_edit_text)
    EditText locationNameEditText;
    @BindView(R.id.delete_location_button)
    TextView deleteLocationButton;
    @BindView(R.id.common_image_with_border)
    protected View iconContainer;
    @BindView(R.id.icon_image)
    protected ImageView locationImage;

    /**
     * Mirrors the save status reported by the name validator. When true, a row tap saves the name
     * before navigating. Both successful update subscribers reset it to false.
     */
    private boolean needSaveName;
    /**
     * Stays null until the first load emits a present value. The delete button and
     * validateIsLocationExist treat null as not loaded.
     */
    private LocationAndDeviceAndParameter location;
    private SubscreenTextValidator locationNameTextValidator;
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Set just before a delete starts. While it is true, an empty load result shows no error and
     * handleExpectedError in the load subscriber reports true. A failed delete resets it.
     */
    private boolean deletingByUser = false;

    public static LocationDetailsFragment newInstance() {
        return new LocationDetailsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.location_details_fragment;
    }

    /**
     * Reloads on every resume, so edits made in the address or image screens show up on return.
     * getCurrentLocation must not return null here, or getId throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
        String locationId = currentLocation.getId();
        loadLocation(locationId);
    }

    @OnClick(R.id.common_image_with_border)
    protected void onLocationImageClick() {
        LocationDetailsImageActivity.start(getContext());
    }

    /**
     * Receives the list position. It is carried through the optional name save so that navigation
     * happens only after that save completes.
     */
    @OnItemClick(R.id.action_listview)
    public void onItemClick(int selectedItemPosition) {
        updateLocationNameIfNeeded(selectedItemPosition);
    }

    @Override
    public void toolbarActionHandle() {
        tryToUpdateLocationOnServer();
        UiUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onYesClicked(String messageCode) {
        switch (messageCode) {
            case MSG_CODE_DELETE_LOCATION_DIALOG:
                deleteLocation();
                break;
            // Unknown message codes are only logged, and nothing is deleted.
            default:
                DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {
    }

    @OnClick(R.id.delete_location_button)
    public void onDeleteButtonClick() {
        if (location == null || CollectionUtilKt.isNullOrEmpty(location.getDeviceWithParameters())) {
            showDeleteHasNoDevicesDialog();
        } else {
            showDeleteHasDevicesDialog(location.getDeviceWithParameters().size());
        }
    }

    @OnClick(R.id.address_container)
    protected void onAddressClickListener() {
        LocationDetailsAddressActivity.start(getContext());
    }


    private void showDeleteHasDevicesDialog(int devicesInLocationCount) {
        // The singular message is chosen for exactly one device, for example a count of 1, and the
        // plural one otherwise, for example 3. The count is passed to the dialog along with the
        // message.
        int dialogMessageId = (devicesInLocationCount == 1) ? R.string.location_delete_dialog_has_one_device_msg
                : R.string.location_delete_dialog_has_devices_msg;

        DialogUtil.showConfirmYesCancelDialog(this,
                this::handleDeleteHasDevicesDialog,
                R.string.location_delete_dialog_title,
                dialogMessageId,
                devicesInLocationCount);
    }

    private void showDeleteHasNoDevicesDialog() {
            // The plain dialog reports back through onYesClicked, matched by
            // MSG_CODE_DELETE_LOCATION_DIALOG.
            new YesCancelDialogFragment.Builder(getActivity(), this)
                    .title(R.string.location_delete_dialog_title)
                    .message(R.string.location_delete_dialog_msg)
                    .messageCode(MSG_CODE_DELETE_LOCATION_DIALOG)
                    .show();
    }

    /**
     * Called with the text typed into the confirmation dialog. A null entry or any mismatch with
     * the stored password shows an error and deletes nothing.
     */
    private void handleDeleteHasDevicesDialog(final String enteredPass) {
        String savedPass = SharedPreferencesWrapper.getPass();

        if ((enteredPass != null) && enteredPass.equals(savedPass)) {
            deleteLocation();
        } else {
            UiUtil.showErrorDialog(getActivity(), R.string.confirm_password_wrong_password_error);
        }
    }

    /**
     * Sets the fixed parts of the address row. The address text itself is filled later by
     * updateUi.
     */
    private void initView() {
        iconContainer.setBackgroundResource(R.drawable.location_background);

        addressLabel.setText(getString(R.string.location_details_address));

        addressDivider.setVisibility(View.VISIBLE);

        initListAdapter();
    }

    /**
     * The adapter's row positions must match LOCATION_DETAILS_ROOM_ROW and
     * LOCATION_DETAILS_GATEWAYS_ROW, which selectPosition switches on.
     */
    private void initListAdapter() {
        LocationDetailsAdapter adapter = new LocationDetailsAdapter(getContext());
        actionListView.setAdapter(adapter);
    }

    /**
     * Each call creates a new validator. Because updateUi removes the previous one first, only the
     * latest validator stays attached.
     */
    private void listenTextChanges() {
        locationNameTextValidator = new SubscreenTextValidator(locationNameEditText) {

            @Override
            public void onNeedSaveStatusChanged(boolean needSave) {
                needSaveName = needSave;
            }
        };
        locationNameEditText.addTextChangedListener(locationNameTextValidator);
    }

    private void stopListeningTextChanges() {
        // On the first updateUi no validator exists yet, so the call only logs.
        if (locationNameTextValidator != null) {
            locationNameEditText.removeTextChangedListener(locationNameTextValidator);
        } else {
            SLog.d(TAG, " not removed textlistener cause it's null");
        }
    }

    /**
     * The query result is mapped to an Optional of its first element, so an empty result becomes
     * an empty Optional. Progress is shown only when the activity can act as a ProgressBarOwner.
     */
    private void loadLocation(final String locationId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.locationDao().getWithDevicesAndParameters(locationId)
                        .map(CollectionUtilKt::getFirstOptional)),
                new LoadLocationSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "loadLocation");
    }

    private void tryToUpdateUi() {
        if (!validateIsLocationExist()) {
            return;
        }
        updateUi();
    }

    /**
     * The text listener is detached while the name is set in code, so that change does not reach
     * the validator. The name is written only when the box is empty, so text the user is still
     * typing survives a reload.
     */
    private void updateUi() {
        int iconId = IconResourcesUtilCore.INSTANCE.getLocationIconRes(location.getIconId());
        locationImage.setImageResource(iconId);

        String address = formatLocation(location.getAddress(), location.getCity(), location.getState(), location.getZip(), location.getCountry());
        addressView.setText(address);

        stopListeningTextChanges();
        if (locationNameEditText.getText().toString().isEmpty()) {
            locationNameEditText.setText(location.getName());
        }


        listenTextChanges();
    }


    /**
     * Joins the parts that are not empty with ", ". For example, address "1 Main St", city
     * "Springfield", zip "12345" and no state or country first give "1 Main St, Springfield,
     * 12345, ". The trailing separator is then cut. If nothing is added, the no-address hint is
     * returned instead.
     */
    private String formatLocation(String address, String city, String state, String zip, String country) {
        String result = "";
        if (address != null && !address.isEmpty()) {
            result += address + ", ";
        }
        if (city != null && !city.isEmpty()) {
            result += city + ", ";
        }
        if (state != null && !state.isEmpty()) {
            // For country "US", the state is matched case-insensitively against the abbreviation
            // array, and the full name at the same index is used. This relies on both arrays being
            // in the same order. If the state matches no abbreviation, it is left out.
            if (country != null && country.compareToIgnoreCase("US") == 0) {
                getResources().getStringArray(R.array.usa_states_abbr);
                String usaStatesAbbr[] = getResources().getStringArray(R.array.usa_states_abbr);
                for (int i = 0; i < usaStatesAbbr.length; i++) {
                    if (usaStatesAbbr[i].equalsIgnoreCase(state)) {
                        result += getResources().getStringArray(R.array.usa_states)[i] + ", ";
                        break;
                    }
                }
            } else {
                result += state + ", ";
            }
        }
        if (zip != null && !zip.isEmpty()) {
            result += zip + ", ";
        }
        if (country != null && !country.isEmpty()) {
            // When the country lookup gives an empty name, the raw code is shown instead.
            CountryUtil.Country c = CountryUtil.getCountryByCode(country);
            if (c.getName().length() == 0) {
                result += country;
            } else {
                result += c.getName();
            }
        }
        // Removes the separator left by the last part that was added.
        if (result.endsWith(", ")) {
            result = result.substring(0, result.length() - 2);
        }
        if (result.trim().isEmpty()) {
            result = getString(R.string.location_no_address_hint);
        }
        return result;
    }

    /**
     * The flag is raised before the work starts so the load subscriber ignores the location
     * disappearing. The id comes from ApplicationModel, not from the loaded location.
     */
    private void deleteLocation() {
        deletingByUser = true;
        String locationId = ApplicationModel.Companion.getInstance().getCurrentLocation().getId();
        getTasksManager().subscribeDetached(getDeleteLocationCompletable(locationId), new DeleteLocationSubscriber(getContext()));
    }

    private Completable getDeleteLocationCompletable(final String locationId) {
        // The server delete runs first. If it throws, the database delete is skipped and the error
        // goes to DeleteLocationSubscriber.
        return RxUtilKt.async(Completable.fromAction(() -> {
            new CloudRestClient(getContext()).deleteLocationById(locationId);
            db.locationDao().delete(Collections.singletonList(locationId));
        }));
    }

    private void updateLocationNameIfNeeded(final int selectedItemPosition) {
        if (needSaveName) {
            updateLocationName(selectedItemPosition);
        } else {
            selectPosition(selectedItemPosition);
        }
    }

    /**
     * The trimmed name is written into both the loaded location and ApplicationModel's current
     * location before the server task runs. Navigation to the tapped row waits for completion.
     */
    private void updateLocationName(int selectedItemPosition) {
        String name = locationNameEditText.getText().toString().trim();

        location.setName(name);
        ApplicationModel.Companion.getInstance().getCurrentLocation().setName(name);
        getTasksManager().subscribe(
                RxUtilKt.async(UpdateLocationTaskKt.getUpdateLocationTask(location, requireContext())),
                new UpdateLocationNameSubscriber(getContext(), selectedItemPosition), "updateLocationName");
    }

    private void selectPosition(int position) {
        // Positions other than the two known rows do nothing.
        switch (position) {
            case LocationDetailsAdapter.LOCATION_DETAILS_ROOM_ROW:
                RoomsActivity.start(getContext(), ApplicationModel.Companion.getInstance().getCurrentLocation().getId());
                break;
            case LocationDetailsAdapter.LOCATION_DETAILS_GATEWAYS_ROW:
                Location currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
                GatewaysActivity.start(getContext(), currentLocation.getId(), currentLocation.getName());
                break;
        }
    }

    private void tryToUpdateLocationOnServer() {
        // Stops with a dialog if no location is loaded or the name is blank.
        if (!validateIsLocationExist() || !validateLocationName()) {
            return;
        }
        updateLocationOnServer();
    }

    private boolean validateIsLocationExist() {
        if (location == null) {
            UiUtil.showErrorDialogWithFinishActivity(getActivity(), R.string.location_details_no_info_found);
            return false;
        }
        return true;
    }

    private boolean validateLocationName() {
        if (locationNameEditText.getText().toString().trim().isEmpty()) {
            UiUtil.showWarningDialog(getContext(), R.string.location_name_fill_location_name_text);
            return false;
        }
        return true;
    }

    /**
     * Stores the name exactly as typed, without trimming. A null or blank country selects the
     * no-address update task, and any other value selects the full update.
     */
    private void updateLocationOnServer() {
        // update name in object
        String locationName = locationNameEditText.getText().toString();
        location.setName(locationName);
        if (location.getCountry() == null || location.getCountry().trim().isEmpty()) {
            updateLocationNoAddress(location);
        } else {
            updateLocation(location);
        }

    }

    private void updateLocation(Location location) {

        getTasksManager().subscribe(
                RxUtilKt.async(UpdateLocationTaskKt.getUpdateLocationTask(location, requireContext())),
                new UpdateLocationSubscriber(getContext()), "updateLocation");
    }

    private void updateLocationNoAddress(Location location) {

        getTasksManager().subscribe(
                RxUtilKt.async(UpdateLocationTaskKt.getUpdateLocationNoAddressTask(location, requireContext())),
                new UpdateLocationSubscriber(getContext()), "updateLocationNoAddress");
    }

    /**
     * After a successful save, it clears the pending flag and then performs the navigation that
     * was postponed.
     */
    private class UpdateLocationNameSubscriber extends AppSubscriber<Void> {
        private final int position;

        UpdateLocationNameSubscriber(Context context, int position) {
            super(context, null, false);
            this.position = position;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            needSaveName = false;
            selectPosition(position);
        }
    }
    /**
     * Used by the toolbar save. On success, it clears the pending flag and closes the screen.
     */
    private class UpdateLocationSubscriber extends AppSubscriber<Void> {

        UpdateLocationSubscriber(Context context) {
            super(context, null, false);
        }
        @Override
        public void onComplete() {
            super.onComplete();
            needSaveName = false;
            finishActivity();
        }

    }

    /**
     * Shows progress while loading. Handles both the present and the empty result of loadLocation.
     */
    private class LoadLocationSubscriber extends AppSubscriber<Optional<LocationAndDeviceAndParameter>> {
        LoadLocationSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Optional<LocationAndDeviceAndParameter> locationAndDeviceAndParameterOptional) {
            super.onNext(locationAndDeviceAndParameterOptional);
            if (locationAndDeviceAndParameterOptional.isPresent()) {
                location = locationAndDeviceAndParameterOptional.get();
                tryToUpdateUi();
            } else {
                // An empty result while the user is deleting is expected, so no not-found error is
                // shown.
                if (!deletingByUser) {
                    UiUtil.showErrorDialogWithFinishActivity(getActivity(), R.string.location_details_no_info_found);
                }
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            return deletingByUser;
        }
    }

    private class DeleteLocationSubscriber extends AppSubscriber<Void> {
        DeleteLocationSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onComplete() {
            // The current location is cleared before finishing, so later readers of
            // ApplicationModel see null instead of the deleted location.
            super.onComplete();
            ApplicationModel.Companion.getInstance().setCurrentLocation(null);
            finishActivity();
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            deletingByUser = false;
            return super.handleExpectedError(t);
        }
    }
}
