/*
 * Lists the remote models the cloud offers for the brand chosen earlier, and configures the
 * selected sensor with the one the user taps. handlePassedBundle reads brand, sensor id and name,
 * location and the search-started flag from the shared bundle. Each onResumeFragment fetches
 * remotes for that brand, sorts them, and shows them filtered by the current search text. Tapping
 * a model runs ConfigureACControllerTask. On success it records the model and navigates on. A
 * failure stores an error message and hint, then navigates with SEARCH_FAILED_RESULT_CODE.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.adapter.listview.ACControllerWizardListAdapter;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.async.asynctask.command.CloudCommandTask;
import com.garleno.cloud.async.asynctask.command.CloudCommandUtil;
import com.garleno.cloud.comparator.BrandsAndRemotesComparator;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment for displaying list of available AC controller models for selected brand
 */
public class ACControllerRemoteFragment extends WizardLifecycleFragment {

    private static final String TAG = "ACControllerRemoteFragment";
    /**
     * Result code used when the user chooses to search rather than pick a listed model.
     */
    public static final int START_SEARCH_RESULT_CODE = 610;
    /**
     * Result code used after the configure command fails; the bundle then holds the failure
     * message and hint.
     */
    public static final int SEARCH_FAILED_RESULT_CODE = 137;

    @BindView(R.id.list_view)
    protected ListView modelListView;
    @BindView(R.id.search_hint)
    protected TextView searchHint;
    @BindView(R.id.button_next)
    protected Button searchButton;
    @BindView(R.id.search_field)
    protected SearchView searchView;

    private Bundle passedThroughBundle;
    /**
     * Target device of the configure command, read from KEY_SELECTED_DEVICE_ID.
     */
    private String sensorId;
    private String selectedBrand;
    private String selectedModel;
    /**
     * Read from the bundle and written back by updatePassedBundle; only a successful configuration
     * changes it, to false.
     */
    private boolean isSearchStarted;
    /**
     * sensorName and locationName are used only to fill in the failure hint.
     */
    private String sensorName;
    private String locationName;

    /** The list view adapter. */
    private ACControllerWizardListAdapter adapter;
    private String currentFilterQuery = "";
    /**
     * Full sorted remote list from the last non-empty fetch; filtering always starts from here.
     */
    private final List<String> remotes = new ArrayList<>();

    /**
     * Gets the instance of the ACControllerRemoteFragment.
     *
     * @param fragmentId the wizard fragment id
     * @return the ACControllerRemoteFragment instance
     */
    public static ACControllerRemoteFragment getInstance(final int fragmentId) {
        final ACControllerRemoteFragment fragment = new ACControllerRemoteFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new ACControllerWizardListAdapter(getActivity(), new ArrayList<>());
        modelListView.setAdapter(adapter);
        searchHint.setText(R.string.add_ir_ac_controller_start_search_hint_remote);
        searchButton.setText(R.string.add_ir_ac_controller_start_search_model_button);
        setListeners();
    }

