package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Scheduled recording settings (commands 28049/28051); schedule holds one word per weekday.
 */
public class ScheduleRecordConfig implements Serializable {

    public int isEnable;
    public int isEnableAudio;
    public int recordLevel;
    public int spaceFullMode;
    public int streamType;
    public long[] schedule = new long[7];
}
