/*
 * Holds the generated view bindings for a device type row holder: the constructor looks up the
 * row's text and icon by id and stores them in the holder. unbind clears both fields and the
 * target, so calling unbind twice throws an IllegalStateException.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceTypeAdapter$DeviceTypeItemHolder_ViewBinding implements Unbinder {
  private DeviceTypeAdapter.DeviceTypeItemHolder target;

  public DeviceTypeAdapter$DeviceTypeItemHolder_ViewBinding(
      DeviceTypeAdapter.DeviceTypeItemHolder target, View source) {
    this.target = target;

    target.itemTextType = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemTextType'", TextView.class);
    target.itemImageDevice = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'itemImageDevice'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceTypeAdapter.DeviceTypeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextType = null;
    target.itemImageDevice = null;
  }
}
