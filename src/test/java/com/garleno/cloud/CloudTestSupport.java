package com.garleno.cloud;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garleno.cloud.activity.login.LoginActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.LabeledMaterialEditText;

import org.robolectric.Robolectric;

import com.garleno.cloud.network.syncup.SyncUpManager;
import com.garleno.cloud.network.syncup.ChangesExecutor;
import com.garleno.cloud.network.syncup.ChangesLongPolling;
import com.garleno.cloud.network.utils.StaticCacheHelper;
import com.garleno.standin.cloud.CloudStandIn;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests that run against the cloud stand-in. */
public final class CloudTestSupport {
    public static final String PASSWORD = "Secret#123";
    private static final AtomicInteger accounts = new AtomicInteger();

    private CloudTestSupport() {
    }

    /** A fresh account on the stand-in; returns its email. */
    public static String newAccount(boolean twoFactor) {
        String email = "user" + accounts.incrementAndGet() + "@example.com";
        CloudStandIn.addAccount(email, PASSWORD, twoFactor);
        return email;
    }

    /** Types email and password into the login screen and taps "Log in". */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((LabeledMaterialEditText) control(activity, "E-mail")).setText(email);
        ((LabeledMaterialEditText) control(activity, "Password")).setText(password);
        control(activity, "Log in").performClick();
        return activity;
    }

    /** The control that shows this word to the user: the field it labels, or the tappable view with this text. */
    public static View control(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (!word.contentEquals(((TextView) view).getText()) || view.getId() == R.id.actionbar_back_title_text) {
                continue;
            }
            if (view.getParent().getParent() instanceof LabeledMaterialEditText) {
                return (View) view.getParent().getParent();
            }
            if (view.isClickable()) {
                return view;
            }
        }
        throw new AssertionError("no control shows \"" + word + "\"");
    }

    /** The view, after checking that a user sees it: shown, and with a size. */
    public static View shown(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown with a size: " + view.getResources().getResourceEntryName(view.getId()));
        }
        return view;
    }

    /** A fresh account, logged in through the login screen. */
    public static LoginActivity loggedIn() {
        LoginActivity activity = logIn(newAccount(false), PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        return activity;
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Stops the app's background sync workers and forgets the session (cookie, saved credentials):
     * these live in statics, which outlast a test when the next one runs in the same JVM.
     * A stopped sync run still ends on the main looper, which Robolectric empties after each test;
     * left unfinished, its groups stay in SyncUpManager, which then refuses the next login's sync.
     */
    public static void stopAppWorkers() {
        shadowOf(Looper.getMainLooper()).idle();    // ButterKnife takes clicks again only after its posted reset has run
        SyncUpManager.INSTANCE.stop();
        long end = System.currentTimeMillis() + 15_000;
        while (!syncUpFinished(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        syncUpFinished(true);    // a run whose stopped step never returned is let go, as a new process would
        ChangesLongPolling.getInstance().stop();
        ChangesExecutor.getInstance().stop();
        StaticCacheHelper.clear();
        SharedPreferencesWrapper.unAuthorize();
        // each test a new process: forget the statics the app's logout clears (the user's database, the current
        // location: a next test once created its scene in this test's location; the sync-up steps run once
        // per login: the templates, for the next user's database)
        ApplicationModel.Companion.getInstance().clearInstance();
        UserDatabase.Companion.onLogout();
        SyncUpManager.INSTANCE.getLastStepsStatuses().clear();
    }

    private static boolean syncUpFinished(boolean letGo) {
        try {
            java.lang.reflect.Field groups = SyncUpManager.class.getDeclaredField("executingGroups");
            groups.setAccessible(true);
            if (letGo) groups.set(SyncUpManager.INSTANCE, java.util.Collections.emptyList());
            return ((java.util.List<?>) groups.get(SyncUpManager.INSTANCE)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
