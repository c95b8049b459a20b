/*
 * Assigns the three view fields of RoundRectangleDoubleImageButtonWithDot by looking up their ids,
 * and clears them again on unbind. ButterKnife.bind locates this class from the target's class
 * name.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RoundRectangleDoubleImageButtonWithDot_ViewBinding implements Unbinder {
    private RoundRectangleDoubleImageButtonWithDot target;

    @UiThread
    public RoundRectangleDoubleImageButtonWithDot_ViewBinding(RoundRectangleDoubleImageButtonWithDot target) {
        // Searches the target itself for the views.
        this(target, target);
    }

    @UiThread
    public RoundRectangleDoubleImageButtonWithDot_ViewBinding(RoundRectangleDoubleImageButtonWithDot target, View source) {
        this.target = target;

        // Each lookup throws when source holds no view with that id, so a layout lacking any of
        // the three fails at bind time.
        target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", RoundRectangleDoubleImageButton.class);
        target.redDotFirst = Utils.findRequiredViewAsType(source, R.id.red_dot_first, "field 'redDotFirst'", ImageView.class);
        target.redDotSecond = Utils.findRequiredViewAsType(source, R.id.red_dot_second, "field 'redDotSecond'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoundRectangleDoubleImageButtonWithDot target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.key = null;
        target.redDotFirst = null;
        target.redDotSecond = null;
    }
}
