/*
 * Lists the drawer's entries, each carrying a string resource for its menu title, one for the
 * toolbar title, and a drawable for its icon. A value of zero stands for no resource: HOME,
 * SETTINGS, ABOUT and PROFILE have no icon, and ADD_LOCATION has no toolbar title.
 */
package com.garleno.cloud.widget.drawer;

import com.garleno.cloud.R;

public enum MainMenuItem {
    HOME(R.string.main_menu_titles_home, R.string.home_slidingmenu_empty_title, 0),
    NOTIFICATIONS(R.string.main_menu_titles_notifications, R.string.home_slidingmenu_notifications_title, R.drawable.menu_notifications_selector),
    DEVICES(R.string.main_menu_titles_devices, R.string.home_slidingmenu_devices_title, R.drawable.menu_devices_selector),
    SCENES(R.string.main_menu_titles_scenes, R.string.home_slidingmenu_scenes_title, R.drawable.menu_scenes_selector),
    RULES(R.string.main_menu_titles_rules, R.string.home_slidingmenu_rules_title, R.drawable.menu_rules_selector),
    SETTINGS(R.string.main_menu_titles_settings, R.string.home_slidingmenu_settings_title, 0),
    ABOUT(R.string.main_menu_titles_about, R.string.home_slidingmenu_about_title, 0),
    PROFILE(R.string.main_menu_titles_my_account, R.string.home_slidingmenu_my_account_title, 0),

    /**
     * These two are sent from the drawer's header buttons rather than shown in the menu list.
     */
    EDIT_LOCATION(R.string.main_menu_location_options_titles_edit, R.string.home_slidingmenu_locations_title, R.drawable.icon_edit_location),
    ADD_LOCATION(R.string.main_menu_location_options_titles_add, 0, R.drawable.icon_plus_white);

    private final int menuTitleStringId;
    private final int toolbarTitleStringId;
    private final int icon;

    MainMenuItem(int menuTitleStringId, int toolbarTitleStringId, int icon) {
        this.menuTitleStringId = menuTitleStringId;
        this.toolbarTitleStringId = toolbarTitleStringId;
        this.icon = icon;
    }

    public int getMenuTitleStringId() {
        return menuTitleStringId;
    }

    public int getToolbarTitleStringId() {
        return toolbarTitleStringId;
    }

    public int getIcon() {
        return icon;
    }
}
