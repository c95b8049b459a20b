package com.dordato.ipclibrary.model;

/**
 * A record on an Ivy device, found by time. sTime and eTime are the camera's local time in
 * seconds.
 */
public class PlaybackRecordListInfoArgsType0 extends PlaybackRecordInfo {

    public int channel;
    public int recordType;
    public long sTime;
    public long eTime;
}
