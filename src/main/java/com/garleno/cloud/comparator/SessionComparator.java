/*
 * Puts the current session first, then the rest newest first by parsed creation time.
 */
package com.garleno.cloud.comparator;

import com.garleno.cloud.model.Session;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Comparator;
import java.util.Date;

public class SessionComparator implements Comparator<Session> {
    @Override
    public int compare(Session lhs, Session rhs) {
        // rhs is passed first, so a current lhs against a non-current rhs gives compare(false,
        // true) = -1 and lhs sorts ahead.
        int result = Boolean.compare(rhs.isCurrentSession(), lhs.isCurrentSession());
        if (result != 0) {
            return result;
        }
        Date firstDate = DateFormatUtil.parseCloudDate(lhs.getCreationTime());
        Date secondDate = DateFormatUtil.parseCloudDate(rhs.getCreationTime());
        // An unparsable or missing time counts as now, so such sessions sort among the newest.
        if (firstDate == null) {
            firstDate = new Date();
        }
        if (secondDate == null) {
            secondDate = new Date();
        }
        // Operands reversed so later dates come first.
        return secondDate.compareTo(firstDate);
    }
}
