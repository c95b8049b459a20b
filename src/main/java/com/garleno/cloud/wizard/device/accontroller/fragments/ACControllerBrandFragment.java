/*
 * Shows the AC controller brands fetched from the cloud as a filterable list and records the
 * user's choice for the next wizard step. Each onResumeFragment starts GetBrandsTask. Its result
 * is sorted, kept in brands, and shown through the adapter after filtering by the last search
 * text. Typing or submitting in the search field filters that stored list again locally, without
 * another request. Picking a row stores that brand and navigates on. The search button stores an
 * empty brand and navigates with START_SEARCH_RESULT_CODE. updatePassedBundle writes selectedBrand
 * into the bundle that handlePassedBundle received.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.os.Bundle;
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
import com.garleno.cloud.comparator.BrandsAndRemotesComparator;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment for displaying list of available AC controller brands.
 */
public class ACControllerBrandFragment extends WizardLifecycleFragment {

    /**
     * Result code given to onNextNavigation when the user chooses to search instead of picking a
     * listed brand.
     */
    public static final int START_SEARCH_RESULT_CODE = 319;

    @BindView(R.id.list_view)
    protected ListView brandListView;
    @BindView(R.id.search_hint)
    protected TextView searchHint;
    @BindView(R.id.button_next)
    protected Button searchButton;
    @BindView(R.id.search_field)
    protected SearchView searchView;

    /**
     * Brand handed on by updatePassedBundle: the clicked list entry, or an empty string after the
     * search button; null until either happens.
     */
    private String selectedBrand;
    /**
     * Shared wizard bundle stored by handlePassedBundle; updatePassedBundle writes into it, so it
     * must be set before that call.
     */
    private Bundle passedThroughBundle;

    /** The list view adapter. */
    private ACControllerWizardListAdapter adapter;
    /**
     * Last text applied as a filter; starting empty means an initial blank query from the field
     * causes no redundant refresh.
     */
    private String currentFilterQuery = "";
    /**
     * Full sorted brand list from the last fetch; every filter pass starts from this list, not
     * from what the adapter currently shows.
     */
    private final List<String> brands = new ArrayList<>();

    /**
     * Gets the instance of the ACControllerBrandFragment.
     *
     * @param fragmentId the wizard fragment id
     * @return the ACControllerBrandFragment instance
     */
    public static ACControllerBrandFragment getInstance(final int fragmentId) {
        final ACControllerBrandFragment fragment = new ACControllerBrandFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter starts on its own empty list; rows appear only once GetBrandsTask delivers a
        // result.
        adapter = new ACControllerWizardListAdapter(getActivity(), new ArrayList<>());
        brandListView.setAdapter(adapter);
        searchHint.setText(R.string.add_ir_ac_controller_start_search_hint_brand);
        searchButton.setText(R.string.add_ir_ac_controller_start_search_brand_button);
        setListeners();
    }

    private void setListeners() {
        // The query listener is attached only when the search field is bound.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    ACControllerBrandFragment.this.onSearchFieldSubmit(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    ACControllerBrandFragment.this.onSearchFieldQueryChanged(newText);
                    return true;
                }
            });
        }
    }

    @OnClick(R.id.button_next)
    void onSearchButtonClick() {
        // The empty brand is what updatePassedBundle will write when the user skips the list.
        selectedBrand = "";
        onNextNavigation(START_SEARCH_RESULT_CODE);
    }

    @OnItemClick(R.id.list_view)
    void onBrandItemClick(int position) {
        // The position indexes the adapter, i.e. the filtered rows; if the filter leaves [Samsung,
        // Sanyo], position 1 selects Sanyo.
        selectedBrand = adapter.getItem(position);
        onNextNavigation();
    }

    private void onSearchFieldQueryChanged(String query) {
        // Change and submit share this guard: a query equal to the last applied one, such as
        // submitting the text just typed, is ignored, so each distinct text filters once.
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

    private void performSearch(String query) {
        // Filtering the stored full list rather than the adapter contents lets a shorter query
        // widen the result again.
        List<String> deviceList = filterBrandsByQuery(this.brands, query);
        showBrands(deviceList);
    }

    private List<String> filterBrandsByQuery(List<String> devices, String query) {
        List<String> resultList;
        // A blank query returns the very same list instance unfiltered; otherwise a new list is
        // built from entries for which containsIgnoreCase accepts the query.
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
        // The bundle from handlePassedBundle is changed in place and returned, so it must already
        // be set.
        passedThroughBundle.putString("KEY_AC_CONTROLLER_BRAND", selectedBrand);
        return passedThroughBundle;
    }

    @Override
    public boolean validate(int resultCode) {
        // Every result code is accepted; nothing on this page blocks navigation.
        return true;
    }

    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The brands are fetched again on every resume, and the current filter text is kept.
        tryToDisplayBrandsList();
    }

    private void tryToDisplayBrandsList() {
        new GetBrandsTask().execute(getActivity());
    }

    private void setBrandsList(List<String> brands) {
        // Sorts the task's result in place before copying it, so the stored list and the displayed
        // rows share one order.
        Collections.sort(brands, new BrandsAndRemotesComparator());
        this.brands.clear();
        this.brands.addAll(brands);
        // Applies currentFilterQuery again so a fresh fetch keeps the filter the user had typed.
        showBrands(filterBrandsByQuery(brands, currentFilterQuery));
    }

    private void showBrands(List<String> brands) {
        // Replaces the adapter contents as a whole, then notifies the list view.
        adapter.clear();
        adapter.addAll(brands);
        adapter.notifyDataSetChanged();
    }

    /**
     * operation performs the cloud request and handleResult passes its list to setBrandsList.
     */
    private class GetBrandsTask extends AsyncTaskWrapper<List<String>> {

        @Override
        protected List<String> operation() throws Exception {
            // A new client is created from the current activity for each fetch.
            final CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
            return cloudRestClient.getACControllerBrands();
        }

        @Override
        protected void handleResult(List<String> result) {
            setBrandsList(result);
        }
    }
}
