/*
 * String tags for the two IR blaster remote kinds, AV and AC.
 */
package com.garleno.cloud.consts;

public class IrBlasterType {
    public static final String AV = "AV";
    public static final String AC = "AC";
}
