/*
 * Callback for drawer menu and location option clicks, with whether the option changed.
 */
package com.garleno.cloud.widget.drawer;

public interface OnMenuOptionSelect {
    void select(MainMenuItem option, boolean isNewOption);
}
