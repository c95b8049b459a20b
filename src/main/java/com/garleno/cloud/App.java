/*
 * Application entry point that sets up crash reporting, RxJava error handling, date-format
 * observers, preference storage, notification channels and the two change-sync components, then
 * tracks the app between foreground and background. Foreground and background moves come from
 * activity start and resume callbacks, from TRIM_MEMORY_UI_HIDDEN and from the screen-off
 * broadcast, with the background flag kept in SharedPreferencesWrapper rather than in a field.
 * Going to the foreground, when authorized and online, starts long polling and a sync-up that, on
 * success, starts the changes executor; going to the background stops all three. After a return
 * from background, the first resumed activity refreshes the session token, and the result decides
 * between syncing, an unpaid warning or logout.
 */
package com.garleno.cloud;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.about.PrivacyPolicyActivity;
import com.garleno.cloud.activity.util.AlertActivity;
import com.garleno.cloud.com.dsr.cloud.network.session.SessionManager;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.exception.ApiVersionException;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.CloudServerNotRespondingException;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.exception.UnauthorizedException;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.network.dto.LoginResponseDto;
import com.garleno.cloud.network.syncup.ChangesExecutor;
import com.garleno.cloud.network.syncup.ChangesLongPolling;
import com.garleno.cloud.network.syncup.SyncUpManager;
import com.garleno.cloud.network.syncup.UpdateProcessLifeCycleCallback;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.TimeDateFormatChangedObserver;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;
import com.garleno.cloud.util.internet.InternetStateCallbackKt;
import com.garleno.cloud.util.notification.GcmHelperUtil;
import com.garleno.cloud.util.notification.NotificationUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class App extends AppCore implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Seconds of quiet, counted in one-second timer ticks, before the changes notification is
     * completed.
     */
    public static final int SHOW_UPDATE_NOTIFICATION_DELAY_IN_SECONDS = 3;
    private static final String TAG = "App";
    private static WeakReference<Context> context;
    /**
     * Set by onActivityStarted when leaving background, then consumed and cleared by
     * onActivityResumed.
     */
    private static boolean fromBackground;
    /**
     * Requests a relaunch through the splash screen; onActivityStarted consumes and clears it.
     */
    private static boolean needsRestart;
    private ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver();
    /**
     * The running changes-notification timer, or null; read and written under the sync-up
     * callback's monitor.
     */
    private Timer timer;
    /**
     * Set by onWorkStarted for each batch after the first, and cleared by the timer task when it
     * checks for more work.
     */
    private AtomicBoolean isNewChanges = new AtomicBoolean(false);
    private AtomicBoolean isFirstChanges = new AtomicBoolean(true);

    /**
     * Acts only if the context passed in equals the application context, and only once per
     * background period, because the persisted flag is checked before switching.
     */
    public class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SLog.d(TAG, "ScreenOffReceiver called");

            if (context.equals(App.this.getApplicationContext())) {
                if (!isInBackground()) {
                    App.onGoToBackground(getApplicationContext());
                    setInBackground(true);
                }
            }
        }
    }

    /**
     * Persists the credentials, tags crash reports with the user id, requests the push
     * registration token and then starts foreground syncing. A blank token is stored as an empty
     * string.
     */
    public static void onLogin(String userId, String email, String pass, String token, Context activityContext) {
        SLog.d(TAG, "onLogin");

        SharedPreferencesWrapper.setUserId(userId);
        SharedPreferencesWrapper.setLogin(email);
        SharedPreferencesWrapper.setPass(pass);
        SharedPreferencesWrapper.setToken(StringUtilCoreKt.isBlank(token) ? "" : token);

        FirebaseCrashlytics.getInstance().setUserId(userId);

        // The callback stores the token against the caller's context when the token arrives, which
        // can be after this method has returned.
        GcmHelperUtil.getRegistrationTokenAsync(registrationToken -> GcmHelperUtil.storeRegistrationId(activityContext, registrationToken));

        onGoToForeground(activityContext);
    }

    /**
     * Clears authorization, the crash-report user id and the cached application model, stops all
     * sync through onGoToBackground, then resets the user database and the recorded sync-up step
     * statuses.
     */
    public static void onLogout(Context context) {
        SLog.d(TAG, "onLogout");

        SharedPreferencesWrapper.unAuthorize();
        FirebaseCrashlytics.getInstance().setUserId("");
        ApplicationModel.Companion.getInstance().clearInstance();

        onGoToBackground(context);
        UserDatabase.Companion.onLogout();
        SyncUpManager.INSTANCE.getLastStepsStatuses().clear();
    }

    /**
     * Does nothing unless the user is authorized and the device is online; in either other case it
     * only logs.
     */
    public static void onGoToForeground(Context activityContext) {
        SLog.i(TAG, "onGoToForeground");

        if (SharedPreferencesWrapper.isAuthorized()) {
            SLog.d(TAG, "AUTHORIZED onGoToForeground");

            if (InternetConnectionStatusUtil.checkInternetConnection(activityContext)) {
                // Long polling starts at once, alongside sync-up, while the changes executor waits
                // for a successful sync-up.
                ChangesLongPolling.getInstance().start();
                NotificationUtil.showSyncUpStarted(getAppContext());
                // On a true result the first sync is marked done, the cached login response is
                // dropped and applying changes starts; on false a notification names the step that
                // failed.
                SyncUpManager.INSTANCE.start(success -> {
                    NotificationUtil.showSyncUpCompletedAndCancel(getAppContext());
                    if (success) {
                        SharedPreferencesWrapper.setIsFirstSyncUpExecuted(true);
                        ApplicationModel.Companion.getInstance().setLoginResponseDto(null);
                        ChangesExecutor.getInstance().start();
                    } else {
                        NotificationUtil.showSyncUpFailedNotification(
                                getAppContext(),
                                SyncUpManager.INSTANCE.getLastErrorsStepName());
                    }
                    // null fills the callback's return value, because the lambda is used only for
                    // its effects.
                    return null;
                });

            } else {
                SLog.d(TAG, "AUTHORIZED no network connection, sync up won't be started");
            }
        } else {
            SLog.d(TAG, "NOT AUTHORIZED onGoToForeground. Nothing will be started.");
        }
    }

    /**
     * Stops sync-up, long polling and the changes executor, in that order; the context argument is
     * not used.
     */
    public static void onGoToBackground(Context context) {
        SLog.i(TAG, "onGoToBackground so stop ALL sync");

        SyncUpManager.INSTANCE.stop();

        ChangesLongPolling.getInstance().stop();
        ChangesExecutor.getInstance().stop();
    }

    /**
     * Before onCreate runs, the static field is null, so this must not be called earlier.
     */
    public static Context getAppContext() {
        return context.get();
    }

    public static boolean isNeedsRestart() {
        return needsRestart;
    }

    public static void setNeedsRestart(boolean value) {
        needsRestart = value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that AppCore.getInstance() returns this app during the rest of startup.
        instance = this;
        context = new WeakReference<>(getApplicationContext());

        try {
            // Settings come from the res values (google_app_id ...); an app already set up is kept.
            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            initRxJavaErrorHandler();
            // A single observer watches both the date-format and the 12/24-hour settings,
            // including descendant URIs, and its callbacks are posted on the main thread's
            // Handler.
            TimeDateFormatChangedObserver contentObserver = new TimeDateFormatChangedObserver(new Handler());
            getApplicationContext().getContentResolver().
                    registerContentObserver(Settings.System.getUriFor(Settings.System.DATE_FORMAT), true, contentObserver);
            getApplicationContext().getContentResolver().
                    registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24), true, contentObserver);
            // Must come before setInBackground, which writes through this wrapper.
            SharedPreferencesWrapper.setContext(getApplicationContext());
            DateFormatUtil.initDateFormats(this);

            SLog.d(TAG, "created per user helper");

            prepareSyncUp(getApplicationContext());

            createNotificationChannelsIfNeeded();
            NotificationUtil.initGeneralNotifications(this);
            // The persisted flag starts true in each process, so the first onActivityStarted
            // treats the launch as a return from background and onActivityResumed then refreshes
            // the token.
            setInBackground(true);
        } catch (InstantiationException e) {
            SLog.e(TAG, "db helper init error", e);
        }

        registerActivityLifecycleCallbacks(this);

        // Not exported, so other apps cannot send to it, while the system's screen-off broadcast
        // is still delivered.
        ContextCompat.registerReceiver(
                this,
                screenOffReceiver,
                new IntentFilter(Intent.ACTION_SCREEN_OFF),
                ContextCompat.RECEIVER_NOT_EXPORTED
        );

        InternetStateCallbackKt.registerInternetStateCallback(getAppContext());
    }

    /**
     * Creates a low-importance general channel and a high-importance vibrating rules channel in
     * one call. Running it again on each launch with the same ids is allowed, and Android keeps
     * the user's existing settings for each channel id.
     */
    private void createNotificationChannelsIfNeeded() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            ApiModelHelper.prepareNotificationApi();
            NotificationChannel channelGeneral = ApiModelHelper.createNotificationChannel(
                    "general_channel", getString(R.string.notification_channel_general),
                    NotificationManager.IMPORTANCE_LOW);
            channelGeneral.setDescription("General notifications.");

            NotificationChannel channelRules = ApiModelHelper.createNotificationChannel(
                    "rules_channel_id", "Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            channelRules.setDescription("Rules notifications.");
            channelRules.enableVibration(true);

            List<NotificationChannel> notificationChannelList = new ArrayList<>();
            notificationChannelList.add(channelGeneral);
            notificationChannelList.add(channelRules);

            notificationManager.createNotificationChannels(notificationChannelList);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so that secondary dex files are loaded before onCreate runs
        // any code from them.
        MultiDex.install(this);
    }

    /**
     * Creates the long-polling and changes-executor singletons with the app context, and the
     * executor's callback drives the changes notification. The callback's synchronized methods all
     * share the callback's own monitor, which guards the timer field.
     */
    private void prepareSyncUp(Context context) throws InstantiationException {
        ChangesLongPolling.getInstance().create(context);
        ChangesExecutor.getInstance().create(context, new UpdateProcessLifeCycleCallback() {
            @Override
            public void onWorkStarted() {
                NotificationUtil.showChangesGot(getApplicationContext());

                // The first work-started after process start is not counted as new, so only later
                // batches extend the notification; isFirstChanges is only ever set to false here.
                if (!isFirstChanges.getAndSet(false)) {
                    isNewChanges.set(true);
                }
            }

            @Override
            public void onWorkCompleted() {
                startListenNewChanges();
            }

            // Polls every second; once the delay has passed without new changes, the notification is completed
            private synchronized void startListenNewChanges() {
                SLog.d(TAG, "startListenNewChanges");
                // If a timer is already running, this returns without scheduling anything, so the
                // recursive call from the task below just lets the same task keep ticking.
                if (timer == null) {
                    final Timer ownTimer = new Timer();
                    timer = ownTimer;
                    // The task runs at about 0, 1, 2 and 3 s, and i reaches 4 at about 3 s, the
                    // first tick past the delay. From then on each tick checks the flag: if
                    // onWorkStarted set it since the previous check, the flag is cleared and
                    // ticking continues; otherwise the timer stops and the notification completes.
                    timer.schedule(new TimerTask() {
                        int i = 0;

                        @Override
                        public void run() {
                            i++;
                            if (i > SHOW_UPDATE_NOTIFICATION_DELAY_IN_SECONDS) {
                                if (isNewChanges.getAndSet(false)) {
                                    startListenNewChanges();
                                } else {
                                    isNewChanges.set(false);
                                    stopTimer();
                                    NotificationUtil.showChangesCompletedAndCancel(getApplicationContext());
                                }
                            }
                        }

                        // Cancels only this task's own timer, and clears the field only if it
                        // still points to that timer, so a newer timer started after onWorkStopped
                        // is left alone.
                        private void stopTimer() {
                            ownTimer.cancel();
                            releaseTimer(ownTimer);
                        }
                    }, 0, 1000);
                }
            }

            private synchronized void releaseTimer(Timer own) {
                if (timer == own) {
                    timer = null;
                }
            }

            @Override
            public synchronized void onWorkStopped() {
                isNewChanges.set(false);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                NotificationUtil.cancelChangesNotification(getApplicationContext());
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A pending restart takes priority: date formats are reloaded, the splash screen is
        // relaunched from this activity, and the background flag is left unchanged.
        if (isNeedsRestart()) {
            DateFormatUtil.initDateFormats(this);
            SplashActivity.start(activity);
            setNeedsRestart(false);
        } else if (isInBackground()) {
            setInBackground(false);
            fromBackground = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives once all of the app's UI is hidden, and it serves as the
        // background signal alongside screen-off.
        if (level == TRIM_MEMORY_UI_HIDDEN && !isInBackground()) {
            onGoToBackground(getApplicationContext());
            setInBackground(true);
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs only on the first resume after a return from background. fromBackground is cleared
        // at the end whatever the outcome, before the asynchronous token callbacks run.
        if (fromBackground) {
            if (!InternetConnectionStatusUtil.checkInternetConnection(activity)) {
                AlertActivity.start(activity, R.string.common_error_no_connection, AlertActivity.AlertType.WARN);
            } else if (SharedPreferencesWrapper.isAuthorized()) {
            // On success, an unpaid account gets a warning and no sync, and any other account
            // starts foreground sync. The privacy-policy check runs independently of the unpaid
            // result.
            SessionManager.INSTANCE.updateToken(this, dto -> {
                if(dto != null && dto.isUnpaid()){
                    AlertActivity.start(this, R.string.login_unpaid_msg, AlertActivity.AlertType.WARN);
                } else {
                    onGoToForeground(activity);
                }
                if (dto != null && needToShowPrivacyPolicy(dto)) {
                    PrivacyPolicyActivity.startAfterLogin(this, dto.getPrivacyPolicyVersion());
                }
                return null;
            }, e -> {
                SLog.e(TAG, "Failed to log current user in", e);
                AppException appException = ErrorProcessor.convertException(e);
                if (appException instanceof UnauthorizedException) {
                    SLog.e(TAG, "Performing logout after step");
                    onLogout(activity);
                    SplashActivity.logoutWithShowDialog(activity);
                } else if (appException instanceof CloudServerNotRespondingException) {
                    SLog.e(TAG, "Could not connect to Cloud server", appException);
                    AlertActivity.start(activity, R.string.common_error_server_not_responding, AlertActivity.AlertType.ERROR);
                } else if (appException instanceof ApiVersionException) {
                    onLogout(getBaseContext());
                    SplashActivity.logoutWithApiVersionDialog(getBaseContext());
                }

                return null;
            });
            }
            fromBackground = false;
        }
    }

    /**
     * True only for the EESTI build type when the version in AppSettingsRepository is greater than
     * the one in the login response. For example, 3 against 2 gives true, and 3 against 3 gives
     * false.
     */
    public static boolean needToShowPrivacyPolicy(LoginResponseDto loginResult){
        return  AppSettingsRepository.INSTANCE.getBuildType()
                .equals(AppSettingsRepository.BuildType.EESTI) &&
                AppSettingsRepository.INSTANCE.getPrivacyPolicyVersion()
                > loginResult.getPrivacyPolicyVersion();
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    /**
     * Kept in SharedPreferencesWrapper rather than in a field, so it outlives the process;
     * onCreate resets it to true.
     */
    public boolean isInBackground() {
        return SharedPreferencesWrapper.getIsInBackground();
    }

    public void setInBackground(boolean isInBackground) {
        SharedPreferencesWrapper.setIsBackground(isInBackground);
    }

    /**
     * Ignores network and interruption errors, passes likely bugs to the uncaught exception handler
     * and logs everything else.
     */
    private void initRxJavaErrorHandler() {
        // An UndeliverableException is unwrapped one level first, so its cause decides the
        // handling.
        RxJavaPlugins.setErrorHandler(throwable -> {
            Throwable e = throwable;

            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }

            if (e instanceof IOException || e instanceof SocketException) {
                return;
            }

            if (e instanceof InterruptedException) {
                return;
            }
            // These types, and IllegalStateException below, go straight to the current thread's
            // uncaught exception handler.
            if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            SLog.e(TAG, "Undeliverable exception received, not sure what to do", e);
        });
    }

    @Override
    public AbstractFactory getFactory() {
        return new AppFactory();
    }

}
