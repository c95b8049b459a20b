/*
 * Hosts the location-creation wizard and acts as the progress-bar owner for its pages. The two
 * static starters differ only in that the welcome path starts it for a result, using the splash
 * screen's finish request code. The base class gets the adapter and presenter through the two lazy
 * getters. The presenter is built from the adapter field, so getAdapterInstance has to run before
 * getPresenterInstance for the presenter to receive a non-null adapter.
 */
package com.garleno.cloud.wizard.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;

public class LocationWizardActivity extends WizardActivity implements ProgressBarOwner {

    private LocationWizardAdapter adapter;
    private LocationWizardPresenter presenter;

    /**
     * Start {@link LocationWizardActivity} to create a new Location.
     *
     * @param context of activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LocationWizardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Start {@link LocationWizardActivity} for result to create a new Location page by page.
     *
     * @param activity of wizard
     */
    public static void startFromWelcome(Activity activity) {
        // Started for a result so the caller can match this wizard's result by
        // SplashActivity.REQUEST_CODE_FOR_FINISH.
        Intent intent = new Intent(activity, LocationWizardActivity.class);
        activity.startActivityForResult(intent, SplashActivity.REQUEST_CODE_FOR_FINISH);
    }

    @Override
    public String getScreenName() {
        return "add_location_wizard_screen";
    }

    @Override
    public void initToolbar() {
        // The toolbar's back icon goes through onBackPressed, so it behaves like the system back
        // key.
        ToolbarWrapper wrapper = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.location_wizard_title),
                view -> onBackPressed());
        wrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        wrapper.setTextColor(ContextCompat.getColor(this, R.color.white));

        // The toolbar must be installed as the action bar first, because the following
        // getSupportActionBar calls style that toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        // Created once and cached, so every caller shares the same adapter and its fragment
        // manager.
        if (adapter == null)
            adapter = new LocationWizardAdapter(getWizardFragmentManager());
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null)
            presenter = new LocationWizardPresenter(this, adapter);
        return presenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space; isProgressShown
        // reads this same visibility back.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public Context getContext() {
        // The presenter reaches this activity as its context through getView().getContext().
        return this;
    }
}
