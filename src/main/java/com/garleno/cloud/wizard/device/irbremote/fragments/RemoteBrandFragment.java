/*
 * Lists the IR remote brands for the selected region and type, loaded from the cloud for the
 * device, with a search box that filters by name. Tapping a brand stores it under KEY_BRAND in the
 * shared bundle and advances. On resume the list is reloaded when no brand was passed in;
 * otherwise the earlier choice is selected again. Back navigation removes KEY_BRAND and clears the
 * query, and a failed load advances with OPERATION_ERROR.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.IrbRemoteForWizardAdapter;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.consts.IrbEnums;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemoteBrandFragment extends WizardLifecycleFragment {

    @BindView(R.id.list_view)
    protected RecyclerView listView;
    @BindView(R.id.search_container)
    protected CardView searchContainer;
    @BindView(R.id.search_view)
    protected SearchView searchView;
    @BindView(R.id.empty_text_view)
    protected TextView emptyTextView;
    protected IrbRemoteForWizardAdapter adapter;

    /**
     * Holds the last query applied, and updateFilterQuery compares against it to skip repeated
     * queries.
     */
    private String currentFilterQuery = "";
    /**
     * Holds the full unfiltered list. Filtering and sorting build new lists and never change it.
     */
    private final List<IrbRemoteWizardModel> brands = new ArrayList<>();
    private String selectedRegion;
    private IrbRemoteWizardModel selectedType;
    private IrbRemoteWizardModel selectedBrand;
    private Bundle passedThroughBundle;
    private String deviceId = null;

    public static RemoteBrandFragment getInstance(int positionInPager) {
        RemoteBrandFragment fragment = new RemoteBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", positionInPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        initList();
        searchContainer.setVisibility(View.VISIBLE);
        setListeners();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // selectedBrand is read from the bundle in handlePassedBundle.
        if (selectedBrand == null) {
            // Cleared first because handleResult appends with addAll. Without the clear, a second
            // load would list each brand twice.
            brands.clear();
            listView.scrollToPosition(0);
            new GetBrandsTask().execute(getActivity());
        } else {
            adapter.setSelectedItem(selectedBrand);
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Selection is cleared on pause; a passed-in brand is selected again on the next resume.
        adapter.unselectItem();
        UiUtil.hideKeyboard(getActivity());
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        passedThroughBundle.remove("KEY_BRAND");
        // Clearing the text goes through the change listener to updateFilterQuery, so the next
        // visit starts with the full list.
        searchView.setQuery("", false);
        return super.onBackNavigation();
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        selectedRegion = passedThroughBundle.getString("KEY_REGION_BY_TYPE");
        selectedType = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_TYPE");
        selectedBrand = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_BRAND");
        deviceId = passedThroughBundle.getString("KEY_DEVICE_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_list_fragment;
    }

    private void initList() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tapped brand is stored before navigating, so the next page can read it from the
        // bundle.
        adapter = new IrbRemoteForWizardAdapter((view, position) -> {
            prepareBundle(adapter.getItem(position));
            onNextNavigation();
        });
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                updateFilterQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                updateFilterQuery(query);
                return true;
            }
        });
    }

    private void updateFilterQuery(String query) {
        // Repeated callbacks with the same text do nothing. For example, typing "br" and then
        // getting "br" again triggers only one search.
        if (!currentFilterQuery.equals(query)) {
            currentFilterQuery = query;
            performSearch(query);
        }
    }

    private void performSearch(String query) {
        List<IrbRemoteWizardModel> filtered = filterBrandsByQuery(brands, query);
        // When nothing matches, the list is hidden and the adapter keeps its previous items.
        if (filtered.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            adapter.setIrBlasterProfiles(sortList(filtered));
        }
    }

    private List<IrbRemoteWizardModel> filterBrandsByQuery(List<IrbRemoteWizardModel> brands, String query) {
        // A blank query returns the full list itself rather than a copy.
        if (StringUtilCoreKt.isBlank(query)) {
            return brands;
        }
        // Matching is a case-insensitive substring test, so "RAV" keeps a brand named "Bravo".
        return Stream.of(brands)
                .filter(e -> StringUtilCoreKt.containsIgnoreCase(e.getName(), query))
                .toList();
    }

    private void prepareBundle(IrbRemoteWizardModel brand) {
        passedThroughBundle.putSerializable("KEY_BRAND", brand);
    }

    private List<IrbRemoteWizardModel> sortList(List<IrbRemoteWizardModel> loadedBrands) {
        // String.compareTo is case-sensitive, so uppercase names come before lowercase ones:
        // "Zeta" sorts before "alpha".
        return Stream.of(loadedBrands).sorted((t1, t2) -> t1.getName().compareTo(t2.getName())).toList();
    }

    private class GetBrandsTask extends AsyncTaskWrapper<List<IrbRemoteWizardModel>> {

        @Override
        protected void beforeExecute() {
            super.beforeExecute();
            showProgress(true);
        }

        @Override
        protected List<IrbRemoteWizardModel> operation() throws Exception {
            // The cloud response is converted to wizard models by IrbEnums.getBrands. selectedType
            // must be set, because its id is read here.
            return IrbEnums.getBrands(new CloudRestClient(getContext()).getIrbBrands(deviceId, selectedRegion, selectedType.getId()));
        }

        @Override
        protected void handleResult(List<IrbRemoteWizardModel> loadedBrands) {
            if (isAddedFragment()) {
                showProgress(false);
                brands.addAll(loadedBrands);
                listView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                // After a load, every loaded brand is shown, sorted by name.
                adapter.setIrBlasterProfiles(sortList(brands));
            }
        }

        @Override
        protected void handleException(Exception exception, Activity activity) {
            if (isAddedFragment()) {
                showProgress(false);
                // A load failure hides the progress and moves the wizard to its error page.
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_ERROR);
            }
        }
    }

    @Override
    public boolean validate(int keyId) {
        return true;
    }
}
