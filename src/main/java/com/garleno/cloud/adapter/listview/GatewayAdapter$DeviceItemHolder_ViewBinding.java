/*
 * Connects the three views of a gateway device row to a DeviceItemHolder and clears them again.
 * The constructor finds each view by id in the row and fails if one is missing or of the wrong
 * type. unbind nulls the holder's fields.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayAdapter$DeviceItemHolder_ViewBinding implements Unbinder {
  private GatewayAdapter.DeviceItemHolder target;

  public GatewayAdapter$DeviceItemHolder_ViewBinding(GatewayAdapter.DeviceItemHolder target,
      View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.device_item_textview, "field 'itemText'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'itemImage'", ImageView.class);
    target.deviceStatusImage = Utils.findRequiredViewAsType(source, R.id.small_icon, "field 'deviceStatusImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GatewayAdapter.DeviceItemHolder target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw, so it never acts
    // on a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
    target.itemImage = null;
    target.deviceStatusImage = null;
  }
}
