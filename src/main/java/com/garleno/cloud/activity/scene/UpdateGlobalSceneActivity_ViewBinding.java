/*
 * Assigns the required progress_view FrameLayout to the activity's progressView field. By default
 * it searches the window's decor view; the second constructor takes any source view. unbind clears
 * the field again.
 */
package com.garleno.cloud.activity.scene;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateGlobalSceneActivity_ViewBinding implements Unbinder {
  private UpdateGlobalSceneActivity target;

  public UpdateGlobalSceneActivity_ViewBinding(UpdateGlobalSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateGlobalSceneActivity_ViewBinding(UpdateGlobalSceneActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateGlobalSceneActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
