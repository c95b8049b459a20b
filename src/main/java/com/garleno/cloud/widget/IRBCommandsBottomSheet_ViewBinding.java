/*
 * Binder that ButterKnife uses for IRBCommandsBottomSheet: the constructor fills the view's five
 * @BindView fields by id from a source view, and unbind clears them, once only.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.google.android.material.chip.ChipGroup;

public class IRBCommandsBottomSheet_ViewBinding implements Unbinder {
    private IRBCommandsBottomSheet target;

    @UiThread
    public IRBCommandsBottomSheet_ViewBinding(IRBCommandsBottomSheet target) {
        // Uses the view itself as the source, so ids are searched among its own children.
        this(target, target);
    }

    @UiThread
    public IRBCommandsBottomSheet_ViewBinding(IRBCommandsBottomSheet target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
        // name goes into that error.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_up_image, "field 'arrowImage'", ImageView.class);
        target.headerLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.commands_chip_group, "field 'chipGroup'", ChipGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IRBCommandsBottomSheet target = this.target;
        // A second unbind fails because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.arrowImage = null;
        target.headerLayout = null;
        target.headerText = null;
        target.chipGroup = null;
    }
}
