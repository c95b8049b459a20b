package com.dordato.ipclibrary.util;

public class DataUtil {

    /**
     * Returns bit number index (0 = lowest) of value as 0 or 1. Example: getBData(5, 2) is 1 and
     * getBData(5, 1) is 0.
     */
    public static int getBData(int value, int index) {
        return (value >> index) & 1;
    }
}
