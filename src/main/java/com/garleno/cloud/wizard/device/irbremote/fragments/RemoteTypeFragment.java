/*
 * Wizard page that lists the remote types a user can pick for the device. It merges the types of
 * the global region with those of the region chosen on the previous page. Two chained GetTypesTask
 * requests fill loadGlobalTypes and then loadSelectedTypes, and the merged list is shown sorted by
 * name. A tap stores the type and the region it came from in the shared bundle. Going back removes
 * both keys.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.IrbRemoteForWizardAdapter;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.consts.IrbEnums;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.dto.IrbWizardResponseDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemoteTypeFragment extends WizardLifecycleFragment {

    public static RemoteTypeFragment getInstance(final int mFragmentId) {
        final RemoteTypeFragment mFragment = new RemoteTypeFragment();
        final Bundle mArgs = new Bundle();
        mArgs.putInt("wizard_fragment_id", mFragmentId);
        mFragment.setArguments(mArgs);
        return mFragment;
    }

    @BindView(R.id.recyclerView)
    protected RecyclerView listView;
    protected IrbRemoteForWizardAdapter adapter;
    private String deviceId;
    private String selectedRegion;
    private IrbRemoteWizardModel selectedType;
    /**
     * Filled by the first, "GLOBAL", request and kept until the regional request finishes.
     */
    private final List<IrbRemoteWizardModel> loadGlobalTypes = new ArrayList<>();
    /**
     * Filled by the regional request. prepareBundle also checks it to tell which region a tapped
     * type belongs to.
     */
    private final List<IrbRemoteWizardModel> loadSelectedTypes = new ArrayList<>();

    private Bundle passedThroughBundle;

    @Override
    public void initViews() {
        initList();
    }

    public void onResumeFragment() {
        super.onResumeFragment();
        // Loads only when no type came in the bundle. Otherwise the earlier choice is highlighted
        // again.
        if (selectedType == null) {
            new GetTypesTask("GLOBAL").execute(getActivity());
        } else {
            adapter.setSelectedItem(selectedType);
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        adapter.unselectItem();
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Clearing both keys makes a later handlePassedBundle read a null type, so the list is
        // fetched again next time.
        passedThroughBundle.remove("KEY_TYPE");
        passedThroughBundle.remove("KEY_REGION_BY_TYPE");
        return super.onBackNavigation();
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        selectedRegion = bundle.getString("KEY_REGION");
        selectedType = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_TYPE");
        deviceId = passedThroughBundle.getString("KEY_DEVICE_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_list_fragment;
    }

    private void initList() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IrbRemoteForWizardAdapter((view, position) -> {
            prepareBundle(adapter.getItem(position));
            onNextNavigation();
        });
        listView.setAdapter(adapter);
    }

    /**
     * contains relies on the model's equals. A type found in the regional list records
     * selectedRegion, for example "EU". A type found only in the global list records "GLOBAL".
     */
    private void prepareBundle(IrbRemoteWizardModel type) {
        passedThroughBundle.putSerializable("KEY_TYPE", type);
        passedThroughBundle.putSerializable("KEY_REGION_BY_TYPE",
                loadSelectedTypes.contains(type) ? selectedRegion : "GLOBAL");
    }

    private List<IrbRemoteWizardModel> sortList(List<IrbRemoteWizardModel> types) {
        // Sorts by name with a case-sensitive compareTo, so every name must be non-null.
        return Stream.of(types).sorted((lhs, rhs) -> {
            String lhsName = lhs.getName();
            String rhsName = rhs.getName();
            return lhsName.compareTo(rhsName);
        }).toList();
    }

    @Override
    public boolean validate(int i) {
        return true;
    }

    /**
     * Fetches the types for one region. A "GLOBAL" result triggers a second task for
     * selectedRegion, and only that one hides the progress.
     */
    private class GetTypesTask extends AsyncTaskWrapper<List<IrbRemoteWizardModel>> {
        private final String region;

        public GetTypesTask(String region) {
            this.region = region;
        }

        @Override
        protected void beforeExecute() {
            super.beforeExecute();
            showProgress(true);
        }

        @Override
        protected List<IrbRemoteWizardModel> operation() throws Exception {
            CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            List<IrbWizardResponseDto> typesList = cloudRestClient.getIrbTypes(deviceId, region);
            return IrbEnums.getTypes(getContext(), typesList);
        }

        @Override
        protected void handleResult(List<IrbRemoteWizardModel> res) {
            if (isAddedFragment()) {
                if (region.equals("GLOBAL")) {
                    // global types are loaded first, then the types for the selected region
                    loadGlobalTypes.clear();
                    loadGlobalTypes.addAll(res);
                    // The progress stays visible across both requests, because it is turned off
                    // only in the regional branch or on failure.
                    new GetTypesTask(selectedRegion).execute(getActivity());
                } else {
                    showProgress(false);
                    // load types for selected region
                    loadSelectedTypes.clear();
                    loadSelectedTypes.addAll(res);
                    // display default and selected types
                    List<IrbRemoteWizardModel> typesForRegion = new ArrayList<>();
                    // Regional types, then global ones whose id is not listed yet, so a type in
                    // both lists keeps its regional entry (and region, see prepareBundle).
                    typesForRegion.addAll(loadSelectedTypes);
                    // With regional ids {3, 5} and global ids {1, 3}, the list holds 3, 5 and then
                    // 1, and is then reordered by name.
                    typesForRegion.addAll(Stream.of(loadGlobalTypes)
                            .filter(global -> Stream.of(loadSelectedTypes)
                                    .noneMatch(type -> type.getId() == global.getId()))
                            .toList());
                    adapter.setIrBlasterProfiles(sortList(typesForRegion));
                }
            }
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            if (isAddedFragment()) {
                showProgress(false);
                // A failure in either request leaves with OPERATION_ERROR.
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_ERROR);
            }
        }
    }
}
