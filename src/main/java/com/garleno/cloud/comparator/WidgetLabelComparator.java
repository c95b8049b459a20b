/*
 * Sorts widgets by their label without regard to case. Widgets with a null label sort after
 * labelled ones, and two unlabelled widgets compare equal.
 */
package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.Widget;

import java.util.Comparator;

/**
 * Orders widgets by label, ignoring case.
 */
public class WidgetLabelComparator implements Comparator<Widget> {

    @Override
    public int compare(Widget o1, Widget o2) {
        // Null names go last.
        if (o1.getLabel() == null) {
            // For (null, "Lights") this gives 1, so the unlabelled widget follows "Lights".
            return o2.getLabel() == null ? 0 : 1;
        }
        if (o2.getLabel() == null) {
            return -1;
        }
        return o1.getLabel().compareToIgnoreCase(o2.getLabel());
    }
}
