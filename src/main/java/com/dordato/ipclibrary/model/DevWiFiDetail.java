package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * One Wi-Fi network seen by the camera, or the one it is set to use. Text fields start empty,
 * never null.
 */
public class DevWiFiDetail implements Serializable {

    public String ssid = "";
    public String mac = "";
    public boolean encryption;
    public int quality;
    public int encryType;
}
