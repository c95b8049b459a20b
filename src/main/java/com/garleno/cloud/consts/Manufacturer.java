/*
 * Names device manufacturers with their lowercase server-side names and display string resources.
 * Also lists which motion sensor makers each build type offers.
 */
package com.garleno.cloud.consts;

import com.garleno.cloud.R;
import com.garleno.cloud.util.AppSettingsRepository;

import java.util.Arrays;
import java.util.List;

public enum Manufacturer {
    BOSCH("bosch"),
    CENTRALITE("centralite"),
    EUROTRONIC("eurotronic"),
    FOSCAM("foscam"),
    GREENPEAK("greenpeak"),
    HEIMAN("heiman");

    private String serverName;

    Manufacturer(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * Arrays.asList returns fixed-size lists, so callers can't add or remove entries. Only
     * WATT_VOLT narrows the list to CENTRALITE; DSRCLOUD, HUMAX and all other builds get BOSCH
     * then CENTRALITE.
     */
    public static List<Manufacturer> getMotionManufacturersByBuildType(AppSettingsRepository.BuildType buildType) {
        switch (buildType) {
            case DSRCLOUD:
            case HUMAX:
                return Arrays.asList(BOSCH, CENTRALITE);
            case WATT_VOLT:
                return Arrays.asList(CENTRALITE);
            default:
                return Arrays.asList(BOSCH, CENTRALITE);
        }
    }

    /**
     * GREENPEAK and HEIMAN have no case and show the common unknown label.
     */
    public int getHumanReadableResourceId() {
        switch (this) {
            case BOSCH:
                return R.string.manufacturer_bosch;
            case EUROTRONIC:
                return R.string.manufacturer_eurotronic;
            case CENTRALITE:
                return R.string.manufacturer_centralite;
            case FOSCAM:
                return R.string.manufacturer_foscam;
            default:
                return R.string.common_unknown_value;
        }
    }
}
