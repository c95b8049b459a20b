package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Three night vision periods (commands 24059/24057); period i runs from startHour[i]:startMin[i]
 * to endHour[i]:endMin[i].
 */
public class ScheduleInfraledConfig implements Serializable {

    public int[] startHour = new int[3];
    public int[] startMin = new int[3];
    public int[] endHour = new int[3];
    public int[] endMin = new int[3];
}
