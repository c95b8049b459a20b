package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * The camera clock (commands 26021/26019). timeZone is in seconds with the opposite sign of the
 * UTC offset, dst in minutes.
 */
public class DevSystemTime implements Serializable {

    public int timeSource;
    public String ntpServer = "";
    public int dateFormat;
    public int timeFormat;
    public int timeZone;
    public int isDst;
    public int dst;
    public int year;
    public int mon;
    public int day;
    public int hour;
    public int minute;
    public int sec;
}
