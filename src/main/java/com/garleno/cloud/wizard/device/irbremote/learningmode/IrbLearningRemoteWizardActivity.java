/*
 * Hosts the IR blaster learning wizard and hands its outcome back to the launching activity.
 * startForResult packs a device id, profile and remote type into the intent. getAdapterInstance
 * reads the type back to pick the AC or TV page adapter, and getPresenterInstance passes that
 * adapter to the presenter. onCreate then copies the intent values into the presenter's data
 * bundle. The presenter drives this view through showProgress, setTitle, the toolbar action
 * methods and sendResult.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.IrbEnums;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.util.smi.Action;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.DeviceWizardActivity;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardContract;

public class IrbLearningRemoteWizardActivity extends DeviceWizardActivity implements IrbRemoteWizardContract.View {

    private static final String DEVICE_ID_EXTRA = "KEY_DEVICE_ID";
    private static final String PROFILE_EXTRA = "KEY_PROFILE";
    private static final String TYPE_EXTRA = "KEY_TYPE_ID";

    private IrbLearningRemoteWizardPresenter presenter;

    private IrbLearningRemoteWizardAdapter adapter;

    private IrbRemoteWizardModel selectedType;

    private ToolbarWrapper toolbarWrapper;

    /**
     * The caller gets the outcome in onActivityResult under requestCode. The profile and type go
     * in as Serializable extras and are read back with getSerializableExtra.
     */
    public static void startForResult(Activity activity, int requestCode, String deviceId,
                                      IrBlasterProfile irbProfile, IrbRemoteWizardModel selectedType) {

        Intent intent = new Intent(activity, IrbLearningRemoteWizardActivity.class);
        intent.putExtra(DEVICE_ID_EXTRA, deviceId);
        intent.putExtra(PROFILE_EXTRA, irbProfile);
        intent.putExtra(TYPE_EXTRA, selectedType);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initFromIntent dereferences presenter and reads selectedType, which only
        // getPresenterInstance and getAdapterInstance assign, so both must have run before this
        // call.
        initFromIntent(getIntent());
    }

    private void initFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        IrBlasterProfile irbProfile = (IrBlasterProfile) intent.getSerializableExtra(PROFILE_EXTRA);
        String deviceId = intent.getStringExtra(DEVICE_ID_EXTRA);
        // The values are copied only when the presenter already has a bundle; otherwise the intent
        // data is not carried over. selectedType goes in under "KEY_TYPE", a different key from
        // TYPE_EXTRA.
        if (presenter.getDataBundle() != null) {
            presenter.getDataBundle().putSerializable(PROFILE_EXTRA, irbProfile);
            presenter.getDataBundle().putString(DEVICE_ID_EXTRA, deviceId);
            presenter.getDataBundle().putSerializable("KEY_TYPE", selectedType);
        }
    }

    @Override
    public String getScreenName() {
        return "ir_blaster_learning_remote_wizard_screen";
    }

    @Override
    public void initToolbar() {

        // Tapping the left arrow runs onBackPressed. The right plus icon gets its click handler
        // only through registerToolbarAction.
        toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.irb_remote_wizard_title), v -> onBackPressed());
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));
        // toolbar is inherited. The two lines below dereference getSupportActionBar, so they rely
        // on this call running first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        // Only VISIBLE counts as shown, so both INVISIBLE and GONE report false.
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        if (adapter == null) {
            // The type extra is required because its id is dereferenced below. An id other than
            // AC_ID or TV_ID leaves the adapter null.
            if (getIntent() != null) {
                selectedType = (IrbRemoteWizardModel) getIntent().getSerializableExtra(TYPE_EXTRA);
            }

            // For example, a type whose id is IrbEnums.TV_ID yields
            // IrbLearningTvRemoteWizardAdapter. The result is cached, so later calls skip the
            // intent lookup.
            switch (selectedType.getId()) {
                case IrbEnums.AC_ID:
                    adapter = new IrbLearningAcRemoteWizardAdapter(getWizardFragmentManager());
                    break;
                case IrbEnums.TV_ID:
                    adapter = new IrbLearningTvRemoteWizardAdapter(getWizardFragmentManager());
                    break;
            }
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            // The presenter is built once with the adapter field as it stands, so
            // getAdapterInstance must run first or the presenter gets a null adapter.
            presenter = new IrbLearningRemoteWizardPresenter(this, adapter);
        }
        return presenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public void registerToolbarAction(Action action) {
        // toolbarWrapper is assigned in initToolbar, so that must run before this method or
        // clearToolbarAction.
        toolbarWrapper.setRightIconVisibility(true);
        toolbarWrapper.setRightSideIconOnClickListener(view -> action.doAction());
    }

    @Override
    public void clearToolbarAction() {
        toolbarWrapper.setRightIconVisibility(false);
        toolbarWrapper.setRightSideIconOnClickListener(null);
    }

    @Override
    public void startRemoteLearningWizard(String deviceId, IrBlasterProfile irbProfile, IrbRemoteWizardModel selectedType) {
    }

    @Override
    public void sendResult(int resultCode, Intent data) {
        // The result is set before finish so that it reaches the caller of startForResult.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
