/*
 * Connects a DeviceParameterAdapter.ParameterHolder to its row view. The constructor looks up the
 * label text view, the value text view and the divider by id and writes them into the holder's
 * fields, and unbind sets them back to null. Unbinding clears the target first, so calling unbind
 * twice throws IllegalStateException.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceParameterAdapter$ParameterHolder_ViewBinding implements Unbinder {
  private DeviceParameterAdapter.ParameterHolder target;

  @UiThread
  public DeviceParameterAdapter$ParameterHolder_ViewBinding(
      DeviceParameterAdapter.ParameterHolder target, View source) {
    this.target = target;

    target.itemNameText = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemNameText'", TextView.class);
    target.itemValueText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemValueText'", TextView.class);
    // The divider is taken as a plain View because the holder only changes its visibility.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceParameterAdapter.ParameterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameText = null;
    target.itemValueText = null;
    target.divider = null;
  }
}
