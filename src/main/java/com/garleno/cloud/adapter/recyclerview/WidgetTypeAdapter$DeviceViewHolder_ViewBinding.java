/*
 * Fills the two view fields of a WidgetTypeAdapter.DeviceViewHolder by looking up ids in the item
 * view, and sets them back to null when unbound.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WidgetTypeAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private WidgetTypeAdapter.DeviceViewHolder target;

  public WidgetTypeAdapter$DeviceViewHolder_ViewBinding(WidgetTypeAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and the
    // quoted field name goes into that error message.
    target.deviceParamImageView = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'deviceParamImageView'", ImageView.class);
    target.widgetContentLayout = Utils.findRequiredView(source, R.id.icon_container, "field 'widgetContentLayout'");
  }

  @Override
  public void unbind() {
    WidgetTypeAdapter.DeviceViewHolder target = this.target;
    // Because this.target is cleared first, a second unbind call fails here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceParamImageView = null;
    target.widgetContentLayout = null;
  }
}
