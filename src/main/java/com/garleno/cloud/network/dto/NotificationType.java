package com.garleno.cloud.network.dto;

import com.garleno.cloud.R;

/**
 * Each constant holds two Android string resource ids, passed as label then description.
 */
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
    private final int shortLabelResId;

    NotificationType(int labelResId, int shortLabelResId) {
        this.labelResId = labelResId;
        this.shortLabelResId = shortLabelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    /**
     * Returns the resource passed second, the ..._descr string, whatever its length.
     */
    public int getShortLabelResId() {
        return shortLabelResId;
    }
}
