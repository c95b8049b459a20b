/*
 * Lists the push notification locales and picks which ones a build offers and which one fits the
 * device language. Most build types pair their own local language with English. getSystemLocale
 * returns that local language only when both the build type and the device language match,
 * otherwise en.
 */
package com.garleno.cloud.consts;

import com.garleno.cloud.core.R;
import com.garleno.cloud.util.AppSettingsRepository;

public enum Locale {
    pt_br,
    el_gr,
    en,
    et_ee;

    /**
     * A null name ends up in the catch too, since valueOf throws for it, so callers get null for
     * both unknown and null names.
     */
    public static Locale findValue(String name) {
        try {
            return Locale.valueOf(name);
        } catch (Exception ignore) {
            // return null if name dont exist in this enum
            return null;
        }
    }

    /**
     * Uses only the language part of the default JVM locale. For example, a HUMAX build on a
     * device set to "el" gets en, because "el" counts only for WATT_VOLT.
     */
    public static Locale getSystemLocale(AppSettingsRepository.BuildType buildType) {
        String locale = java.util.Locale.getDefault().getLanguage();

        if (buildType == AppSettingsRepository.BuildType.WATT_VOLT && locale.equals("el")) {
            return el_gr;
        }
        if (buildType == AppSettingsRepository.BuildType.HUMAX && locale.equals("pt")) {
            return pt_br;
        }
        if (buildType == AppSettingsRepository.BuildType.EESTI && locale.equals("et")) {
            return et_ee;
        }
        return en;
    }

    /**
     * Returns a new array on each call. The build's local language comes first, except for
     * DSRCLOUD, whose list starts with en.
     */
    public static Locale[] getLocalesByBuildType(AppSettingsRepository.BuildType buildType) {
        switch (buildType) {
            case DSRCLOUD:
                return new Locale[]{en, el_gr, pt_br};
            case HUMAX:
                return new Locale[]{pt_br, en};
            case WATT_VOLT:
                return new Locale[]{el_gr, en};
            case EESTI:
                return new Locale[]{et_ee, en};
            default:
                return new Locale[]{en};
        }
    }

    /**
     * en, and any locale without a case, falls to the English label.
     */
    public int getHumanReadableResource() {
        switch (this) {
            case pt_br:
                return R.string.settings_push_notification_portuguese_locale_humanreadable;
            case el_gr:
                return R.string.settings_push_notification_greek_locale_humanreadable;
            case et_ee:
                return R.string.settings_push_notification_eesti_locale_humanreadable;
            default:
                return R.string.settings_push_notification_english_locale_humanreadable;
        }
    }
}
