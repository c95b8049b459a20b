/*
 * Holds five strings for the Wi-Fi setup steps and is passed between them as a Parcelable.
 * writeToParcel and the Parcel constructor both use the same fixed field order, and CREATOR
 * rebuilds an instance through that constructor. Getters and setters apply no checks, so any field
 * may be null until it is set.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the Wi-Fi configuration wizard collects about one gateway: its serial and local login from
 * the QR code, and the user's network that the gateway is to join.
 */
public class Gw350Parameters implements Parcelable {

    private String serial;
    private String user;
    private String userPassword;
    private String ssid;
    private String password;

    public Gw350Parameters() {
    }

    /**
     * The fields must be read in the same order writeToParcel writes them. Reordering either side
     * without the other shifts every value into the wrong field.
     */
    protected Gw350Parameters(Parcel in) {
        serial = in.readString();
        user = in.readString();
        userPassword = in.readString();
        ssid = in.readString();
        password = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<Gw350Parameters> CREATOR = new Creator<Gw350Parameters>() {
        @Override
        public Gw350Parameters createFromParcel(Parcel in) {
            return new Gw350Parameters(in);
        }

        @Override
        public Gw350Parameters[] newArray(int size) {
            return new Gw350Parameters[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null for it, so unset fields survive
        // the round trip.
        dest.writeString(serial);
        dest.writeString(user);
        dest.writeString(userPassword);
        dest.writeString(ssid);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are inside.
        return 0;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
