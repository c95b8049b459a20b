/*
 * Connects SettingsFragment's view fields to views under a given root and later clears them. The
 * constructor looks up each field's view by id and assigns it, and unbind nulls the same fields
 * and refuses a second call.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field when the layout lacks that id;
    // the two TextViews and the LinearLayout are also checked for type.
    target.temperatureUnitsContainer = Utils.findRequiredView(source, R.id.temperature_units_item, "field 'temperatureUnitsContainer'");
    target.appSettingsContainer = Utils.findRequiredView(source, R.id.notifications_item, "field 'appSettingsContainer'");
    target.comfortTemperatureContainer = Utils.findRequiredView(source, R.id.comfort_temperature_container, "field 'comfortTemperatureContainer'");
    target.fromTempTextView = Utils.findRequiredViewAsType(source, R.id.from_value_textview, "field 'fromTempTextView'", TextView.class);
    target.toTempTextView = Utils.findRequiredViewAsType(source, R.id.to_value_textview, "field 'toTempTextView'", TextView.class);
    target.seekBarContainer = Utils.findRequiredViewAsType(source, R.id.seek_bar_container, "field 'seekBarContainer'", LinearLayout.class);
    target.languageContainer = Utils.findRequiredView(source, R.id.language_container, "field 'languageContainer'");
    target.notificationDemoModeTapView = Utils.findRequiredView(source, R.id.notification_demo_mode_container, "field 'notificationDemoModeTapView'");
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperatureUnitsContainer = null;
    target.appSettingsContainer = null;
    target.comfortTemperatureContainer = null;
    target.fromTempTextView = null;
    target.toTempTextView = null;
    target.seekBarContainer = null;
    target.languageContainer = null;
    target.notificationDemoModeTapView = null;
  }
}
