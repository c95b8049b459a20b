/*
 * Attaches a ManufacturerAdapter.ThermostatManufacturerHolder to its row. The constructor looks up
 * name_text_view as a TextView for manufacturerTextType, and unbind nulls that field and the
 * stored holder.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ManufacturerAdapter$ThermostatManufacturerHolder_ViewBinding implements Unbinder {
  private ManufacturerAdapter.ThermostatManufacturerHolder target;

  public ManufacturerAdapter$ThermostatManufacturerHolder_ViewBinding(
      ManufacturerAdapter.ThermostatManufacturerHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or holds a different view type there.
    target.manufacturerTextType = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'manufacturerTextType'", TextView.class);
  }

  @Override
  public void unbind() {
    ManufacturerAdapter.ThermostatManufacturerHolder target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manufacturerTextType = null;
  }
}