    private void setListeners() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    ACControllerRemoteFragment.this.onSearchFieldSubmit(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    ACControllerRemoteFragment.this.onSearchFieldQueryChanged(newText);
                    return true;
                }
            });

            // The framework's close button is found by resource name; if no view is found, its
            // default behaviour is left as it is.
            int id = getResources().getIdentifier("android:id/search_close_btn", null, null);
            final View searchCloseButton = searchView.findViewById(id);

            if (searchCloseButton != null) {
                // setQuery with submit false still reports an empty text change, which resets the
                // filter and shows every stored remote.
                searchCloseButton.setOnClickListener(v -> clearSearchFieldQuery());
            }
        }
    }

    @OnClick(R.id.button_next)
    void onSearchButtonClick() {
        // The empty model is what updatePassedBundle passes on when no listed model was
        // configured.
        selectedModel = "";
        onNextNavigation(START_SEARCH_RESULT_CODE);
    }

    @OnItemClick(R.id.list_view)
    void onModelItemClick(int position) {
        // The position indexes the filtered adapter rows. selectedModel is not set here; only
        // handleSuccess sets it once the command succeeds.
        new ConfigureACControllerTask(sensorId, selectedBrand, adapter.getItem(position))
                .execute(getActivity());
    }

    private void onSearchFieldQueryChanged(String query) {
        // Same guard as on submit: a query equal to the last applied one is ignored.
        if (!currentFilterQuery.equals(query)) {
            currentFilterQuery = query;
            performSearch(query);
        }
    }

    private void onSearchFieldSubmit(String query) {
        if (!currentFilterQuery.equals(query)) {
            currentFilterQuery = query;
            performSearch(query);
        }
    }

    private void clearSearchFieldQuery() {
        if (searchView != null) {
            searchView.setQuery("", false);
        }
    }

    private void performSearch(String query) {
        // Filters the stored full list, so a shorter query widens the result again.
        List<String> deviceList = filterRemotesByQuery(this.remotes, query);
        showRemotes(deviceList);
    }

    private List<String> filterRemotesByQuery(List<String> devices, String query) {
        List<String> resultList;
        // A blank query returns the input list itself; otherwise a new list holds the entries for
        // which containsIgnoreCase accepts the query.
        if (StringUtilCoreKt.isBlank(query)) {
            resultList = devices;
        } else {
            resultList = Stream.of(devices)
                    .filter((String s) -> StringUtilCoreKt.containsIgnoreCase(s, query))
                    .toList();
        }
        return resultList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_ac_controller_list_select_fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        // Writes into the bundle stored by handlePassedBundle, so that call must have happened
        // first.
        passedThroughBundle.putString("KEY_AC_CONTROLLER_MODEL", selectedModel);
        passedThroughBundle.putBoolean("KEY_AC_CONTROLLER_IS_SEARCH_STARTED", isSearchStarted);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;
        // Keys left out by earlier steps give null strings and a false flag here.
        this.selectedBrand = passedThroughBundle.getString("KEY_AC_CONTROLLER_BRAND");
        this.sensorId = this.passedThroughBundle.getString("KEY_SELECTED_DEVICE_ID");
        this.sensorName = this.passedThroughBundle.getString("KEY_SELECTED_DEVICE_NAME");
        this.locationName = this.passedThroughBundle.getString("KEY_LOCATION_NAME");

        this.isSearchStarted = passedThroughBundle.getBoolean("KEY_AC_CONTROLLER_IS_SEARCH_STARTED");
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Fetches the remotes for the brand read in handlePassedBundle, again on every resume.
        tryToDisplayRemotesList();
    }

    private void tryToDisplayRemotesList() {
        new GetRemotesTask(selectedBrand).execute(getActivity());
    }

    private void setRemotesList(List<String> remotes) {
        // An empty result only hides the list; stored remotes and adapter rows from an earlier
        // fetch stay as they were.
        if (remotes.isEmpty()) {
            modelListView.setVisibility(View.GONE);
        } else {
            modelListView.setVisibility(View.VISIBLE);
            // Sorts the fetched list in place before copying, so stored and displayed orders
            // match.
            Collections.sort(remotes, new BrandsAndRemotesComparator());
            this.remotes.clear();
            this.remotes.addAll(remotes);
            // Applies the current filter text again to the fresh list.
            showRemotes(filterRemotesByQuery(remotes, currentFilterQuery));
        }
    }

    private void showRemotes(List<String> remotes) {
        adapter.clear();
        adapter.addAll(remotes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean validate(int fragmentResultCode) {
        return true;
    }

    /**
     * Puts both texts into the shared bundle before navigating with SEARCH_FAILED_RESULT_CODE.
     */
    private void moveConfigurationFinished(String errorMessage, String errorHint) {
        passedThroughBundle.putString("KEY_AC_CONTROLLER_CONFIGURATION_FAILED_MESSAGE", errorMessage);
        passedThroughBundle.putString("KEY_AC_CONTROLLER_CONFIGURATION_FAILED_HINT", errorHint);
        onNextNavigation(SEARCH_FAILED_RESULT_CODE);
    }

    private class GetRemotesTask extends AsyncTaskWrapper<List<String>> {

        /**
         * The brand is captured at creation, so later changes to selectedBrand do not alter this
         * request.
         */
        private final String brand;

        GetRemotesTask(String brand) {
            this.brand = brand;
        }

        @Override
        protected List<String> operation() throws Exception {
            final CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
            return cloudRestClient.getACControllerRemotes(brand);
        }

        @Override
        protected void handleResult(List<String> result) {
            setRemotesList(result);
        }
    }

    /**
     * Sends the configure command for the captured device, brand and remote, then reacts through
     * handleSuccess, handleFail or handleException.
     */
    private class ConfigureACControllerTask extends CloudCommandTask {

        private final String deviceId;
        private final String brand;
        private final String remote;

        ConfigureACControllerTask(final String deviceId,
                                  final String brand,
                                  final String remote) {
            this.deviceId = deviceId;
            this.brand = brand;
            this.remote = remote;
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            SLog.d(TAG, "execute configure AC: started");
            final CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
            return cloudRestClient.sendConfigureACControllerCommand(deviceId, brand, remote);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatus) {
            CloudCommandUtil.getErrorMessageByCommandStatus(commandStatus, getActivity());
            // A failed command status and an exception both end in handleConfigurationError with
            // the same message.
            handleConfigurationError();
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            SLog.e(TAG, ACControllerRemoteFragment.this.getString(R.string.add_ir_ac_controller_searching_failure_error_message), e);
            handleConfigurationError();
        }

        @Override
        protected void handleSuccess() {
            SLog.d(TAG, "execute configure AC: finished");
            // Resets the flag and records the chosen model before navigating, so
            // updatePassedBundle finds both values in place.
            isSearchStarted = false;
            selectedModel = remote;
            onNextNavigation();
        }

        @Override
        protected void operationAfterSuccess() {

        }

        private void handleConfigurationError() {
            // The command name is ir_ac_controller_configure_command_name filled with brand and
            // remote. That name, sensorName and locationName then fill
            // command_failed_detailed_message in that order.
            String errorHint = String.format(
                    ACControllerRemoteFragment.this.getString(R.string.command_failed_detailed_message),
                    String.format(ACControllerRemoteFragment.this.getString(R.string.ir_ac_controller_configure_command_name), brand, remote),
                    sensorName,
                    locationName);
            moveConfigurationFinished(ACControllerRemoteFragment.this.getString(R.string.add_ir_ac_controller_searching_failure_error_message), errorHint);
        }
    }
}
