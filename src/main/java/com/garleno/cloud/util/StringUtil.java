/*
 * Formats display text: newline-joined name lists for commands, rules and scenes, a localized
 * message for busy or failed command statuses, and localized words for single-digit button labels.
 * The methods are independent and stateless, and they take a Context only when they need string
 * resources.
 */
package com.garleno.cloud.util;

import android.content.Context;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.listview.CommandDeletableAdapter;
import com.garleno.cloud.adapter.recyclerview.RuleAdapter;
import com.garleno.cloud.consts.CommandStatus;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.util.Collection;
import java.util.List;

public class StringUtil {

    /**
     * Each command name is appended with a newline, then the text is cut at the last newline to
     * drop the trailing one. For names A and B the builder holds A\nB\n, lastIndexOf gives 3, and
     * the result is A\nB. The list must be non-empty, because without a newline lastIndexOf is -1
     * and substring(0, -1) throws.
     */
    public static String makeSectionCommandsList(List<CommandDeletableAdapter.CommandWrapper> commandWrappers) {
        StringBuilder stringBuilder = new StringBuilder();
        int lastPos = 0;
        for (CommandDeletableAdapter.CommandWrapper wrapper : commandWrappers) {
            stringBuilder.append(wrapper.getCommand().getName());
            stringBuilder.append("\n");
        }
        lastPos = stringBuilder.lastIndexOf("\n");
        return stringBuilder.substring(0, lastPos);
    }

    /**
     * Uses the same joining scheme over rule names, in the collection's iteration order, with the
     * same non-empty requirement.
     */
    public static String makeSectionRulesList(Collection<RuleAdapter.RuleWrapper> rules) {
        StringBuilder stringBuilder = new StringBuilder();
        int lastPos = 0;
        for (RuleAdapter.RuleWrapper wrapper : rules) {
            stringBuilder.append(wrapper.getRule().getName());
            stringBuilder.append("\n");
        }
        lastPos = stringBuilder.lastIndexOf("\n");
        return stringBuilder.substring(0, lastPos);
    }

    public static String makeSectionScenesList(Context context, Collection<Scene> scenes) {
        StringBuilder stringBuilder = new StringBuilder();
        int lastPos = 0;
        for (Scene scene : scenes) {
            // getGlobal is a nullable Boolean, so null is treated as not global before unboxing.
            // Global scenes show the localized global rules name, falling back to the scene's own
            // name when that is null.
            if (scene.getGlobal() != null && scene.getGlobal()) {
                String globalRulesName = LocalizationUtil.getGlobalRulesName(context);
                if (globalRulesName != null) {
                    stringBuilder.append(globalRulesName);
                } else {
                    stringBuilder.append(scene.getName());
                }
            } else {
                stringBuilder.append(scene.getName());
            }
            stringBuilder.append("\n");
        }
        lastPos = stringBuilder.lastIndexOf("\n");
        return stringBuilder.substring(0, lastPos);
    }

    /**
     * Only BUSY and ERROR produce text, and ERROR appends the response message after a space. Any
     * other status, or a null response, gives null, which callers read as nothing to show.
     */
    public static String getErrorMessageByCommandStatus(Context context, CommandStatusResponseDto commandStatusResponseDto) {
        if (commandStatusResponseDto != null) {
            CommandStatus status = CommandStatus.getByCode(commandStatusResponseDto.getCommandStatus());
            switch (status) {
                case BUSY:
                    return context.getString(R.string.command_busy);
                case ERROR:
                    return context.getString(R.string.command_failed) + " " + commandStatusResponseDto.getMessage();
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Maps a single digit string to its localized word; any other string, including multi-digit
     * ones such as 10, gives the empty string.
     */
    public static String getIrbCircleButtonText(Context context, String btn) {
        switch (btn) {
            case "0": btn = context.getString(R.string.number_zero);
                break;
            case "1": btn = context.getString(R.string.number_one);
                break;
            case "2": btn = context.getString(R.string.number_two);
                break;
            case "3": btn = context.getString(R.string.number_three);
                break;
            case "4": btn = context.getString(R.string.number_four);
                break;
            case "5": btn = context.getString(R.string.number_five);
                break;
            case "6": btn = context.getString(R.string.number_six);
                break;
            case "7": btn = context.getString(R.string.number_seven);
                break;
            case "8": btn = context.getString(R.string.number_eight);
                break;
            case "9": btn = context.getString(R.string.number_nine);
                break;
            default:
                btn = "";
                break;
        }
        return btn;
    }
}
