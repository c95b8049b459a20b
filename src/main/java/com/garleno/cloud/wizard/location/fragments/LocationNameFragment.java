/*
 * The first wizard step, which collects a location name. initPassedBundle stores the incoming
 * bundle. updatePassedBundle then replaces it with a new bundle holding only the name, so nothing
 * from the incoming bundle is forwarded. validate rejects an empty or whitespace-only name, which
 * leads to a warning dialog, and going back cancels the wizard.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class LocationNameFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    @BindView(R.id.location_name_edit_text)
    LabeledMaterialEditText locationNameEditText;

    private Bundle passedThroughBundle;

    public static LocationNameFragment getInstance(int id) {
        LocationNameFragment locationNameFragment = new LocationNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", id);
        locationNameFragment.setArguments(bundle);
        return locationNameFragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        // This overwrites the bundle stored by initPassedBundle, so only KEY_LOCATION_NAME reaches
        // the next step.
        passedThroughBundle = prepareBundleWithName();
        UiUtil.hideKeyboard(getActivity(), locationNameEditText);
        return passedThroughBundle;
    }

    /**
     * Left empty: this step receives its bundle through initPassedBundle instead.
     */
    @Override
    public void handlePassedBundle(Bundle handledBundle) {
    }

    @Override
    public void initPassedBundle(Bundle handledBundle) {
        passedThroughBundle = handledBundle;
    }

    @Override
    public boolean validate(int ignored) {
        // The trim applies only to this check. prepareBundleWithName stores the raw text, so "
        // Home " passes and is sent with its spaces.
        String locationName = locationNameEditText.getText().toString().trim();
        return !locationName.isEmpty();
    }

    @Override
    public void onValidationError() {
        UiUtil.showWarningDialog(getActivity(),R.string.location_name_fill_location_name_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_location_name_fragment;
    }

    @OnClick(R.id.location_name_button_next)
    public void onNextButtonClick() {
        onNextNavigation();
    }

    private Bundle prepareBundleWithName() {
        String locationName = locationNameEditText.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("KEY_LOCATION_NAME", locationName);
        return bundle;
    }

    /**
     * Back from this step cancels the whole wizard, since there is no earlier page.
     */
    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        return WizardPageFragment.Navigation.CANCEL;
    }
}
