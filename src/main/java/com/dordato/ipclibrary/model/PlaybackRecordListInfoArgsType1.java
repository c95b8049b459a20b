package com.dordato.ipclibrary.model;

/**
 * A record on a non-Ivy device, found by its path on the camera.
 */
public class PlaybackRecordListInfoArgsType1 extends PlaybackRecordInfo {

    public String recordPath;
}
