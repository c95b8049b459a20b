/*
 * First page of the wizard: it fetches the IR blaster regions available for the device, sorts
 * them, and shows them as a list. Tapping a region stores it under KEY_REGION in the shared bundle
 * and moves on. When the page is shown again, a region read back from the bundle is reselected
 * instead of reloading. A failed load leaves the page with OPERATION_ERROR.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.StringAdapter;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.consts.IrbEnums;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import java.util.List;

public class RemoteRegionFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    public static RemoteRegionFragment getInstance(final int mFragmentId) {
        final RemoteRegionFragment mFragment = new RemoteRegionFragment();
        final Bundle mArgs = new Bundle();
        mArgs.putInt("wizard_fragment_id", mFragmentId);
        mFragment.setArguments(mArgs);
        return mFragment;
    }

    @BindView(R.id.recyclerView)
    protected RecyclerView listView;
    protected StringAdapter adapter;
    private String deviceId;
    private String selectedRegion;

    private Bundle passedThroughBundle;

    @Override
    public void initViews() {
        initList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the hosting activity to set up the wizard bundle, but only when it implements
        // IWizardActivity.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Reloads when no region was chosen yet or the list is empty, for example after a failed
        // or cancelled load. Otherwise the earlier choice is highlighted again. adapter must
        // already exist, so initViews has to run before this.
        if (selectedRegion == null || adapter.getItemCount() == 0) {
            new GetRegionTask().execute(getActivity());
        } else {
            adapter.setSelectedString(selectedRegion);
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // The selection is cleared on pause and restored from selectedRegion on the next resume.
        adapter.unselectItem();
    }

    @Override
    public void initPassedBundle(Bundle argumentsBundle) {
        // Only the device id is read at this point. The region arrives later through
        // handlePassedBundle.
        passedThroughBundle = argumentsBundle;
        deviceId = argumentsBundle.getString("KEY_DEVICE_ID");
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        selectedRegion = bundle.getString("KEY_REGION");
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_list_fragment;
    }

    private void initList() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The region is written into the bundle before onNextNavigation, so the bundle returned by
        // updatePassedBundle already carries it.
        adapter = new StringAdapter((view, position) -> {
            prepareBundle(adapter.getItem(position));
            onNextNavigation();
        });
        listView.setAdapter(adapter);
    }

    private void prepareBundle(String region) {
        passedThroughBundle.putString("KEY_REGION", region);
    }

    private List<String> sortList(List<String> strings) {
        // Natural String order, which is case-sensitive: "Zone" sorts before "apac".
        return Stream.of(strings).sorted().toList();
    }

    @Override
    public boolean validate(int i) {
        return true;
    }

    private class GetRegionTask extends AsyncTaskWrapper<List<String>> {
        @Override
        protected void beforeExecute() {
            super.beforeExecute();
            showProgress(true);
        }

        @Override
        protected List<String> operation() throws Exception {
            CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            // The raw REST response is turned into a list of region names by IrbEnums.getRegions.
            return IrbEnums.getRegions(cloudRestClient.getIrbRegion(deviceId));
        }

        @Override
        protected void handleResult(List<String> res) {
            // The result is dropped when the page was paused meanwhile. The list then stays empty,
            // and the next resume loads it again.
            if (isAddedFragment()) {
                showProgress(false);
                adapter.setStrings(sortList(res));
            }
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            if (isAddedFragment()) {
                showProgress(false);
                // A load failure leaves the step with OPERATION_ERROR.
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_ERROR);
            }
        }
    }
}
