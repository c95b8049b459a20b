/*
 * Binds a DevicesFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's fields and wires the three add buttons to their handlers
 * through DebouncingOnClickListener; unbind reverses this before delegating to the base binding.
 * The button views are kept in fields so that unbind can remove their listeners.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DevicesFragment_ViewBinding extends BaseMainMenuFragment_ViewBinding {
  private DevicesFragment target;

  private View addGatewayButtonView;

  private View addLocationButtonView;

  private View addSensorsButtonView;

  /**
   * Field views are found before click targets; a missing required view makes the lookup fail,
   * with the quoted field or method name in its message.
   */
  public DevicesFragment_ViewBinding(final DevicesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.devicesListView = Utils.findRequiredViewAsType(source, R.id.device_listview, "field 'devicesListView'", ListView.class);
    target.addLocationDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.add_location_description, "field 'addLocationDescriptionTextView'", TextView.class);
    target.addGatewaySecondPartDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.add_gateway_description_bottom_textview, "field 'addGatewaySecondPartDescriptionTextView'", TextView.class);
    target.addSensorDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.add_sensors_description, "field 'addSensorDescriptionTextView'", TextView.class);
    target.addSensorsText = Utils.findRequiredViewAsType(source, R.id.add_sensors_text, "field 'addSensorsText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_gateway_button, "method 'onAddGatewayClick'");
    addGatewayButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // one tap starts one wizard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGatewayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_location_button, "method 'onAddLocationButton'");
    addLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocationButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sensors_button, "method 'onAddSensorsButtonClick'");
    addSensorsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSensorsButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevicesFragment target = this.target;
    // A second unbind is rejected, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicesListView = null;
    target.addLocationDescriptionTextView = null;
    target.addGatewaySecondPartDescriptionTextView = null;
    target.addSensorDescriptionTextView = null;
    target.addSensorsText = null;

    // Listeners are removed so the button views no longer reference the fragment after unbinding.
    addGatewayButtonView.setOnClickListener(null);
    addGatewayButtonView = null;
    addLocationButtonView.setOnClickListener(null);
    addLocationButtonView = null;
    addSensorsButtonView.setOnClickListener(null);
    addSensorsButtonView = null;

    super.unbind();
  }
}
