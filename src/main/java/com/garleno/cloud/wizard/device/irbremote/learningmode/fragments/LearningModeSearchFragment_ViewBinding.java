/*
 * Finds the hint text and the key placeholder of LearningModeSearchFragment by id and assigns them
 * to its fields. unbind sets both fields to null and throws IllegalStateException if it is called
 * again.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LearningModeSearchFragment_ViewBinding implements Unbinder {
    private LearningModeSearchFragment target;

    public LearningModeSearchFragment_ViewBinding(LearningModeSearchFragment target, View source) {
        this.target = target;

        target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", TextView.class);
        target.targetKeyPlaceholder = Utils.findRequiredViewAsType(source, R.id.target_key_placeholder, "field 'targetKeyPlaceholder'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        LearningModeSearchFragment target = this.target;
        // Because target is cleared below, any later call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintView = null;
        target.targetKeyPlaceholder = null;
    }
}
