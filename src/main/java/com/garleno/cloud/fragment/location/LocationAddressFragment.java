/*
 * Edits the postal address of the app-wide current location. On each start, the location is read
 * from the database by the id of ApplicationModel's current location. When a row is found, its
 * five address fields are copied into a LocationAddressDto and shown in the list view. The toolbar
 * action checks the entered values and copies them back onto the current location object. It then
 * runs the update task for that object and finishes the activity once the task completes.
 */
package com.garleno.cloud.fragment.location;

import android.content.Context;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.UpdateLocationTaskKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.widget.LocationAddressDto;
import com.garleno.cloud.widget.LocationAddressListView;

public class LocationAddressFragment extends BaseFragment implements IToolbarActionHandler {
	@BindView(R.id.list_view)
	protected LocationAddressListView locationAddressListView;
	private final UserDatabase db = UserDatabase.Companion.getInstance();

	public static LocationAddressFragment newInstance() {
		return new LocationAddressFragment();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The database is reloaded on every start, so the form always begins from the stored
		// values and not from edits that were never sent.
		loadLocation(ApplicationModel.Companion.getInstance().getCurrentLocation().getId());
	}

	@Override
	public int getLayoutId() {
		return R.layout.location_details_address_fragment;
	}

	private void initList(Location location) {
		if (location != null) {
			locationAddressListView.init(getContext(), convertLocation(location));
		}
	}

	private void loadLocation(final String locationId) {
		// The query result is mapped to an Optional<Location>, which LoadLocationSubscriber tests
		// for presence.
		getTasksManager().subscribe(RxUtilKt.async(db.locationDao().getById(locationId).map(CollectionUtilKt::getFirstOptional)), new LoadLocationSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())), "loadLocationAddress");
	}

	@Override
	public void toolbarActionHandle() {
		tryToUpdateLocationOnServer();
	}

	private void tryToUpdateLocationOnServer() {
		LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
		UiUtil.hideKeyboard(getActivity());
		// The && short-circuits. A blank required field shows the warning and stops before the
		// existence check, and nothing is written or sent unless both checks return true.
		if (validateFields() && validateExistingLocation(currentLocation)) {
			fillLocationFromListView(locationAddressListView.getListViewAdapter().getLocation());
			updateLocationOnServer();
		}
	}

	private boolean validateFields() {
		LocationAddressDto location = locationAddressListView.getListViewAdapter().getLocation();
		// Only address, city and country are required; state and zip may be blank. For example, a
		// city of "   " counts as blank, so the check returns false after showing the warning.
		if (StringUtilCoreKt.isBlank(location.getAddress())
				|| StringUtilCoreKt.isBlank(location.getCity())
				|| StringUtilCoreKt.isBlank(location.getCountry())) {
			UiUtil.showWarningDialog(getContext(), R.string.location_address_the_fields_cant_be_blank);
			return false;
		}
		return true;
	}

	private boolean validateExistingLocation(Location location) {
		if (location == null) {
			// A missing current location shows an error dialog that finishes the activity instead
			// of sending anything.
			UiUtil.showErrorDialogWithFinishActivity(getActivity(), R.string.location_details_no_info_found);
			return false;
		}
		return true;
	}

	private void fillLocationFromListView(LocationAddressDto locationAddressDto) {
		// The edits are written onto the object from getCurrentLocation. updateLocationOnServer
		// reads the current location again from ApplicationModel, so this copy must happen before
		// that call.
		Location location = ApplicationModel.Companion.getInstance().getCurrentLocation();
		location.setAddress(locationAddressDto.getAddress());
		location.setCity(locationAddressDto.getCity());
		location.setState(locationAddressDto.getState());
		location.setCountry(locationAddressDto.getCountry());
		location.setZip(locationAddressDto.getZip());
	}

	/**
	 * This is the reverse of fillLocationFromListView and maps the same five fields.
	 */
	private LocationAddressDto convertLocation(Location location) {
		LocationAddressDto addressDto = new LocationAddressDto();
		addressDto.setAddress(location.getAddress());
		addressDto.setCity(location.getCity());
		addressDto.setCountry(location.getCountry());
		addressDto.setState(location.getState());
		addressDto.setZip(location.getZip());
		return addressDto;
	}

	private void updateLocationOnServer() {
		LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
		// requireContext throws if the fragment is no longer attached when the toolbar action
		// runs.
		getTasksManager().subscribe(
				RxUtilKt.async(UpdateLocationTaskKt.getUpdateLocationTask(currentLocation, requireContext())),
				new UpdateLocationSubscriber(getContext()),
				"updateLocationOnServer"
				);
	}

	private class LoadLocationSubscriber extends AppSubscriber<Optional<Location>> {

		LoadLocationSubscriber(Context context, ProgressBarOwner progressBarOwner) {
			super(context, progressBarOwner, true);
		}

		@Override
		public void onNext(Optional<Location> loadedLocation) {
			super.onNext(loadedLocation);

			if (loadedLocation.isPresent()) {
				initList(loadedLocation.get());
			} else {
				// A missing location row shows an error dialog that finishes back to the home
				// screen, and the form is never initialised.
				UiUtil.showErrorDialogWithFinishToHome(getActivity(), R.string.location_details_no_info_found);
			}
		}
	}

	private class UpdateLocationSubscriber extends AppSubscriber<Void> {

		UpdateLocationSubscriber(Context context) {
			super(context, null, false);
		}

		@Override
		public void onComplete() {
			super.onComplete();
			finishActivity();
		}
	}
}
