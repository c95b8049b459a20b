/*
 * Binds the WizardActivity view fields by id and clears them again on unbind. Every lookup is
 * optional, so a layout lacking one of these ids leaves that field null instead of failing.
 */
package com.garleno.cloud.wizard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WizardActivity_ViewBinding implements Unbinder {
    private WizardActivity target;

    public WizardActivity_ViewBinding(WizardActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WizardActivity_ViewBinding(WizardActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findOptionalViewAsType(source, R.id.actionbar_back_title_text, "field 'titleTextView'", TextView.class);
        target.viewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        // Looked up by interface type, so the view with the indicator id must implement
        // IStepIndicator, as StepPagerDot does.
        target.stepPager = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'stepPager'", IStepIndicator.class);
        target.stepperView = Utils.findOptionalViewAsType(source, R.id.stepper, "field 'stepperView'", FrameLayout.class);
        target.progressView = Utils.findOptionalViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WizardActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.viewPager = null;
        target.stepPager = null;
        target.stepperView = null;
        target.progressView = null;
        target.toolbar = null;
    }
}
