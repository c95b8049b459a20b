/*
 * Connects a ParameterTypeAdapter.DeviceTypeItemHolder to its row. The constructor finds
 * name_text_view as a TextView and icon_image_view as an ImageView and stores them in the holder,
 * and unbind clears both fields and the target.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ParameterTypeAdapter$DeviceTypeItemHolder_ViewBinding implements Unbinder {
  private ParameterTypeAdapter.DeviceTypeItemHolder target;

  public ParameterTypeAdapter$DeviceTypeItemHolder_ViewBinding(
      ParameterTypeAdapter.DeviceTypeItemHolder target, View source) {
    this.target = target;

    target.itemTextType = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'itemTextType'", TextView.class);
    // Like the text lookup above, this throws when the icon view is missing or is not an
    // ImageView.
    target.itemImageDevice = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'itemImageDevice'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParameterTypeAdapter.DeviceTypeItemHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextType = null;
    target.itemImageDevice = null;
  }
}
