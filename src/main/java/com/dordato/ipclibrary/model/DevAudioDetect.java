package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Sound detection settings (commands 32021/32019); schedule holds one word per weekday.
 */
public class DevAudioDetect implements Serializable {

    public int enable;
    public int linkage;
    public int snapInterval;
    public int triggerInterval;
    public int sensitivity;
    public long[] schedule = new long[7];
}
