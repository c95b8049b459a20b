package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.Rule;

import java.util.Comparator;

/**
 * Orders rules by name, ignoring case.
 */
public class RuleNameComparator implements Comparator<Rule> {

    @Override
    public int compare(Rule o1, Rule o2) {
        // Null names go last.
        if (o1.getName() == null) {
            return o2.getName() == null ? 0 : 1;
        }
        if (o2.getName() == null) {
            return -1;
        }
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
