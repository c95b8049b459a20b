/*
 * Binds DeviceEditActivity's progressView to the view with id progress_view and clears it again on
 * unbind; with no view given, it searches the window's decor view.
 */
package com.garleno.cloud.activity.device;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceEditActivity_ViewBinding implements Unbinder {
  private DeviceEditActivity target;

  public DeviceEditActivity_ViewBinding(DeviceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceEditActivity_ViewBinding(DeviceEditActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceEditActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
