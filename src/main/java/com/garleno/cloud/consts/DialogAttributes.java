/*
 * Holds the string keys under which dialog settings such as title, items, selection, colour, time
 * fields and button labels are stored and read.
 */
package com.garleno.cloud.consts;

public final class DialogAttributes {
    public static final String HOUR_FORMAT = "hour_format";
    public static final String PRESELECTED_ITEM = "preselected_items";
    public static final String ICON = "icon";
    public static final String ITEMS = "selection_items";
    public static final String COLOR = "background_color";
    public static final String TITLE = "title";
    /**
     * MESSAGE_ID and MESSAGE hold the same key, as do PRESELECTED_ITEM and PRESELECTED_ITEMS, so
     * each pair reads and writes one shared entry.
     */
    public static final String MESSAGE_ID = "message";
    public static final String CHOOSE = "confirm_selection";
    public static final String CLEAR = "clear_selection";
    public static final String CANCEL = "negative";
    public static final String YES = "positive";
    public static final String PRESELECTED_ITEMS = "preselected_items";
    public static final String MESSAGE = "message";
    public static final String HOUR = "hour";
    public static final String MINUTE = "minute";
    public static final String MINUTE_ROUND_BASE = "minuteRoundBase";
    public static final String FIELD_TYPE = "field_type";
    public static final String MESSAGE_CODE = "message_code";
}
