/*
 * Holds the mutable state of an air conditioner remote: fan, mode, power and swing as strings, and
 * temperature as a Temperature object. Power is kept as text but can be read, set and toggled as a
 * boolean through the ON and OFF names of IrbPower. A copy constructor gives a separate instance,
 * and equals and hashCode cover all five fields, so instances can be compared to detect state
 * changes.
 */
package com.garleno.cloud.model;

import com.garleno.cloud.db.entity.IrbPower;
import com.garleno.cloud.util.humanreadable.Temperature;

public class ACRemoteStateModel {
    private String fan;
    private String mode;
    private Temperature temp;
    private String power;
    private String swing;

    public ACRemoteStateModel() {
    }

    public ACRemoteStateModel(String fan, String mode, Temperature temp, String power, String swing) {
        this.fan = fan;
        this.mode = mode;
        this.temp = temp;
        this.power = power;
        this.swing = swing;
    }

    public ACRemoteStateModel(ACRemoteStateModel model) {
        // Builds a new Temperature from the source's value, so the copy gets its own Temperature
        // object instead of sharing the source's; the strings are shared, which is harmless
        // because they are immutable.
        this(model.fan, model.mode, new Temperature(model.getTemp()), model.power, model.swing);
    }

    public String getFan() {
        return fan;
    }

    public void setFan(String fan) {
        this.fan = fan;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Temperature getTemp() {
        return temp;
    }

    public void setTemp(Temperature temp) {
        this.temp = temp;
    }

    public String getPower() {
        return power;
    }

    /**
     * True only when the stored text matches ON's name ignoring case; null or any other text,
     * including OFF, reads as off.
     */
    public boolean getPowerBoolean() {
        return IrbPower.ON.toString().equalsIgnoreCase(getPower());
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSwing() {
        return swing;
    }

    public void setSwing(String swing) {
        this.swing = swing;
    }

    /**
     * Derives the current state from getPowerBoolean, so a null power toggles to ON.
     */
    public void togglePower() {
        setPowerOn(!getPowerBoolean());
    }

    /**
     * Always stores the exact ON or OFF name, which normalises any differently cased value set
     * through setPower.
     */
    public void setPowerOn(boolean on) {
        this.setPower(on ? IrbPower.ON.toString() : IrbPower.OFF.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ACRemoteStateModel that = (ACRemoteStateModel) o;

        // Compares strings exactly, so power values that differ only in case are unequal here even
        // though getPowerBoolean treats them alike.
        if (fan != null ? !fan.equals(that.fan) : that.fan != null) return false;
        if (mode != null ? !mode.equals(that.mode) : that.mode != null) return false;
        if (swing != null ? !swing.equals(that.swing) : that.swing != null) return false;
        if (temp != null ? !temp.equals(that.temp) : that.temp != null) return false;
        return power != null ? power.equals(that.power) : that.power == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals with the usual multiplier of 31, so equal objects
        // hash alike.
        int result = fan != null ? fan.hashCode() : 0;
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (swing != null ? swing.hashCode() : 0);
        result = 31 * result + (temp != null ? temp.hashCode() : 0);
        result = 31 * result + (power != null ? power.hashCode() : 0);
        return result;
    }
}
