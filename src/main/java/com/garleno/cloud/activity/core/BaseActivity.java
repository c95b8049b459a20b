/*
 * Gives every screen a shared base: it hands the saved-state bundle to StateStore, inflates the
 * layout a subclass names, and logs a screen-view analytics event only on a fresh launch.
 * Subclasses supply the layout id and the screen name, and can override getScreenChangeParams to
 * add event parameters. The keyboard is hidden on each pause. The isRestarted flag turns true
 * after a recreation from saved state or after the first stop, and this class never clears it.
 */
package com.garleno.cloud.activity.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garleno.cloud.com.dsr.cloud.util.state.StateStore;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseActivity extends AppCompatActivity {

    private FirebaseAnalytics firebaseAnalytics;

    private RxJavaTasksManager tasksManager = new RxJavaTasksManager(this, this);

    /**
     * Stays true once set, so a subclass can tell a first display from a return to this activity.
     */
    protected boolean isRestarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets the same bundle in both cases: null on a first launch, and the saved one on
        // recreation.
        StateStore.INSTANCE.load(savedInstanceState, this);
        // A layout id of 0 makes the subclass responsible for setting its own content, so nothing
        // is inflated here.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A recreation, such as after rotation, only marks the activity as restarted, so the same
        // screen is not counted twice.
        if (savedInstanceState == null) {
            logScreenChange();
        } else {
            isRestarted = true;
        }
    }

    @Override
    protected void onPause() {
        UiUtil.hideKeyboard(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRestarted = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateStore.INSTANCE.save(outState, this, BaseActivity.class);
    }

    public abstract int getLayoutResId();

    public abstract String getScreenName();

    public Bundle getScreenChangeParams() {
        return null;
    }

    /**
     * Does nothing when the screen name is null. Otherwise it sets the current screen and logs an
     * event named after the screen, with parameters only when getScreenChangeParams returns a
     * non-null bundle.
     */
    public void logScreenChange() {
        if (getScreenName() != null) {
            setAnalyticsCurrentScreen();
            Bundle screenChangeParams = getScreenChangeParams();
            if (screenChangeParams != null) {
                logEvent(getScreenName(), screenChangeParams);
            } else {
                logEvent(getScreenName());
            }
        }
    }

    public void setAnalyticsCurrentScreen() {
        if (getScreenName() != null) {
            firebaseAnalytics.setCurrentScreen(this, getScreenName(), null /* class override */);
        }
    }

    public void logEvent(String event) {
        logEvent(event, null);
    }

    public void logEvent(String event, Bundle parameters) {
        firebaseAnalytics.logEvent(event, parameters);
    }

    /**
     * Wraps one string parameter in a new Bundle; for example, logEvent("e", "k", "v") sends event
     * e with k=v.
     */
    public void logEvent(String event, String paramName, String paramValue) {
        Bundle b = new Bundle();
        b.putString(paramName, paramValue);
        logEvent(event, b);
    }

    public RxJavaTasksManager getTasksManager() {
        return tasksManager;
    }
}
