package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * A camera found on the local network by SDKManager.discoveryDeviceInWLAN.
 */
public class DiscoveryDev implements Serializable {

    public String version;
    public int type;
    public String ip;
    public String mask;
    public String dns;
    public int port;
    public String mac;
    public String uid;
    public String name;
    public int state;
}
