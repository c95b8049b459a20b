/*
 * Fills command templates with starting values before they are edited. initTemplates walks every
 * variable of every template. It replaces each variable's value with a per-name default from
 * getDefaultValue and copies the template's human-readable name into the variable's parameter
 * description. isSetPointCommand separately decides whether a template is treated as a set-point
 * command.
 */
package com.garleno.cloud.fragment.command.condition;

import android.text.TextUtils;

import com.garleno.cloud.db.relation.CommandTemplateAndVariablesAndValues;
import com.garleno.cloud.db.relation.CommandTemplateVariableAndValues;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.Collections;
import java.util.List;

public class CommandTemplateUtil {
    /**
     * Variable-name keys compared against CommandTemplateVariable names. getDefaultValue switches
     * on several of them, and SetPointVariableControl looks up MODE and LOCAL_TEMPERATURE.
     */
    public static final String SCHEDULE = "schedule";
    public static final String SETTINGS_PIN = "settings_pin";
    public static final String TEMPUNITS = "tempunits";
    public static final String AWAY = "away";
    public static final String MODE = "mode";
    public static final String COOLTEMP = "cooltemp";
    public static final String HEATTEMP = "heattemp";
    public static final String FAN = "fan";
    public static final String POSITION = "pos";
    public static final String PARAMETER_NAME = "parameterName";
    public static final String PARAMETER_VALUE = "parameterValue";
    public static final String SET_POINT = "setPoint";
    public static final String LOCAL_TEMPERATURE = "localTemperature";
    public static final String PIN = "pin";
    public static final String LOCK_STATE = "lockState";
    public static final String STROBE = "wdStrobe";
    public static final String ENABLE = "enable";
    public static final String UNKNOWN = "unknown";

    /**
     * Defaults are kept as ints and booleans, but variable values are strings, so getDefaultValue
     * converts them with String.valueOf; e.g. DEFAULT_COOL_TEMP becomes "25".
     */
    private static final int DEFAULT_COOL_TEMP = 25;
    private static final int DEFAULT_HEAT_TEMP = 20;
    private static final boolean DEFAULT_FAN_VALUE = false;
    private static final String DEFAULT_POSITION_VALUE = "2";
    private static final String DEFAULT_AWAY_VALUE = "1";
    private static final String DEFAULT_MODE_VALUE = "1";
    private static final String DEFAULT_TEMPUNITS_VALUE = "1";
    private static final int DEFAULT_TEMP = 24;


    public static List<CommandTemplateAndVariablesAndValues> initTemplates(
            List<CommandTemplateAndVariablesAndValues> templates) {
        // Null or empty input yields an immutable empty list; otherwise the same list is mutated
        // in place and returned.
        if (CollectionUtilKt.isNullOrEmpty(templates)) {
            return Collections.emptyList();
        }

        for (CommandTemplateAndVariablesAndValues template : templates) {
            for (CommandTemplateVariableAndValues variable : template.getVariables()) {
                // Any value already on the variable is overwritten, not merged.
                variable.setValue(getDefaultValue(variable.getName()));
                variable.setParameterDescription(template.getHumanReadableName());
            }
        }
        return templates;
    }

    private static String getDefaultValue(String varName) {
        // "0" is the fallback both for an empty name and for any name the switch does not list,
        // such as "pin" or "lockState".
        String result = String.valueOf(0);
        if (TextUtils.isEmpty(varName)) {
            return result;
        }

        switch (varName) {
            case AWAY: {
                result = DEFAULT_AWAY_VALUE;
                break;
            }
            case MODE: {
                result = DEFAULT_MODE_VALUE;
                break;
            }
            case COOLTEMP: {
                result = String.valueOf(DEFAULT_COOL_TEMP);
                break;
            }
            case HEATTEMP: {
                result = String.valueOf(DEFAULT_HEAT_TEMP);
                break;
            }
            // Both names share the string "true"; FAN, by contrast, gets "false".
            case SCHEDULE:
            case PARAMETER_VALUE: {
                result = String.valueOf(true);
                break;
            }
            case LOCAL_TEMPERATURE: {
                result = String.valueOf(DEFAULT_TEMP);
                break;
            }
            case FAN: {
                result = String.valueOf(DEFAULT_FAN_VALUE);
                break;
            }
            case POSITION: {
                result = DEFAULT_POSITION_VALUE;
                break;
            }
            case TEMPUNITS: {
                result = DEFAULT_TEMPUNITS_VALUE;
                break;
            }
        }
        return result;
    }

    public static boolean isSetPointCommand(CommandTemplateAndVariablesAndValues commandTemplate) {
        // Only the name and a count of exactly two variables are checked, which fits
        // SetPointVariableControl's lookup of one MODE and one LOCAL_TEMPERATURE variable; the
        // names of those two variables are not verified here.
        return commandTemplate.getName().equals(SET_POINT)
                && commandTemplate.getVariables().size() == 2;
    }
}
