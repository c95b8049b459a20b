/*
 * Shows the wizard step where the user picks a remote model for the type, brand and region chosen
 * earlier, or switches to learning mode instead. handlePassedBundle reads the shared wizard
 * bundle. onResumeFragment then either reuses a model list that came in that bundle or loads one
 * from the server through GetModelsTask. The search view filters modelsForAdapter by model number.
 * Tapping a row stores the model in the bundle under KEY_MODEL, which validate requires for
 * ordinary navigation. The learning-mode button instead creates an IR blaster profile on the
 * server, saves it to the local database and navigates with OPERATION_LEARNING_MODE.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.IrbModelsRemoteWizardAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.db.DtoToEntityKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.dto.IrBlasterCreateProfileDto;
import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class RemoteModelFragment extends WizardLifecycleFragment {

    @BindView(R.id.list)
    protected RecyclerView listView;

    @BindView(R.id.search_field_container)
    protected CardView searchContainer;

    @BindView(R.id.search_field)
    protected SearchView searchView;

    @BindView(R.id.empty_state)
    protected TextView emptyTextView;

    @BindView(R.id.button_container)
    protected View buttonContainer;

    @BindView(R.id.info)
    protected TextView info;

    @BindView(R.id.next_button)
    protected Button nextButton;

    @BindView(R.id.text_view_button)
    protected TextView learningModeButton;

    /**
     * Set only after a profile is created, so the next resume redraws the cached list instead of
     * fetching it again. That resume clears it.
     */
    private boolean learningModeWasClicked;
    /**
     * Last query applied to the list. It starts empty, so an empty query from the search view does
     * not trigger a refilter.
     */
    private String currentFilterQuery = "";

    protected IrbModelsRemoteWizardAdapter adapter;
    /**
     * Unfiltered source for searching and sorting. It is replaced by a bundled list in
     * handlePassedBundle or by a fresh copy after each successful load.
     */
    private ArrayList<IrbRemoteModels> modelsForAdapter = new ArrayList<>();

    private Bundle passedThroughBundle;
    private IrbRemoteWizardModel selectedType;
    private IrbRemoteWizardModel selectedBrand;
    private IrbRemoteModels selectedModel;
    private String selectedRegion;
    private String deviceId;

    /**
     * True once the bundle carried a non-empty KEY_MODELS_LIST. While it is set, onResumeFragment
     * shows that list and never fetches. Only onBackNavigation resets it.
     */
    private boolean useSignature;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * The stage id goes into the arguments under wizard_fragment_id. All other state arrives later
     * through handlePassedBundle.
     */
    public static RemoteModelFragment getInstance(final int stageId) {
        RemoteModelFragment fragment = new RemoteModelFragment();
        final Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", stageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // The adapter must exist before the first resume or pause, since both call into it.
        initList();
        searchContainer.setVisibility(View.VISIBLE);
        emptyTextView.setText(R.string.irb_remote_wizard_model_not_found);
        buttonContainer.setVisibility(View.VISIBLE);
        nextButton.setText(R.string.common_next_button);
        learningModeButton.setText(R.string.irb_learning_mode_title);
        setListeners();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // If the bundle already holds a model, only its selection is restored. Otherwise a bundled
        // list or a return from learning mode redraws modelsForAdapter. In every other case the
        // list is cleared and fetched again.
        if (selectedModel == null) {
            if (useSignature || learningModeWasClicked) {
                adapter.setModels(sortList(modelsForAdapter));
                // The flag is used once, so a later resume without a bundled list loads from the
                // server again.
                learningModeWasClicked = false;
                return;
            }
            // Emptied before the fetch, so a search typed while loading filters no rows left from
            // an earlier load.
            modelsForAdapter.clear();
            listView.scrollToPosition(0);
            new GetModelsTask().execute(getActivity());
        } else {
            adapter.setSelectedItem(selectedModel);
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Only the adapter's selection is dropped. selectedModel and the KEY_MODEL entry are not
        // touched here.
        adapter.unselectItem();
        UiUtil.hideKeyboard(getActivity());
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        // The bundle is kept by reference. prepareBundle therefore writes into the same object
        // that updatePassedBundle hands to the wizard.
        passedThroughBundle = bundle;
        deviceId = passedThroughBundle.getString("KEY_DEVICE_ID");
        selectedRegion = passedThroughBundle.getString("KEY_REGION_BY_TYPE");
        selectedType = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_TYPE");
        selectedBrand = (IrbRemoteWizardModel) passedThroughBundle.getSerializable("KEY_BRAND");
        // Null unless a model was stored on an earlier pass. A non-null value makes
        // onResumeFragment restore the selection instead of reloading.
        selectedModel = (IrbRemoteModels) passedThroughBundle.getSerializable("KEY_MODEL");
        final ArrayList<IrbRemoteModels> modelsList =
                (ArrayList<IrbRemoteModels>) passedThroughBundle.getSerializable("KEY_MODELS_LIST");

        // A null or empty list leaves modelsForAdapter and useSignature as they were.
        if (CollectionUtilKt.isNotNullOrEmpty(modelsList)) {
            useSignature = true;
            modelsForAdapter = modelsList;
        }
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Removing both keys and resetting useSignature makes the next forward visit start with no
        // selection and fetch a fresh list.
        passedThroughBundle.remove("KEY_MODELS_LIST");
        passedThroughBundle.remove("KEY_MODEL");
        searchView.setQuery("", false);
        useSignature = false;
        return super.onBackNavigation();
    }

    @Override
    public boolean validate(int resultCode) {
        // Only OPERATION_LEARNING_MODE and OPERATION_ERROR may be used without a selected model.
        // These are the codes this class navigates with after profile creation and after a failed
        // model load.
        return resultCode == IrbRemoteWizardAdapter.OPERATION_LEARNING_MODE
                || resultCode == IrbRemoteWizardAdapter.OPERATION_ERROR
                || selectedModel != null;
    }

    @Override
    public void onValidationError() {
        super.onValidationError();
        UiUtil.showWarningDialog(getActivity(), R.string.irb_remote_wizard_model_error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_list_fragment;
    }

    // Views' actions

    @OnClick(R.id.next_button)
    protected void onNextButtonClick() {
        onNextNavigation();
    }

    @OnClick(R.id.text_view_button)
    protected void onLearningModeButtonClick() {
        // Needs deviceId, selectedRegion and selectedType from the bundle. The new profile gets
        // the localized default name.
        createProfile(deviceId, selectedRegion, selectedType.getId(), getString(R.string.irb_default_name));
    }

    // Views' Helper Methods

    private void initList() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A row tap records the model in both the field and the bundle. That lets validate pass
        // and lets the next stage find KEY_MODEL.
        adapter = new IrbModelsRemoteWizardAdapter((view, position) -> {
            selectedModel = adapter.getItem(position);
            prepareBundle(selectedModel);
        });
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                updateFilterQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                updateFilterQuery(newText);
                return true;
            }
        });
    }

    private void updateFilterQuery(final String newQuery) {
        // Both submit and every text change route here, so repeating the same text does not
        // refilter.
        if (!currentFilterQuery.equals(newQuery)) {
            currentFilterQuery = newQuery;
            performSearch(newQuery);
        }
    }

    private void performSearch(final String query) {
        final List<IrbRemoteModels> filteredList = filterModelsByQuery(modelsForAdapter, query);
        // Only a non-empty query with no matches shows the empty state, and the adapter keeps its
        // previous rows then. For models AX-100 and BX-200, the query ax leaves only AX-100, while
        // zz hides the list.
        if (!query.isEmpty() && filteredList.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            adapter.setModels(sortList(filteredList));
        }
    }

    private List<IrbRemoteModels> filterModelsByQuery(final List<IrbRemoteModels> models, final String query) {
        // A blank query returns the same list instance unfiltered. Any other query keeps models
        // whose model number contains it, ignoring case.
        if (StringUtilCoreKt.isBlank(query)) {
            return models;
        } else {
            return Stream.of(models)
                    .filter(model -> StringUtilCoreKt.containsIgnoreCase(model.getDevModelNum(), query))
                    .toList();
        }
    }

    private void prepareBundle(final IrbRemoteModels model) {
        passedThroughBundle.putSerializable("KEY_MODEL", model);
    }

    private void prepareBundle(final IrBlasterProfile profile) {
        passedThroughBundle.putSerializable("KEY_PROFILE", profile);
    }

    // Others' Helper Methods

    private List<IrbRemoteModels> sortList(final List<IrbRemoteModels> loadedModels) {
        // String.compareTo orders by character code and is case-sensitive. So a10 sorts after B20,
        // and A10 sorts before A9.
        return Stream.of(loadedModels).sorted((object1, object2) ->
                object1.getDevModelNum().compareTo(object2.getDevModelNum())).toList();
    }

    private void createProfile(final String deviceId, final String region, final int typeId, final String name) {
        // The callable sends the create request, turns the response into a full profile for this
        // device, and stores it locally before returning it. The subscriber therefore sees only
        // profiles that both steps accepted.
        getTasksManager().subscribeDetached(RxUtilKt.async(Single.fromCallable(() -> {
                            CloudRestClient cloudRestClient = new CloudRestClient(getContext());
                            IrBlasterCreateProfileDto createProfileDto = new IrBlasterCreateProfileDto(region, typeId, name);
                            final IrBlasterProfileFull profileFull = DtoToEntityKt.createIrBlasterProfileFull(
                                    cloudRestClient.createIrbProfile(deviceId, createProfileDto), deviceId);
                            db.irBlasterProfileDao().insertOrUpdateFull(profileFull);
                            return profileFull;
                        })),
                new CreateProfileSubscriber(getContext()), "create profile",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                deviceId + region + typeId + name);
    }

    // Loaders Classes

    private class GetModelsTask extends AsyncTaskWrapper<List<IrbRemoteModels>> {

        @Override
        protected void beforeExecute() {
            super.beforeExecute();
            showProgress(true);
        }

        @Override
        protected List<IrbRemoteModels> operation() throws Exception {
            // The request uses deviceId, selectedRegion, and the ids of selectedType and
            // selectedBrand, all read from the bundle.
            final CloudRestClient cloudRestClient = new CloudRestClient(getContext());

            return cloudRestClient.getModels(deviceId, selectedRegion, selectedType.getId(), selectedBrand.getId());
        }

        @Override
        protected void handleResult(final List<IrbRemoteModels> models) {
            // Results that arrive after the fragment is detached are dropped. The loaded list is
            // shown sorted without reapplying currentFilterQuery.
            if (isAddedFragment() && models != null) {
                showProgress(false);
                modelsForAdapter = new ArrayList<>(models);
                listView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                adapter.setModels(sortList(modelsForAdapter));
            }
        }

        @Override
        protected void handleException(final Exception exception, final Activity activity) {
            if (isAddedFragment()) {
                showProgress(false);
                // Any load failure navigates with OPERATION_ERROR instead of showing an error here.
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_ERROR);
            }
        }
    }

    private class CreateProfileSubscriber extends AppSubscriber<IrBlasterProfileFull> {

        public CreateProfileSubscriber(final Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(final IrBlasterProfileFull profile) {
            super.onNext(profile);
            // The new profile goes into the bundle under KEY_PROFILE, and learningModeWasClicked
            // is set before navigating. Coming back to this step then redraws the cached list.
            if (isAddedFragment()) {
                showProgress(false);
                prepareBundle(profile);
                learningModeWasClicked = true;
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_LEARNING_MODE);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable exception) {
            // The dialog appears only while the fragment is attached. This method returns true in
            // every case.
            if (isAddedFragment()) {
                showProgress(false);
                UiUtil.showErrorDialog(getActivity(), R.string.irb_remote_create_error);
            }
            return true;
        }
    }
}
