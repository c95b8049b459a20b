/*
 * Binder for LabeledMaterialEditText that fills its label and input fields by id from a source
 * view and clears them on unbind.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LabeledMaterialEditText_ViewBinding implements Unbinder {
    private LabeledMaterialEditText target;

    @UiThread
    public LabeledMaterialEditText_ViewBinding(LabeledMaterialEditText target) {
        // The view itself is the source, so both ids are looked up among its own children.
        this(target, target);
    }

    @UiThread
    public LabeledMaterialEditText_ViewBinding(LabeledMaterialEditText target, View source) {
        this.target = target;

        // Throws if either id is missing or has the wrong type, naming the field in the message.
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.labeled_material_edit_text_label, "field 'labelTv'", TextView.class);
        target.inputField = Utils.findRequiredViewAsType(source, R.id.labeled_material_edit_text_input, "field 'inputField'", MaterialEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabeledMaterialEditText target = this.target;
        // Unbinding twice fails; target is cleared before the fields, so the binder cannot be
        // reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelTv = null;
        target.inputField = null;
    }
}
