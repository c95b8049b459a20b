/*
 * Sorts commands alphabetically without regard to case, so "alarm" comes before "Blinds". Both
 * arguments must be non-null, and two unnamed commands compare equal.
 */
package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.Command;

import java.util.Comparator;

/**
 * Orders commands by name, ignoring case.
 */
public class CommandComparator implements Comparator<Command> {

    @Override
    public int compare(Command o1, Command o2) {
        // Null names go last.
        if (o1.getName() == null) {
            // Returning 1 places the unnamed o1 after a named o2, and 0 keeps two unnamed commands
            // tied.
            return o2.getName() == null ? 0 : 1;
        }
        if (o2.getName() == null) {
            return -1;
        }
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
