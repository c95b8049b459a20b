/*
 * Address page of the location wizard: it prefills the address fields, lets the user edit them,
 * and on Next creates the location. Prefill uses address values already in the shared Bundle.
 * Failing those, it uses the device position, fetched only when location services, Google Play
 * services, the fine-location permission and an internet connection are all available. The
 * position is then reverse-geocoded into the Bundle and shown. Creation posts the DTO to the
 * server, stores the entity locally and records the new id in the Bundle before moving on. Two
 * flags carry state across callbacks.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.adapter.listview.LocationAddressAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.db.DtoToEntityKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.network.dto.CreateLocationDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppUtil;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.CountryUtil;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;
import com.garleno.cloud.util.location.CurrentLocationService;
import com.garleno.cloud.util.location.LocationUtil;
import com.garleno.cloud.util.notification.NotificationUtil;
import com.garleno.cloud.widget.LocationAddressListView;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.location.LocationWizardBundleMeta;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/*
 * Address fill page of the Wizard
 * Requires permission ACCESS_FINE_LOCATION to detect the current location
 */
public class LocationAddressFragment extends WizardLifecycleFragment
        implements YesCancelDialogFragment.YesCancelDialogHandler,
        EasyPermissions.PermissionCallbacks {

    private static final String TAG = LocationAddressFragment.class.getName();
    private static final String MSG_CODE_ASK_FOR_LOCATION_DIALOG = "MSG_CODE_ASK_FOR_LOCATION_DIALOG";
    /**
     * The permission callbacks act only on this request code and ignore any other.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    @BindView(R.id.f_location_address_listview)
    LocationAddressListView listView;

    /**
     * Set by onBackNavigation and cleared at each new request. While true, results of a pending
     * location request are dropped, so they cannot update fields or hide progress on a page the
     * user has left.
     */
    private boolean backButtonDuringGPSWasPressed = false;
    /**
     * Set just before the system location settings open; onResume uses it to rerun detection once
     * when the user comes back.
     */
    private boolean intentToChangeGPSSettingsStarted = false;

    /**
     * Copied from the Bundle in updateLocationFromBundle and fed into the DTO by validate and
     * createLocationAndProceedNext.
     */
    private String locationName;
    private int locationImageResId;
    /**
     * The wizard's shared Bundle, handed in by handlePassedBundle and returned as the same object
     * by updatePassedBundle. All address keys and LOCATION_ID are written into it.
     */
    private Bundle passedThroughBundle;

    private final UserDatabase db = UserDatabase.Companion.getInstance();
    /**
     * Entity shown and edited through the list view's adapter; it starts empty in initViews and is
     * refilled from the Bundle.
     */
    private Location location;


    public static LocationAddressFragment getInstance(int index) {
        final LocationAddressFragment fragment = new LocationAddressFragment();
        final Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews() {
        // handlePassedBundle passes this object to the list view, so it has to exist by then.
        location = Location.Companion.getEmptyLocation();
        listView.addFooterView(new View(getContext()));
    }

    @Override
    public Bundle updatePassedBundle() {
        // hide keyboard on next
        UiUtil.hideKeyboard(getActivity(), listView);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        // Stored first, because updateLocationFromBundle and later onResumeFragment read this
        // field and would throw on null.
        passedThroughBundle = bundle;
        listView.init(getContext(), location);
        updateLocationFromBundle();
    }

    @OnClick(R.id.f_location_address_next_button)
    void onNextButtonClick() {
        // The -1 is only there to reuse the field check; validate does not read its argument.
        if (validate(-1)) {
            createLocationAndProceedNext();
        } else {
            UiUtil.showWarningDialog(getActivity(), R.string.location_address_the_fields_cant_be_blank);
        }
    }

    private void createLocationAndProceedNext() {
        LocationAddressAdapter adapter = listView.getListViewAdapter();
        // Builds the DTO from what the list currently holds, plus the name and image id from the
        // earlier pages.
        CreateLocationDto location = adapter.getNewLocation(locationName, locationImageResId);
        createNewLocation(location);
    }

    @Override
    public boolean validate(int navigationResult) {
        LocationAddressAdapter adapter = listView.getListViewAdapter();
        CreateLocationDto location = adapter.getNewLocation(locationName, locationImageResId);
        // Valid only when address, city and country are all non-blank. For example, an empty city
        // with the address and country filled gives false. State and postal code are not checked.
        return !(StringUtilCoreKt.isBlank(location.getAddress())
                || StringUtilCoreKt.isBlank(location.getCity())
                || StringUtilCoreKt.isBlank(location.getCountry()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_location_address_fragment;
    }

    private void createNewLocation(CreateLocationDto location) {
        // Runs the create call through the tasks manager under the name "createLocation"; the
        // subscriber moves on to the next page only on success.
        getTasksManager().
                subscribe(getCreateLocationSingle(location),
                        new CreateLocationSubscriber(getContext(), CommonUtilsKt
                                .asProgressOwnerOrNull(getActivity())),
                        "createLocation",
                        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    private Single<String> getCreateLocationSingle(CreateLocationDto locationDto) {
        // Inside one callable the server call returns the id, and the id is set on the DTO before
        // conversion so the stored entity carries it. Only then is the entity saved locally. If
        // the server call throws, the Single fails and nothing is written to the database.
        return RxUtilKt.async(Single.fromCallable(() -> {
            final CloudRestClient client = new CloudRestClient(getActivity());
            String idOfNewLocation = client.createLocation(locationDto);
            locationDto.setId(idOfNewLocation);
            Location location = DtoToEntityKt.createLocation(locationDto);
            db.locationDao().insertOrUpdate(location);
            return idOfNewLocation;
        }));
    }

    private void logAnalyticsEvent(String eventName) {
        CommonUtils.doIfIsInstance(getActivity(), BaseActivity.class, activity ->
                activity.logEvent(eventName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return from the location settings screen reruns detection; the flag is cleared
        // first so later resumes do not repeat it.
        if (intentToChangeGPSSettingsStarted) {
            intentToChangeGPSSettingsStarted = false;
            onResumeFragment();
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        // check if location is already found
        if (isLocationAlreadyFound()) {
            updateLocationFromBundle();
        }

        // location is not found - do something with GPS info
        else if (LocationUtil.isLocationServicesEnabled(getActivity())) {
            tryToGetLocation();
        } else { // GPS is not enabled
            askUserToAllowGetLocationSettings();
        }

    }

    private boolean isLocationAlreadyFound() {
        final String street = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_STREET);
        final String city = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_CITY_NAME);
        final String countryName = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_COUNTRY_NAME);
        final String countryCode = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_COUNTRY_CODE);
        // Any single non-blank field counts as found. For example, a Bundle holding only the
        // country code "US" skips detection. State and postal code are not considered.
        return !StringUtilCoreKt.isBlank(street) || !StringUtilCoreKt.isBlank(city)
                || !StringUtilCoreKt.isBlank(countryName) || !StringUtilCoreKt.isBlank(countryCode);
    }

    private void tryToGetLocation() {
        // Without Google Play services the user is asked to update and progress is hidden, leaving
        // the fields for manual entry.
        if (AppUtil.checkIsGooglePlayServicesAvailable(getActivity())) {
            getCurrentLocation();
        } else {
            NotificationUtil.showNeedUpdateGooglePlayServices(getActivity());
            cancelLocationSearch();
        }
    }

    /*
     * Requests the ACCESS_FINE_LOCATION permission at runtime when it is not granted yet
     * */
    private void getCurrentLocation() {
        // With the permission already held the request runs at once; otherwise EasyPermissions
        // asks, and onPermissionsGranted continues the flow.
        final boolean permissionIsAlreadyOwned = EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionIsAlreadyOwned) {
            executeLocationRequest();
        } else {
            final String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(this, getString(R.string.location_permission_request_rationale, appName),
                    LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void executeLocationRequest() {
        // Without a connection a warning is shown and no request starts.
        if (InternetConnectionStatusUtil.checkInternetConnection(getActivity())) {
            showProgress(true);
            // Cleared here so that a Back press from an earlier attempt does not suppress this new
            // request.
            backButtonDuringGPSWasPressed = false;
            CurrentLocationService.getCurrentLocation(getActivity(), new CurrentLocationService.LocationDetectedCallback() {

                @Override
                public void onLocationDetectionFailed() {
                    SLog.w(TAG, "Location detection is failed");
                    // After Back, onBackNavigation has already hidden progress, so nothing more is
                    // shown.
                    if (!backButtonDuringGPSWasPressed) {
                        showProgress(false);
                        UiUtil.showToast(getActivity(), R.string.location_problem_get_location);
                        cancelLocationSearch();
                    }
                }

                @Override
                public void onLocationDetected(android.location.Location location) {
                    // A position that arrives after Back is dropped, so the Bundle and fields stay
                    // as they were.
                    if (!backButtonDuringGPSWasPressed)
                        getLocationFieldsAndProceedNext(location);
                }
            });
        } else {
            UiUtil.showWarningDialog(getActivity(), R.string.common_error_no_connection);
            cancelLocationSearch();
        }
    }

    private void getLocationFieldsAndProceedNext(final android.location.Location location) {
        new AsyncTaskWrapper<Void>() {
            @Override
            protected Void operation() {

                final double latitude = location.getLatitude();
                final double longitude = location.getLongitude();
                List<Address> addresses = new ArrayList<>();
                try {
                    // Standard geocoder broken on some device, catch it
                    Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
                    // Asks for at most one address; any exception leaves the empty list, so every
                    // field stays blank.
                    addresses = gcd.getFromLocation(latitude, longitude, 1);
                } catch (Exception ex) {
                    SLog.e(TAG, "Standard geocoder is broken", ex);
                }

                // Every field defaults to an empty string, so updateBundle always writes all six
                // keys and replaces older values even with blanks. An empty result then makes
                // updateLocationFromBundle fall back to the default country.
                String street = "";
                String city = "";
                String state = "";
                String countryName = "";
                String postalCode = "";
                String countryCode = "";

                if (!CollectionUtilKt.isNullOrEmpty(addresses)) {
                    Address address = addresses.get(0);
                    if (address != null)
                        try {
                            if (!TextUtils.isEmpty(address.getAdminArea()))
                                state = address.getAdminArea();
                            if (!TextUtils.isEmpty(address.getLocality()))
                                city = address.getLocality();
                            if (!TextUtils.isEmpty(address.getCountryName()))
                                countryName = address.getCountryName();
                            // use line 0
                            if (address.getMaxAddressLineIndex() >= 0
                                    && !TextUtils.isEmpty(address.getAddressLine(0)))
                                street = address.getAddressLine(0);

                            if (!TextUtils.isEmpty(address.getPostalCode()))
                                postalCode = address.getPostalCode();
                            if (!TextUtils.isEmpty(address.getCountryCode()))
                                countryCode = address.getCountryCode();
                        } catch (Exception ex) {
                            // Fields read before the exception keep their values; only the postal
                            // code is cleared.
                            postalCode = "";
                            SLog.e(TAG, "Cannot get location fields", ex);
                        }
                }
                // Only the Bundle is written here; the list is refreshed later in handleResult.
                updateBundle(state, city, countryName, street, postalCode, countryCode);
                return null;
            }

            @Override
            protected void handleResult(Void result) {
                SLog.d(TAG, "Location data is requested successfully");
                showProgress(false);
                // Pushes the new Bundle values into the entity and the list view; this does not
                // navigate.
                updateLocationFromBundle();
            }

            @Override
            protected void handleException(Exception exception, Activity activity) {
                // Progress is hidden on failure too, before the base handler runs.
                showProgress(false);
                super.handleException(exception, activity);
            }
        }.execute(getActivity());
    }

    private void updateBundle(String state, String city, String countryName,
                              String street, String postalCode, String countryCode) {
        passedThroughBundle.putString(LocationWizardBundleMeta.LOCATION_STATE_NAME, state);
        passedThroughBundle.putString(LocationWizardBundleMeta.LOCATION_CITY_NAME, city);
        passedThroughBundle.putString(LocationWizardBundleMeta.LOCATION_COUNTRY_NAME, countryName);
        passedThroughBundle.putString(LocationWizardBundleMeta.LOCATION_STREET, street);
        passedThroughBundle.putString(LocationWizardBundleMeta.LOCATION_POSTAL_CODE, postalCode);
        passedThroughBundle.putString(LocationWizardBundleMeta.LOCATION_COUNTRY_CODE, countryCode);
    }

    private void updateLocationFromBundle() {
        // Also reloads the name and image id set by earlier pages; getInt yields 0 when the image
        // id key is absent.
        locationName = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_NAME);
        locationImageResId = passedThroughBundle.getInt(LocationWizardBundleMeta.LOCATION_IMAGE_ID);
        String countryName = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_COUNTRY_NAME);
        String countryCode = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_COUNTRY_CODE);
        String stateName = passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_STATE_NAME);
        if (countryCode == null || countryCode.isEmpty()) {
            // fall back to the default country when no country code is known
            final CountryUtil.Country defaultCountry = CountryUtil.getDefaultCountry();
            // When there is no default country, both values stay as read, possibly blank.
            if (defaultCountry != null) {
                countryName = defaultCountry.getName();
                countryCode = defaultCountry.getCode();
            }
        }
        // Only country and state go through the locals; city, zip and street are copied straight
        // from the Bundle.
        location.setCity(passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_CITY_NAME));
        location.setCountry(countryName);
        location.setZip(passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_POSTAL_CODE));
        location.setIconId(locationImageResId);
        location.setState(stateName);
        location.setAddress(passedThroughBundle.getString(LocationWizardBundleMeta.LOCATION_STREET));
        // The check ignores case, so "us" or "US" switches the adapter to the USA country type.
        // Other codes leave its country type unchanged.
        if (countryCode != null && countryCode.equalsIgnoreCase("US")) {
            final LocationAddressAdapter.CountryType type =
                    LocationAddressAdapter.CountryType.LOCATION_ADDRESS_COUNTRY_TYPE_USA;
            listView.getListViewAdapter().setCountryType(type);
        }
        // The entity is handed over again and the list redrawn so the rows show the new values.
        listView.getListViewAdapter().setLocation(location);
        listView.getListViewAdapter().notifyDataSetChanged();
    }

    private void askUserToAllowGetLocationSettings() {
        String appName = getActivity().getString(R.string.app_name);
        String title = getActivity().getString(R.string.location_details_use_current_location_title, appName);
        String message = getActivity().getString(R.string.location_details_use_GPS_request, appName);
        // The message code identifies this dialog in onYesClicked, which only logs other codes.
        new YesCancelDialogFragment.Builder(this, this)
                .title(title)
                .message(message)
                .messageCode(MSG_CODE_ASK_FOR_LOCATION_DIALOG)
                .show();
    }

    private void cancelLocationSearch() {
        // Cancelling only hides progress; the fields keep their values so the user can type the
        // address by hand.
        showProgress(false);
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        showProgress(false);
        // Marks pending location callbacks as stale before the base class navigates back.
        backButtonDuringGPSWasPressed = true;
        return super.onBackNavigation();
    }

    @Override
    public void onYesClicked(String messageCode) {
        if (MSG_CODE_ASK_FOR_LOCATION_DIALOG.equals(messageCode)) {
            // Set before leaving, so onResume knows to rerun detection when the user returns.
            intentToChangeGPSSettingsStarted = true;
            LocationUtil.openLocationSettings(getActivity());
        } else {
            DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {
        // Any cancel, whatever its code, just ends the search.
        cancelLocationSearch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted permission goes straight into the location request, without asking again.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            SLog.d(TAG, "Location permission was granted");
            executeLocationRequest();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            SLog.d(TAG, "Location permission was denied");
            // Denial ends the search and leaves the fields for manual entry.
            cancelLocationSearch();
        }
    }

    /**
     * Receives the new location id only after both the server creation and the local insert have
     * succeeded.
     */
    private class CreateLocationSubscriber extends AppSubscriber<String> {

        CreateLocationSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(String idOfNewLocation) {
            super.onNext(idOfNewLocation);
            logAnalyticsEvent("save_location_tap");

            // Makes the new location the app's current one before the page is left.
            ApplicationModel.Companion.getInstance()
                    .setCurrentLocationWithSavingLists(new LocationAndDeviceAndParameter(idOfNewLocation));
            // Stored before navigating, so the Bundle handed on through updatePassedBundle carries
            // the id that the presenter's ADD_GATEWAY step reads.
            passedThroughBundle.putString(LocationWizardBundleMeta.LOCATION_ID, idOfNewLocation);
            onNextNavigation();
        }
    }
}
