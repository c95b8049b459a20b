/*
 * Shows an IR blaster's detail screen: its name, online and battery icons, a count of its remote
 * profiles and a list of those profiles. onViewCreated builds the list adapter and fills the
 * device fields. onStart resets the count and subscribes to the profiles the local database holds
 * for this device; each emission updates the count text and, if the list is not empty, the list
 * itself. Tapping a valid profile opens its detail screen. Tapping an invalid one stores it with
 * its position in profileToDelete and asks for confirmation; on yes, DeleteProfileTask deletes it
 * through the cloud REST client and removes its row from the adapter. The plus icon starts the
 * remote wizard only while the device is online.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.activity.device.irblaster.IrBlasterRemoteDetailActivity;
import com.garleno.cloud.adapter.recyclerview.IrBlasterProfileAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.comparator.IrBlasterProfileComparator;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IrBlasterDetailsFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> implements YesCancelDialogFragment.YesCancelDialogHandler {

    private static final String TAG = "IrBlasterDetailsFragment";
    /**
     * Tags the delete confirmation so onYesClicked can tell it apart from any other dialog code
     * that reaches this handler.
     */
    private static final String MSG_CODE_DELETE_PROFILE_DIALOG = "MSG_CODE_DELETE_PROFILE_DIALOG";

    /**
     * Filled and cleared by IrBlasterDetailsFragment_ViewBinding, so these are null after unbind.
     */
    @BindView(R.id.device_name) protected TextView deviceName;
    @BindView(R.id.device_online_status_image) protected ImageView onlineDeviceImage;
    @BindView(R.id.device_battery_level_image) protected ImageView batteryStatusImage;
    @BindView(R.id.device_status_section) protected View deviceStatusSection;
    @BindView(R.id.device_count_text_view) protected TextView deviceCountTextView;
    @BindView(R.id.device_status_text_view) protected TextView deviceStatusTextView;
    @BindView(R.id.device_icon) protected ImageView deviceIcon;
    @BindView(R.id.remote_list) protected RecyclerView remotesList;
    @BindView(R.id.sensors_header) protected TextView listTitleTextView;
    @BindView(R.id.empty_state) protected TextView emptyStateView;

    /**
     * Latest device snapshot from getDevice(); it stays null until setData finds a device, and
     * loadData and onPlusIconClick both check it.
     */
    private DeviceAndParameterAndLocation irBlaster;
    private IrBlasterProfileAdapter adapter;
    /**
     * Profile and adapter position picked for deletion: set when an invalid profile is tapped,
     * cleared on cancel, and read by DeleteProfileTask for the request and the row removal.
     */
    private Pair<IrBlasterProfile, Integer> profileToDelete;
    private UserDatabase db;

    public IrBlasterDetailsFragment() {
        db = UserDatabase.Companion.getInstance();
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.device_detail_irb_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created here, before onStart's loadData can deliver profiles into it.
        initRecyclerView();
        setupListTitle();
        setData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Clears any count left from an earlier start until the first database emission replaces
        // it.
        deviceCountTextView.setText("0");
        loadData();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    @OnClick(R.id.icon_image_view)
    protected void onPlusIconClick(View v) {
        // A null device falls into the warning branch as well, so the wizard needs a known device
        // that reports itself online.
        if (irBlaster != null && irBlaster.isOnline()) {
            IrbRemoteWizardActivity.startForResult(getActivity(), 0, irBlaster.getLocationId(), irBlaster.getId());
        } else {
            UiUtil.showWarningDialog(getContext(), R.string.device_detail_irb_offline_warning);
        }
    }

    private void setupListTitle() {
        listTitleTextView.setText(R.string.device_detail_irb_remotes);
    }

    private void initRecyclerView() {
        remotesList.setLayoutManager(new LinearLayoutManager(getContext()));
        remotesList.setNestedScrollingEnabled(false);
        adapter = new IrBlasterProfileAdapter((view, pos) -> {
            // The adapter may return null for a position, and the click is then ignored.
            IrBlasterProfileAdapter.IrBlasterProfileWrapper irBlasterProfile = adapter.getIrBlasterProfile(pos);
            if (irBlasterProfile == null) {
                return;
            }
            if (irBlasterProfile.isValid()) {
                IrBlasterRemoteDetailActivity.start(getContext(), irBlasterProfile.getProfile());
            } else {
                // The position is kept with the profile because handleResult later removes the row
                // by that index.
                profileToDelete = Pair.create(irBlasterProfile.getProfile(), pos);
                showDeleteDialog();
            }
        });
        remotesList.setAdapter(adapter);
    }

    private void setData() {
        irBlaster = getDevice();
        // With no device the views keep their current content, and loadData will not subscribe
        // either.
        if (irBlaster == null) {
            return;
        }
        refreshFormData();
    }

    private void refreshFormData() {
        deviceName.setText(irBlaster.getName());
        setDeviceStatus();
        setDeviceBatteryLevel();
    }

    private void setDeviceStatus() {
        // The status section always uses the "off" colour and the fixed IR blaster icon, whatever
        // the online state is.
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        onlineDeviceImage.setImageResource(irBlaster.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
        deviceIcon.setImageResource(R.drawable.ir_blaster);
        // The text starts at the zero-quantity plural; updateDeviceCountText sets the real count
        // once profiles arrive.
        deviceStatusTextView.setText(getResources().getQuantityString(R.plurals.device_detail_irb_remotes_connected, 0));
    }

    private void setDeviceBatteryLevel() {
        // The battery icon comes from the device's "batteryLevel" parameter, the same lookup the
        // key fob screen uses.
        IParameterValue batteryLevelParam = ParametersUtilKt.findParameterByName(irBlaster.getParameters(), "batteryLevel");
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevelParam, false));
    }

    public void showProgress(boolean show) {
        // The cast assumes the host is a DeviceDetailActivity; a null activity, as when the
        // fragment is detached, skips the call.
        DeviceDetailActivity activity = (DeviceDetailActivity) getActivity();
        if (activity != null) {
            activity.showProgress(show);
        }
    }

    private void setRemoteSectionVisibility(boolean visible) {
        // The list and the empty-state text are always shown opposite to each other.
        remotesList.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyStateView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void loadData() {
        // No activity, no device or a blank device id means nothing is subscribed.
        if (getActivity() == null || irBlaster == null || StringUtilCoreKt.isBlank(irBlaster.getId())) {
            return;
        }

        // throttleLatest(2000 ms) passes the first emission and then at most the latest one every
        // 2 s, so a burst of database writes causes few redraws. The task is registered under "irb
        // profiles" and the device id with REPLACE_IF_DISPOSED. The progress owner is the activity
        // if it can serve as one, otherwise null.
        getTasksManager().subscribe(
                RxUtilKt.async(db.irBlasterProfileDao().getByDevice(irBlaster.getId())
                        .throttleLatest(2000L, TimeUnit.MILLISECONDS)),
                new LoadProfilesSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "irb profiles", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, irBlaster.getId());
    }

    private void updateDeviceCountText(int count) {
        // For example, 3 profiles set the count to "3" and pick the quantity-3 form of the plural.
        deviceCountTextView.setText(String.valueOf(count));
        deviceStatusTextView.setText(getResources().getQuantityString(R.plurals.device_detail_irb_remotes_connected, count));
    }

    private void populateRemoteList(List<IrBlasterProfile> irBlasterProfiles) {
        // A null list changes nothing; an empty list shows the empty state and returns before the
        // adapter is touched.
        if (irBlasterProfiles == null) {
            return;
        }
        setRemoteSectionVisibility(!irBlasterProfiles.isEmpty());
        if (irBlasterProfiles.isEmpty()) {
            return;
        }

        // Sorts the emitted list in place before it is wrapped.
        Collections.sort(irBlasterProfiles, new IrBlasterProfileComparator());
        // Each profile is wrapped; the wrapper's isValid later decides whether a tap opens the
        // profile or offers to delete it.
        List<IrBlasterProfileAdapter.IrBlasterProfileWrapper> profileWrappers = Stream.of(irBlasterProfiles)
            .map(IrBlasterProfileAdapter.IrBlasterProfileWrapper::new)
            .toList();

        adapter.setIrBlasterProfiles(profileWrappers);
    }

    private void showDeleteDialog() {
        // The message code travels with the dialog and comes back in onYesClicked and
        // onCancelClicked.
        new YesCancelDialogFragment.Builder(this, this)
            .title(R.string.device_detail_irb_delete_invalid_remote_dialog_title)
            .message(R.string.device_detail_irb_delete_invalid_remote_dialog_msg)
            .messageCode(MSG_CODE_DELETE_PROFILE_DIALOG)
            .show();
    }

    @Override
    public void onYesClicked(String messageCode) {
        if (MSG_CODE_DELETE_PROFILE_DIALOG.equals(messageCode)) {
            showProgress(true);
            // Progress is shown before the task starts; handleResult and handleException both hide
            // it again.
            new DeleteProfileTask().execute(getActivity());
        } else {
            DialogUtil.logInvalidMessageCode(messageCode);
        }
    }

    @Override
    public void onCancelClicked(String messageCode) {
        // Dropping the pending profile makes a later DeleteProfileTask return false without a
        // request.
        profileToDelete = null;
    }

    private class LoadProfilesSubscriber extends AppSubscriber<List<IrBlasterProfile>> {

        public LoadProfilesSubscriber(Context context, ProgressBarOwner progressOwner) {
            // Receives the profile lists from the database stream, with progress reported through
            // the given owner.
            super(context, progressOwner, true);
        }

        @Override
        public void onNext(List<IrBlasterProfile> irBlasterProfiles) {
            super.onNext(irBlasterProfiles);
            // The stream can emit while the fragment is not attached; updating views and resources
            // then is skipped.
            if (!isAdded()) {
                return;
            }
            updateDeviceCountText(irBlasterProfiles.size());
            populateRemoteList(irBlasterProfiles);
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // A NullPointerException is taken to mean the device info is missing: an error dialog
            // finishes the activity, and returning true marks the error handled. Other errors
            // return false and are left to AppSubscriber.
            if (throwable instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(IrBlasterDetailsFragment.this.getActivity(), R.string.device_detail_no_info_found);
                return true;
            }
            return false;
        }
    }

    /**
     * Sends the delete request for profileToDelete and updates the list from the boolean result.
     */
    private class DeleteProfileTask extends AsyncTaskWrapper<Boolean> {

        @Override
        protected Boolean operation() throws Exception {
            // With nothing pending, for example after cancel, it returns false and sends no
            // request.
            if (profileToDelete == null) {
                return false;
            }
            IrBlasterProfile profile = profileToDelete.first;
            CloudRestClient cloudRestClient = new CloudRestClient(IrBlasterDetailsFragment.this.getContext());
            // The profile is identified by both its device id and its own id.
            return cloudRestClient.deleteIrbProfile(profile.getDeviceId(), profile.getId());
        }

        @Override
        protected void handleResult(Boolean result) {
            showProgress(false);
            // The row at the stored position is removed only when the client reports success.
            if (result) {
                adapter.removeProfile(profileToDelete.second);
            }
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            // Hides progress after the base class has handled the exception.
            super.handleException(e, activity);
            showProgress(false);
        }
    }
}
