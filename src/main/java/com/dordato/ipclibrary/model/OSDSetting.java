package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * On-screen display settings (commands 24045/24043). Each isEnable flag is 0 or 1.
 */
public class OSDSetting implements Serializable {

    public int isEnableTimeStamp;
    public int isEnableDevName;
    public int isEnableTempAndHumid;
    public int isEnableOSDMask;
    public int dispPos;
}
