/*
 * Holds the generated view bindings for a DeviceParamHolder: the constructor looks up the icon
 * image and its container by id in the item view and stores them in the holder. unbind clears both
 * fields and this binding's target, so a second call throws because the target is already null.
 */
package com.garleno.cloud.adapter.listpageindicator;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DefinedDeviceTypeAdapter$DeviceParamHolder_ViewBinding implements Unbinder {
  private DefinedDeviceTypeAdapter.DeviceParamHolder target;

  public DefinedDeviceTypeAdapter$DeviceParamHolder_ViewBinding(
      DefinedDeviceTypeAdapter.DeviceParamHolder target, View source) {
    this.target = target;

    target.deviceParamImageView = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'deviceParamImageView'", ImageView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.icon_container, "field 'contentLayout'");
  }

  @Override
  public void unbind() {
    DefinedDeviceTypeAdapter.DeviceParamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceParamImageView = null;
    target.contentLayout = null;
  }
}
