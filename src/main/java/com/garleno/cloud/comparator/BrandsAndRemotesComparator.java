/*
 * Orders names alphabetically ignoring case, with "other brands" or null placed after the rest.
 */
package com.garleno.cloud.comparator;

import java.util.Comparator;

public class BrandsAndRemotesComparator implements Comparator<String> {
    /**
     * Matched ignoring case, so any capitalisation counts.
     */
    private static String OTHER_BRANDS_LOWER_CASE_STRING = "other brands";

    @Override
    public int compare(String lhs, String rhs) {
        // "Other brands" and null entries are sorted to the end
        if (lhs == null || lhs.equalsIgnoreCase(OTHER_BRANDS_LOWER_CASE_STRING)) {
            // lhs is checked first, so when both sides are special it still returns 1.
            return 1;
        }
        if (rhs == null || rhs.equalsIgnoreCase(OTHER_BRANDS_LOWER_CASE_STRING)) {
            return -1;
        }

        return lhs.compareToIgnoreCase(rhs);
    }


}
