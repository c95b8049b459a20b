/*
 * Resolves display text for server-defined entities such as device parameters, rule and command
 * templates, their variables and values. It builds Android string-resource names from a category
 * prefix, an optional device type id and an entity key, then looks them up by name at runtime.
 * Most public getters go through getLocalizedEntityName, which tries the device-type-specific name
 * before the generic one. Each of those getters falls back to text held by the entity itself when
 * no resource matches. getStringByLocale separately reads a resource by id under an explicitly
 * chosen locale.
 */
package com.garleno.cloud.util.humanreadable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.db.entity.CommandTemplateVariableValue;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.RuleTemplate;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.DataType;
import com.garleno.cloud.util.SLog;

import java.util.Locale;

public class LocalizationUtil {

    private static final String LOGGER_TAG = "localizationTag";

    /**
     * Each constant's prefix is prepended to an entity key, optionally followed by a device type
     * id and underscore, to form the string-resource name searched for.
     */
    public enum LocalizationPrefixType {
        DEVICE_PARAM("server_device_param_"),
        RULE_TEMPLATE("server_rule_template_"),
        RULE_TEMPLATE_LABEL("server_rule_template_label_"),
        RULE_TEMPLATE_VARIABLE("server_rule_template_variable_label_"),
        COMMAND_TEMPLATE_LABEL("server_command_template_label_"),
        COMMAND_TEMPLATE_VALUE("server_command_template_value_"),
        COMMAND_TEMPLATE_VARIABLE("server_command_template_variable_"),
        COMMAND_TEMPLATE_PARAMETER_DESCRIPTION("server_ct_param_");

        private String prefix;

        LocalizationPrefixType(String prefix) {
            this.prefix = prefix;
        }

        public String getPrefix() {
            return prefix;
        }
    }

    // Looks up a device-type-specific string resource first, then falls back to the generic one.
    private static String getLocalizedEntityName(Context context, LocalizationPrefixType localizationPrefixType, String entityName, Integer deviceTypeInternalId) {
        if (context != null) {
            // 0 is what getIdentifier reports for no match, and getString(0) throws
            // NotFoundException, so without a device type id the first attempt always fails and
            // falls through to the generic lookup.
            int deviceTypeResId = 0;
            if (deviceTypeInternalId != null) {
                // For example, DEVICE_PARAM, id 7 and key "temp_value" give
                // "server_device_param_7_temp_value".
                String deviceTypeResName = String.format("%s%d_%s", localizationPrefixType.getPrefix(), deviceTypeInternalId, entityName);
                deviceTypeResId = getLocalizedEntityNameResourceId(context, deviceTypeResName);
            }

            String localizedName = null;
            try {
                localizedName = context.getString(deviceTypeResId);
            } catch (Resources.NotFoundException ignore) {
            }

            // The generic name omits the device type, so the same example becomes
            // "server_device_param_temp_value".
            if (localizedName == null) {
                String genericResName = localizationPrefixType.getPrefix() + entityName;
                int genericResId = getLocalizedEntityNameResourceId(context, genericResName);
                try {
                    localizedName = context.getString(genericResId);
                } catch (Resources.NotFoundException ignore) {
                }
            }

            if (localizedName == null) {
                SLog.w(LOGGER_TAG, String.format("Could find localized entity name for %s", entityName));
            }

            // Null here means neither name resolved, and the public callers substitute text
            // carried by the entity.
            return localizedName;
        }

        return null;
    }

    private static int getLocalizedEntityNameResourceId(final Context context, String name) {
        Resources resources = context.getResources();

        // Lookup is by name in the application's own package, under the resource type given by
        // DataType.STRING, and yields 0 when nothing matches.
        return resources.getIdentifier(name, DataType.STRING.getValue(), context.getPackageName());
    }

    public static String getDeviceParameterName(Context context, ParameterValue parameter, Integer deviceTypeInternalId) {
        if (parameter != null) {
            // Dots in the parameter name become underscores, so "a.b" is searched as
            // "server_device_param_a_b" (or with the device type id inserted).
            String localizedName = getLocalizedEntityName(context, LocalizationPrefixType.DEVICE_PARAM, replaceDotToUnderscore(parameter.getName()), deviceTypeInternalId);

            if (localizedName == null) {
                localizedName = parameter.getHumanReadableName();
            }

            return localizedName;
        }

        return null;
    }

    /**
     * Returns null when there is no context or the resource cannot be found.
     */
    public static String getGlobalRulesName(Context context) {
        if (context != null) {
            try {
                return context.getString(R.string.server_global_rules);
            } catch (Resources.NotFoundException ignorred) {
            }
        }

        return null;
    }

