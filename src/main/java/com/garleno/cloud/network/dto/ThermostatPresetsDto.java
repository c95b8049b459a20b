/*
 * Four float presets: comfort and saving values, each split into heat and cool.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThermostatPresetsDto {
    /**
     * Primitive floats read 0.0 when missing from the JSON, so an absent preset cannot be told
     * apart from a real zero.
     */
    private float comfortHeat;
    private float comfortCool;
    private float savingHeat;
    private float savingCool;

    public float getComfortHeat() {
        return comfortHeat;
    }

    public void setComfortHeat(float comfortHeat) {
        this.comfortHeat = comfortHeat;
    }

    public float getComfortCool() {
        return comfortCool;
    }

    public void setComfortCool(float comfortCool) {
        this.comfortCool = comfortCool;
    }

    public float getSavingHeat() {
        return savingHeat;
    }

    public void setSavingHeat(float savingHeat) {
        this.savingHeat = savingHeat;
    }

    public float getSavingCool() {
        return savingCool;
    }

    public void setSavingCool(float savingCool) {
        this.savingCool = savingCool;
    }
}
