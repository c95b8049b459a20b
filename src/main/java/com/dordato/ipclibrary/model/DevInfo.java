/*
 * Holds the camera's identity and build details as plain public fields; the numbers default to
 * zero and the text fields to null until filled.
 */
package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Device information as the camera reports it (command 22025).
 */
public class DevInfo implements Serializable {

    public int devType;
    public int platType;
    public int sensorType;
    public int wifiType;
    public int language;
    public String productName;
    public String devName;
    public String firmwareVersion;
    public String hardwareVersion;
    public String serialNo;
    public String uid;
    public String mac;
    public int oemCode;
}
