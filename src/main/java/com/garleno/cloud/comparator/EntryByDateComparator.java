/*
 * Orders chart history entries by parsed date, ascending unless built with false.
 */
package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.ChartHistoryEntry;

import java.util.Comparator;

public class EntryByDateComparator implements Comparator<ChartHistoryEntry> {

    /**
     * True sorts oldest first; false sorts newest first.
     */
    private boolean ascending;

    public EntryByDateComparator() {
        // Default compare to ascending
        ascending = true;
    }

    public EntryByDateComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(ChartHistoryEntry lhs, ChartHistoryEntry rhs) {
        if (ascending) {
            return lhs.getParsedDate().compareTo(rhs.getParsedDate());
        } else {
            // Swapping the operands reverses the order without negating the result.
            return rhs.getParsedDate().compareTo(lhs.getParsedDate());
        }
    }
}
