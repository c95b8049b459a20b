package com.garleno.cloud.util;

import java.util.TimeZone;

/**
 * The date format of the cloud API: ISO 8601 with milliseconds, written in UTC, for example
 * "2024-03-01T12:30:00.000Z". Parsing also accepts other offsets such as "+02:00".
 */
public class CloudDateFormat extends ThreadSafeSimpleDateFormat {

    private static final long serialVersionUID = 1L;

    public static final String CLOUD_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    public CloudDateFormat() {
        super(CLOUD_DATE_PATTERN, TimeZone.getTimeZone("UTC"));
    }
}
