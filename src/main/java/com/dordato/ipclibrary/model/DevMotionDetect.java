package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Motion detection settings (commands 24033/24031). Detection areas come in one of two layouts:
 * areaAmba holds rectangles, areaHisi one bit mask word per row of the picture grid. schedule
 * holds one word per weekday.
 */
public class DevMotionDetect implements Serializable {

    public int enable;
    public int linkage;
    public int snapInterval;
    public int triggerInterval;
    public int moveAlarmEnable;
    public int pirAlarmEnable;
    public int sensitivity;
    public long[] schedule = new long[7];
    public AreaInfo[] areaAmba;
    public long[] areaHisi;

    public static class AreaInfo implements Serializable {
        public int enable;
        public int x;
        public int y;
        public int width;
        public int height;
        public int sensitivity;
    }
}
