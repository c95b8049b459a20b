/*
 * Lists the two notification channels, push and email, each tied to a label and a description
 * string resource from R.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.R;

public enum NotificationType {
    PUSH(
        R.string.update_rule_notify_push,
        R.string.update_rule_notify_push_descr
    ),
    EMAIL(
        R.string.update_rule_notify_email,
        R.string.update_rule_notify_email_descr
    );

    private final int labelResId;
    private final int descriptionResId;

    /**
     * Arguments come in the order label then description; Jackson maps each constant by its name,
     * PUSH or EMAIL.
     */
    NotificationType(int labelResId, int descriptionResId) {
        this.labelResId = labelResId;
        this.descriptionResId = descriptionResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    /**
     * Returns the resource passed second, the ..._descr string.
     */
    public int getDescriptionResId() {
        return descriptionResId;
    }
}
