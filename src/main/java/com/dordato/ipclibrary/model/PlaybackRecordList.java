package com.dordato.ipclibrary.model;

import java.util.ArrayList;

/**
 * One page of records of a non-Ivy device: curCnt records from startNo, out of totalCount. The
 * elements are PlaybackRecordListInfoArgsType1.
 */
public class PlaybackRecordList extends PlaybackRecordInfo {

    public int startNo;
    public int curCnt;
    public int totalCount;
    public ArrayList<PlaybackRecordInfo> recordList = new ArrayList<>();
}
