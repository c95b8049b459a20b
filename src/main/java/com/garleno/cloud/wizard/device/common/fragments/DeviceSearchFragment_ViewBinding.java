/*
 * Binds DeviceSearchFragment's three progress views from its layout by id, and sets them to null
 * again on unbind.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceSearchFragment_ViewBinding implements Unbinder {
  private DeviceSearchFragment target;

  @UiThread
  public DeviceSearchFragment_ViewBinding(DeviceSearchFragment target, View source) {
    this.target = target;

    // Each view is required; the lookup fails if the id is missing or the view has another type.
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.search_in_progress_text, "field 'searchTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.search_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.search_progress_bar_hint, "field 'progressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSearchFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextView = null;
    target.progressBar = null;
    target.progressTextView = null;
  }
}
