package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * SD card state (command 26037); spaces as the camera reports them.
 */
public class DevSDInfo implements Serializable {

    public boolean isExist;
    public long totalSpace;
    public long freeSpace;
}