    public static String getRuleTemplateLabel(Context context, RuleTemplate ruleTemplate) {
        if (ruleTemplate != null) {
            // Rule template labels have no device-type variant, so only the generic name built
            // from the internal name is tried.
            String localizedLabel = getLocalizedEntityName(context, LocalizationPrefixType.RULE_TEMPLATE_LABEL, ruleTemplate.getInternalName(), null);

            if (localizedLabel == null) {
                localizedLabel = ruleTemplate.getLabel();
            }

            return localizedLabel;
        }

        return null;
    }

    public static String getRuleTemplateVariableName(Context context, RuleTemplateVariable ruleTemplateVariable, String ruleInternalName) {
        if (ruleTemplateVariable != null) {

            // The resource key is the ruleInternalName argument, not a field of the variable; the
            // variable only supplies the fallback text.
            String localizedLabel = getLocalizedEntityName(context, LocalizationPrefixType.RULE_TEMPLATE_VARIABLE, ruleInternalName, null);

            if (localizedLabel == null) {
                localizedLabel = ruleTemplateVariable.getHumanReadableName();
            }

            return localizedLabel;
        }

        return null;
    }

    public static String getCommandTemplateLabel(Context context, CommandTemplate commandTemplate) {
        if (commandTemplate != null) {
            String localizedLabel = getLocalizedEntityName(context, LocalizationPrefixType.COMMAND_TEMPLATE_LABEL, replaceDotToUnderscore(commandTemplate.getName()), commandTemplate.getDeviceTypeInternalId());

            if (localizedLabel == null) {
                localizedLabel = commandTemplate.getHumanReadableName();
            }

            return localizedLabel;
        }

        return null;
    }

    public static String getCommandTemplateValueName(Context context, CommandTemplate commandTemplate, CommandTemplateVariableValue ctvv) {
        if (ctvv != null) {
            // The description is used as the key without dot replacement and also as the fallback
            // text; commandTemplate must be non-null because its device type id is read
            // unconditionally.
            String localizedName = getLocalizedEntityName(context, LocalizationPrefixType.COMMAND_TEMPLATE_VALUE, ctvv.getDescription(), commandTemplate.getDeviceTypeInternalId());

            if (localizedName == null) {
                localizedName = ctvv.getDescription();
            }

            return localizedName;
        }

        return null;
    }

    public static String getCommandTemplateValueDescription(Context context, CommandTemplate commandTemplate, CommandTemplateVariable ctv, CommandTemplateVariableValue ctvv) {
        if (ctv != null && ctvv != null) {
            // For example, template "set.mode", variable "level" and value "on-off" give
            // "set.mode_level_on-off".
            String newName = String.format("%s_%s_%s", commandTemplate.getName(), ctv.getName(), ctvv.getValue());
            // Every character outside letters, digits and underscore becomes "_", turning the
            // example into "set_mode_level_on_off", which is then searched with the
            // "server_ct_param_" prefix.
            newName = newName.replaceAll("\\W", "_");

            String descr = getLocalizedEntityName(context, LocalizationPrefixType.COMMAND_TEMPLATE_PARAMETER_DESCRIPTION, newName, commandTemplate.getDeviceTypeInternalId());

            if (descr == null) {
                descr = ctvv.getDescription();
            }

            return descr;
        }

        return null;
    }

    public static String getCommandTemplateVariableName(Context context, CommandTemplate commandTemplate, CommandTemplateVariable ctv) {
        if (ctv != null) {
            // First tries a key combining template and variable names with dots replaced, such as
            // "set_mode_level".
            String localizedName = getLocalizedEntityName(context, LocalizationPrefixType.COMMAND_TEMPLATE_VARIABLE, replaceDotToUnderscore(String.format("%s_%s", commandTemplate.getName(), ctv.getName())), commandTemplate.getDeviceTypeInternalId());

            if (localizedName == null) {
                // Then retries with the variable name alone, unmodified, before falling back to
                // the entity's human-readable name.
                localizedName = getLocalizedEntityName(context, LocalizationPrefixType.COMMAND_TEMPLATE_VARIABLE, ctv.getName(), commandTemplate.getDeviceTypeInternalId());
            }

            if (localizedName == null) {
                localizedName = ctv.getHumanReadableName();
            }

            return localizedName;
        }

        return null;
    }

    /**
     * A null source yields an empty key, so the lookup then searches for the bare prefix name.
     */
    private static String replaceDotToUnderscore(String source) {
        if (source != null) {
            return source.replace('.', '_');
        }

        return "";
    }

    /**
     * The locale string is passed straight to the Locale constructor, so it is read as a language
     * code.
     */
    public static String getStringByLocale(Activity context, int id, String locale) {
        // The activity's configuration is copied so that changing the locale here does not alter
        // the activity's own resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.locale = new Locale(locale);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // createConfigurationContext returns a separate context whose resources resolve strings
        // for the requested locale.
        Resources resources = context.createConfigurationContext(configuration).getResources();

        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException ignored) {
        }

        // Reached only when the id has no string in those resources.
        return null;
    }
}
