/*
 * Wires ScheduleDayGeneralActivity's toolbar and progress view to the shared layout on
 * construction, and clears both on unbind. Each lookup is required, so a missing id or a view of
 * another class ends binding with an exception. Bind only after the content view exists, and
 * unbind only once.
 */
package com.garleno.cloud.activity.device.schedule;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the toolbar and the progress view of common_fragment_activity_with_progress. The toolbar
 * comes from the included toolbar layout; the progress view is the include with id progress_view.
 */
public class ScheduleDayGeneralActivity_ViewBinding implements Unbinder {
    private ScheduleDayGeneralActivity target;

    @UiThread
    public ScheduleDayGeneralActivity_ViewBinding(ScheduleDayGeneralActivity target) {
        // With no root given, the whole window is searched, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleDayGeneralActivity_ViewBinding(ScheduleDayGeneralActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // progress_view is the id of the include, so the root of the included layout must be a
        // FrameLayout for this cast to work.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleDayGeneralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields ensures that a repeated unbind throws rather than
        // clearing twice.
        this.target = null;

        target.toolbar = null;
        target.progressView = null;
    }
}
