/*
 * Looks up the progress overlay as a plain View for CameraChangePasswordActivity and throws if the
 * layout lacks it. unbind nulls the field again and may run only once.
 */
package com.garleno.cloud.activity.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CameraChangePasswordActivity_ViewBinding implements Unbinder {
  private CameraChangePasswordActivity target;

  public CameraChangePasswordActivity_ViewBinding(CameraChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraChangePasswordActivity_ViewBinding(CameraChangePasswordActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
  }

  @Override
  public void unbind() {
    CameraChangePasswordActivity target = this.target;
    // A repeated unbind throws instead of silently succeeding on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
