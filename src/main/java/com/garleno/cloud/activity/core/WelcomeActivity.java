/*
 * Shows the welcome screen with a toolbar, a progress overlay and two actions. Skip closes the
 * screen; next closes it and opens the location wizard. The screen can be launched for a result
 * from the splash screen or as a plain activity. View binding happens after BaseActivity has set
 * the layout, because the bound views come from that layout.
 */
package com.garleno.cloud.activity.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.location.LocationWizardActivity;

public class WelcomeActivity extends BaseActivity {

    private static final String TAG = WelcomeActivity.class.getSimpleName();

    /**
     * Launched for a result under SplashActivity's finish request code, unlike start below, which
     * passes no request code.
     */
    public static void startFromSplash(Activity activity) {
        activity.startActivityForResult(new Intent(activity, WelcomeActivity.class), SplashActivity.REQUEST_CODE_FOR_FINISH);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @BindView(R.id.progress_view)
    FrameLayout progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which inflates the layout where the bound view and click
        // targets are looked up.
        ButterKnife.bind(this);

        initToolbar();
    }

    @Override
    public String getScreenName() {
        return "welcome_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.welcome_activity;
    }

    private void initToolbar() {
        ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.common_welcome);
    }

    @OnClick(R.id.skip_textview)
    void onSkipLocationTextClick() {
        finish();
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        // finish() does not destroy the activity at once, so it can still start the wizard
        // afterwards.
        finish();
        LocationWizardActivity.startFromWelcome(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Closes only when a child activity started with REQUEST_CODE_FOR_FINISH returns
        // RESULT_OK; other results leave this screen open.
        if (requestCode == SplashActivity.REQUEST_CODE_FOR_FINISH && resultCode == RESULT_OK) {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showProgress(boolean progress) {
        // Uses GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
        progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
    }
}
