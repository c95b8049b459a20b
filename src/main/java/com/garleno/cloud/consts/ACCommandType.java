/*
 * Lists the user's actions during an AC search and maps each one to the string resource that names
 * its command. Only the start command has two names, and the remoteSearch flag chooses between
 * them.
 */
package com.garleno.cloud.consts;

import com.garleno.cloud.R;

public enum ACCommandType {

    // With these commands we represent user's actions

    START_AC_SEARCH,
    RESUME_AC_SEARCH,
    PAUSE_AC_SEARCH,
    SAVE_AND_EXIT_AC_SEARCH,
    EXIT_AC_SEARCH;

    /*
     * @param remoteSearch
     * selects the brand-specific name for the start search command
     */
    public static int getCommandNameResId(ACCommandType commandType,
                                          boolean remoteSearch) {

        // A null commandType throws NullPointerException at this switch. Every constant has its
        // own case, so the 0 default is reached only by a constant added later without a case.
        switch (commandType) {
            case START_AC_SEARCH:
                // For example, remoteSearch true returns the brand start name, and false returns
                // the plain start name.
                return remoteSearch ? R.string.ir_ac_controller_start_search_brand_command_name
                        : R.string.ir_ac_controller_start_search_command_name;
            case RESUME_AC_SEARCH:
                return R.string.ir_ac_controller_resume_search_command_name;
            case PAUSE_AC_SEARCH:
                return R.string.ir_ac_controller_pause_search_command_name;
            case SAVE_AND_EXIT_AC_SEARCH:
                return R.string.ir_ac_controller_save_exit_search_command_name;
            case EXIT_AC_SEARCH:
                return R.string.ir_ac_controller_exit_search_command_name;

            default:
                return 0;
        }
    }
}
