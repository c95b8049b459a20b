/*
 * Looks up the activity's progress overlay in a view tree, stores it in the progressView field,
 * and clears that field on unbind; the one-argument constructor searches the window's decor view.
 */
package com.garleno.cloud.activity.scene;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateSceneActivity_ViewBinding implements Unbinder {
  private UpdateSceneActivity target;

  @UiThread
  public UpdateSceneActivity_ViewBinding(UpdateSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSceneActivity_ViewBinding(UpdateSceneActivity target, View source) {
    this.target = target;

    // Throws if R.id.progress_view is missing from the tree or is not a FrameLayout.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSceneActivity target = this.target;
    // target is nulled below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
