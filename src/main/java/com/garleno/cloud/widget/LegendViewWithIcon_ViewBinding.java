/*
 * Binder for LegendViewWithIcon that fills iconIv and textTv by id from a source view and nulls
 * them again on unbind.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LegendViewWithIcon_ViewBinding implements Unbinder {
    private LegendViewWithIcon target;

    @UiThread
    public LegendViewWithIcon_ViewBinding(LegendViewWithIcon target) {
        // Uses the view itself as the source of the lookups.
        this(target, target);
    }

    @UiThread
    public LegendViewWithIcon_ViewBinding(LegendViewWithIcon target, View source) {
        this.target = target;

        // Both lookups throw when the id is missing or has a different view type.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.legend_icon, "field 'iconIv'", ImageView.class);
        target.textTv = Utils.findRequiredViewAsType(source, R.id.legend_text, "field 'textTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LegendViewWithIcon target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.textTv = null;
    }
}
