package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Common type of the playback list results: a single record (PlaybackRecordListInfoArgsType0 on
 * Ivy devices, PlaybackRecordListInfoArgsType1 on others) or one page of records
 * (IvyPlaybackRecordList, PlaybackRecordList).
 */
public class PlaybackRecordInfo implements Serializable {
}
