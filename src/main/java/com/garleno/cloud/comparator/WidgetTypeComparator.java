/*
 * Sorts widgets by the readable name of their type, then by the type's own name, then by label,
 * all ignoring case. Widgets that are null or have no type go to the end.
 */
package com.garleno.cloud.comparator;

import android.content.Context;

import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.Comparator;

public class WidgetTypeComparator implements Comparator<Widget> {

    private Context context;

    public WidgetTypeComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(Widget w1, Widget w2) {
        // lhs is checked first, so two typeless widgets still return 1.
        if (w1 == null || w1.getType() == null) {
            return 1;
        }
        if (w2 == null || w2.getType() == null) {
            return -1;
        }
        // The readable names come from ConvertUtil with the stored context.
        int result = ConvertUtil.getHumanReadableWidgetType(w1.getType(), context).compareToIgnoreCase(ConvertUtil.getHumanReadableWidgetType(w2.getType(), context));
        // First compare by human-readable widget type.
        if (result != 0) {
            return result;
        }
        // If both types are same. Sort it by widget type name.
        result = w1.getType().getWidgetTypename().compareToIgnoreCase(w2.getType().getWidgetTypename());
        if (result != 0) {
            return result;
        }
        // Final tie-break within the same type, by label.
        return w1.getLabel().compareToIgnoreCase(w2.getLabel());
    }
}
