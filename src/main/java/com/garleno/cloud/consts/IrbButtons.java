/*
 * Holds the button label strings for IR remotes: power, temperature, mode and fan keys, channel
 * and volume keys, and the digits 0 to 9.
 */
package com.garleno.cloud.consts;

public class IrbButtons {
    public static final String POWER = "POWER";
    public static final String ON = "ON";
    /**
     * The values keep their spaces and signs, e.g. "TEMP -" and "FAN AUT", so they differ from the
     * constant names and must be matched character for character.
     */
    public static final String TEMP_DOWN = "TEMP -";
    public static final String TEMP_UP = "TEMP +";
    public static final String MUTE = "MUTE";
    public static final String FAN = "FAN";
    public static final String COOL = "COOL";
    public static final String HEAT = "HEAT";
    public static final String DRY = "DRY";
    public static final String AUTO = "AUTO";
    public static final String FAN_AUT = "FAN AUT";
    public static final String FAN_HI = "FAN HI";
    public static final String FAN_MID = "FAN MID";
    public static final String FAN_LOW = "FAN LOW";
    public static final String CH_UP = "CH+";
    public static final String CH_DOWN = "CH-";
    public static final String VOL_UP = "VOL+";
    public static final String VOL_DOWN = "VOL-";
    /**
     * Digit keys are the single characters "1" to "9" named by ordinal, plus ZERO for "0".
     */
    public static final String FIRST = "1";
    public static final String SECOND = "2";
    public static final String THIRD = "3";
    public static final String FOURTH = "4";
    public static final String FIFTH = "5";
    public static final String SIXTH = "6";
    public static final String SEVENTH = "7";
    public static final String EIGHTH = "8";
    public static final String NINTH = "9";
    public static final String ZERO = "0";
}
