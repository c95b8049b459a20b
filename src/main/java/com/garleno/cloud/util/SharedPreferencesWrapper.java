/*
 * Central static store for app settings, split across two SecurePreferences files: a general one
 * holding credentials, user id, push registration, cloud endpoint and app-wide flags, and a
 * per-user one whose file name is prefixed with the current user id. setContext must be called
 * first; until then both store lookups yield null. The per-user instance is rebuilt whenever the
 * stored user id differs from the last one seen, so a new login switches which settings are read.
 * Keys written to the per-user store are broadcast through getUserPreferenceChanges, and
 * temperature ranges are kept in Celsius and converted on read.
 */
package com.garleno.cloud.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.consts.TemperatureRangeLimitsConsts;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.securepreferences.SecurePreferences;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SharedPreferencesWrapper {
    public static final String EMPTY_STRING = "";
    private static Context appContext;
    private static SharedPreferences userPrefs;
    private static SharedPreferences generalPrefs;
    /**
     * User id the per-user store was last switched to; userIdChanged compares it with the stored
     * id and updates it.
     */
    private static String lastUserId = EMPTY_STRING;

    /**
     * Base file name: the general store uses it directly, and each per-user store prefixes it with
     * the user id and an underscore.
     */
    private static final String STORAGE = "storage_dsrcloud";

    private static final String LOGIN = "login";
    private static final String PASS = "pass";
    private static final String TOKEN = "token";
    private static final String CLOUD_URL = "cloudUrl";
    private static final String GCM_REG_ID = "gcmRegId";
    private static final String TEMP_UNITS = "tempUnits";
    private static final String LOCALE = "locale";
    private static final String FIRST_SYNC_UP_EXECUTED = "firstSyncUpExecuted";
    private static final String GCM_APP_VERSION = "gcmAppVersion";
    private static final String API_VERSION = "apiVersion";
    private static final String USE_SERVER_API_VERSION = "useServerApiVersion";

    private static final String MIN_RANGE_TEMPERATURE = "minRangeTemperature";
    private static final String MAX_RANGE_TEMPERATURE = "maxRangeTemperature";

    private static final String WELCOME_SCREEN_WAS_SHOWN = "welcomeScreenWasShown";
    private static final String LAST_DB_VERSION = "lastDbVersion";
    private static final String LAST_SELECTED_LOCATION_ID = "lastSelectedLocationId";
    private static final String CAMERA_CONFIGURE_WAS_CANCELLED = "cameraConfigureWasCancelled";

    /**
     * Comfort-range defaults used when the user has not set one; they are stored and returned in
     * Celsius and converted only by the int getters below.
     */
    private static final float MIN_RANGE_TEMPERATURE_IN_CELSIUS = 18.f;
    private static final float MAX_RANGE_TEMPERATURE_IN_CELSIUS = 25.f;

    // PUSH PREFS
    private static final String PUSH = "push";
    private static final String PUSH_LIGHT = "push_light";
    private static final String PUSH_VIBRATION = "push_vibration";
    private static final String PUSH_SOUND = "push_sound";
    private static final String PUSH_IN_APP_NOTIFICATION_MODE = "in_app_notification_mode";

    private static final String BACKGROUND = "background";

    private static final String USER_ID = "userId";

    /**
     * Guards lazy creation of both stores. getUserPreferencesInstance reads the user id through
     * the general store while holding this lock, which works because Java monitors are reentrant.
     */
    private static final Object mLock = new Object();

    /**
     * Being a PublishSubject, it delivers only keys changed after a subscriber joins. Only the
     * per-user store feeds it, so general keys such as the user id or token are never emitted.
     */
    private static PublishSubject<String> preferencesObservable = PublishSubject.create();

    public static Observable<String> getUserPreferenceChanges() {
        return preferencesObservable;
    }

    /**
     * The file name comes from the user id, e.g. id 42 gives 42_storage_dsrcloud, and each new
     * instance gets its own change listener. Because of the short-circuit ||, userIdChanged is
     * evaluated only when an instance already exists.
     */
    private static SharedPreferences getUserPreferencesInstance(Context context) {
        synchronized (mLock) {
            if (userPrefs == null || userIdChanged()) {
                String sharePrefStorageName = getUserId() + "_" + STORAGE;
                userPrefs = new SecurePreferences(context.getApplicationContext(), EMPTY_STRING, sharePrefStorageName);
                // Each key written through this instance is pushed to subscribers of
                // getUserPreferenceChanges.
                userPrefs.registerOnSharedPreferenceChangeListener((sharedPreferences, key) -> preferencesObservable.onNext(key));
            }
            return userPrefs;
        }
    }

    private static SharedPreferences getGeneralPreferencesInstance(Context context) {
        synchronized (mLock) {
            if (generalPrefs == null) {
                generalPrefs = new SecurePreferences(context.getApplicationContext(), EMPTY_STRING, STORAGE);
            }
            return generalPrefs;
        }
    }

    /**
     * Must run before any getter or setter, since both store lookups return null while this is
     * unset; the store builders use the application context of what is passed here.
     */
    public static void setContext(Context context) {
        SharedPreferencesWrapper.appContext = context;
    }

    private static SharedPreferences getUserPreferences() {
        if (appContext != null) {
            return getUserPreferencesInstance(appContext);
        } else {
            return null;
        }
    }

    private static SharedPreferences getPreferences() {
        if (appContext != null) {
            return getGeneralPreferencesInstance(appContext);
        } else {
            return null;
        }
    }

    /**
     * Authorization is inferred only from a non-blank user id in the general store, so clearing
     * the id in unAuthorize is what logs out.
     */
    public static boolean isAuthorized() {
        return !StringUtilCoreKt.isBlank(getUserId());
    }

    /**
     * Clearing the user id first means the next per-user lookup switches to the store for an empty
     * id. The credential keys live in the general store and are blanked rather than removed.
     */
    public static void unAuthorize() {
        setUserId(EMPTY_STRING);
        setLogin(EMPTY_STRING);
        setPass(EMPTY_STRING);
        setGcmRegId(EMPTY_STRING);
        setToken(EMPTY_STRING);
    }

    public static String getPass() {
        return getPreferences().getString(PASS, EMPTY_STRING);
    }

    public static void setPass(String pass) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(PASS, pass);
        // By the SharedPreferences.Editor contract commit writes synchronously, whereas the
        // setters that use apply return before the disk write finishes; in-memory reads see the
        // value either way.
        editor.commit();
    }

    public static String getToken() {
        return getPreferences().getString(TOKEN, EMPTY_STRING);
    }

    public static void setToken(String token) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    /**
     * Light and sound default to on, while vibration and in-app mode default to off, whenever the
     * key was never written for this user.
     */
    public static boolean getLightOnNotification() {
        return getUserPreferences().getBoolean(PUSH_LIGHT, true);
    }

    public static void setLightOnNotification(boolean val) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putBoolean(PUSH_LIGHT, val);
        editor.commit();
    }

    public static boolean getVibrationOnNotification() {
        return getUserPreferences().getBoolean(PUSH_VIBRATION, false);
    }

    public static void setVibrationOnNotification(boolean val) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putBoolean(PUSH_VIBRATION, val);
        editor.commit();
    }

    public static boolean getSoundOnNotification() {
        return getUserPreferences().getBoolean(PUSH_SOUND, true);
    }

    public static void setSoundOnNotification(boolean val) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putBoolean(PUSH_SOUND, val);
        editor.commit();
    }

    public static boolean getInAppNotificationMode() {
        return getUserPreferences().getBoolean(PUSH_IN_APP_NOTIFICATION_MODE, false);
    }

    public static void setInAppNotificationMode(boolean val) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putBoolean(PUSH_IN_APP_NOTIFICATION_MODE, val);
        editor.commit();
    }

    /**
     * Defaults to enabled; it is written only through the deprecated enablePush and disablePush.
     */
    public static boolean getPushState() {
        return getUserPreferences().getBoolean(PUSH, true);
    }

    private static void setPushState(boolean val) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putBoolean(PUSH, val);
        editor.commit();
    }

    @Deprecated
    public static void enablePush() {
        setPushState(true);
    }

    @Deprecated
    public static void disablePush() {
        setPushState(false);
    }


    public static String getLogin() {
        return getPreferences().getString(LOGIN, EMPTY_STRING);
    }

    public static void setLogin(String login) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(LOGIN, login);
        editor.commit();
    }

    /**
     * Kept in the general store because it selects which per-user store is used; an empty result
     * means not authorized.
     */
    public static String getUserId() {
        return getPreferences().getString(USER_ID, EMPTY_STRING);
    }

    public static void setUserId(String userId) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    public static void setIsBackground(boolean isBackground) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(BACKGROUND, isBackground);
        editor.commit();
    }

    /**
     * Defaults to true, so before the first setIsBackground call the app is reported as being in
     * the background.
     */
    public static boolean getIsInBackground() {
        return getPreferences().getBoolean(BACKGROUND, true);
    }

    /**
     * A null unit is ignored and the previous value stays. The unit is stored by enum name so
     * getTemperatureUnits can look it up again.
     */
    public static void setTemperatureUnit(TemperatureUnit tempUnits) {
        if (tempUnits != null) {
            SharedPreferences.Editor editor = getUserPreferences().edit();
            editor.putString(TEMP_UNITS, tempUnits.name());
            editor.commit();
        }
    }

    /**
     * The fallback text is looked up like any stored value; whenever findValue finds no match the
     * result is Celsius, so callers never get null.
     */
    public static TemperatureUnit getTemperatureUnits() {
        String temperatureUnit = getUserPreferences().getString(TEMP_UNITS, "unknown");
        TemperatureUnit unit = TemperatureUnit.Companion.findValue(temperatureUnit);
        return unit != null ? unit : TemperatureUnit.C;
    }

    /**
     * Unlike getTemperatureUnits there is no fallback here: the result is whatever
     * Locale.findValue returns for the stored name or for unknown.
     */
    public static Locale getLocale() {
        String locale = getUserPreferences().getString(LOCALE, "unknown");
        return Locale.findValue(locale);
    }

    public static void setLocale(Locale locale) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putString(LOCALE, locale.name());
        editor.commit();
    }

    /**
     * Also true for an unset unit, because getTemperatureUnits falls back to C.
     */
    public static boolean isTemperatureUnitExpressedInCelsius() {
        boolean expressedInCelsius = false;
        TemperatureUnit tempUnit = getTemperatureUnits();
        if (tempUnit.equals(TemperatureUnit.C))
            expressedInCelsius = true;
        return expressedInCelsius;
    }

    public static String getGcmRegId() {
        return getPreferences().getString(GCM_REG_ID, EMPTY_STRING);
    }

    public static void setGcmRegId(String gcmregid) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(GCM_REG_ID, gcmregid);
        editor.commit();
    }

    public static String getCloudUrl() {
        return getPreferences().getString(CLOUD_URL, EMPTY_STRING);
    }

    /**
     * Uses apply, like the other cloud settings that clearCloudSettings removes together.
     */
    public static void setCloudUrl(String url) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(CLOUD_URL, url);
        editor.apply();
    }

    /**
     * Removes the endpoint and both API version keys asynchronously; afterwards their getters
     * return the empty string.
     */
    public static void clearCloudSettings() {
        remove(CLOUD_URL);
        remove(API_VERSION);
        remove(USE_SERVER_API_VERSION);
    }

    public static String getApiVersion() {
        return getPreferences().getString(API_VERSION, EMPTY_STRING);
    }

    public static void setApiVersion(String apiVersion) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(API_VERSION, apiVersion);
        editor.apply();
    }

    public static String getUseServerApiVersion() {
        return getPreferences().getString(USE_SERVER_API_VERSION, EMPTY_STRING);
    }

    public static void setUseServerApiVersion(String useServerApiVersion) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USE_SERVER_API_VERSION, useServerApiVersion);
        editor.apply();
    }

    public static void setIsFirstSyncUpExecuted(boolean isFirstSyncUpExecuted) {
        getUserPreferences().edit().putBoolean(FIRST_SYNC_UP_EXECUTED, isFirstSyncUpExecuted).apply();
    }

    /**
     * Returns 0 when never stored.
     */
    public static int getGcmAppVersion() {
        return getPreferences().getInt(GCM_APP_VERSION, 0);
    }

    public static void setGcmAppVersion(int gcmAppVersion) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(GCM_APP_VERSION, gcmAppVersion);
        editor.commit();
    }

    /**
     * Raw Celsius float, 18 if the user never set a minimum.
     */
    public static float getMinRangeTemperatureInCelsius() {
        return getUserPreferences().getFloat(MIN_RANGE_TEMPERATURE, MIN_RANGE_TEMPERATURE_IN_CELSIUS);
    }

    public static void setMinRangeTemperatureInCelsius(float rangeTemperature) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putFloat(MIN_RANGE_TEMPERATURE, rangeTemperature);
        editor.commit();
    }

    public static float getMaxRangeTemperatureInCelsius() {
        return getUserPreferences().getFloat(MAX_RANGE_TEMPERATURE, MAX_RANGE_TEMPERATURE_IN_CELSIUS);
    }

    public static void setMaxRangeTemperatureInCelsius(float rangeTemperature) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putFloat(MAX_RANGE_TEMPERATURE, rangeTemperature);
        editor.commit();
    }
    
    /**
     * Same result as getMinRangeTemperature(): Celsius or Fahrenheit is chosen by the stored unit.
     */
    public static int getMinTemperatureBySharedPrefs() {
        boolean isCelsius = getTemperatureUnits().equals(TemperatureUnit.C);
        return getMinRangeTemperature(isCelsius);
    }

    public static void setIsWelcomeScreenWasShown(boolean isWelcomeScreenWasShown) {
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putBoolean(WELCOME_SCREEN_WAS_SHOWN, isWelcomeScreenWasShown);
        editor.apply();
    }

    public static boolean getIsWelcomeScreenWasShown() {
        return getUserPreferences().getBoolean(WELCOME_SCREEN_WAS_SHOWN, false);
    }

    public static int getMinRangeTemperature() {
        return getMinRangeTemperature(getTemperatureUnits().equals(TemperatureUnit.C));
    }

    /**
     * The stored value is always Celsius, and isCelsius only picks the output unit, each path
     * yielding an int. For example, the default 18 goes through roundUpTemperature when true and
     * through convertCelsiusToFahrenheit when false.
     */
    public static int getMinRangeTemperature(boolean isCelsius) {
        float rangeTemperature = getMinRangeTemperatureInCelsius();
        return isCelsius ? ConvertUtil.roundUpTemperature(rangeTemperature) : ConvertUtil.convertCelsiusToFahrenheit(rangeTemperature);
    }

    public static int getMaxRangeTemperature() {
        return getMaxRangeTemperature(getTemperatureUnits().equals(TemperatureUnit.C));
    }

    public static int getMaxRangeTemperature(boolean isCelsius) {
        float rangeTemperature = getMaxRangeTemperatureInCelsius();
        return isCelsius ? ConvertUtil.roundUpTemperature(rangeTemperature) : ConvertUtil.convertCelsiusToFahrenheit(rangeTemperature);
    }

    /**
     * The absolute limits come from TemperatureRangeLimitsConsts, not from preferences; only the
     * unit is read here.
     */
    public static int getMinLimitTemperature() {
        return TemperatureRangeLimitsConsts.getMinLimitTemperature(getTemperatureUnits().equals(TemperatureUnit.C));
    }

    public static int getMaxLimitTemperatureLimitBySharedPrefs() {
        return TemperatureRangeLimitsConsts.getMaxLimitTemperature(getTemperatureUnits().equals(TemperatureUnit.C));
    }

    public static boolean getIsFirstSyncUpExecuted() {
        return getUserPreferences().getBoolean(FIRST_SYNC_UP_EXECUTED, false);
    }

    /**
     * Per user; returns 0 when unset.
     */
    public static int getLastDbVersion() {
        return getUserPreferences().getInt(LAST_DB_VERSION, 0);
    }

    public static void setLastDbVersion(int dbVersion) {
        getUserPreferences().edit().putInt(LAST_DB_VERSION, dbVersion).commit();
    }

    /**
     * Side effect: it records the newly read id, so later calls return false until the stored id
     * changes again. For example, with last a and stored b it returns true and last becomes b.
     */
    private static boolean userIdChanged() {
        String actualUserId = getUserId();
        boolean changed = !lastUserId.equals(actualUserId);
        if (changed) {
            lastUserId = actualUserId;
        }
        return changed;
    }

    public static void setLastSelectedLocationId(String locationId) {
        getUserPreferences().edit().putString(LAST_SELECTED_LOCATION_ID, locationId).apply();
    }

    public static String getLastSelectedLocationId() {
        return getUserPreferences().getString(LAST_SELECTED_LOCATION_ID, EMPTY_STRING);
    }

    /**
     * The key is the prefix followed directly by uniqueId, e.g. cam1 gives
     * cameraConfigureWasCancelledcam1, so each id has its own flag. It sits in the general store
     * and survives user switches.
     */
    public static boolean getCameraConfigureWasCancelled(String uniqueId) {
        return getPreferences().getBoolean(CAMERA_CONFIGURE_WAS_CANCELLED + uniqueId, false);
    }

    public static void setCameraConfigureWasCancelled(String uniqueId, boolean wasCancelled) {
        getPreferences().edit().putBoolean(CAMERA_CONFIGURE_WAS_CANCELLED + uniqueId, wasCancelled).apply();
    }

    /**
     * Removes from the general store only, asynchronously through apply.
     */
    private static void remove(String value) {
        getPreferences().edit().remove(value).apply();
    }
}
