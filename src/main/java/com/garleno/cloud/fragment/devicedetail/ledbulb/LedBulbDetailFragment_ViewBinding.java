/*
 * Binds the LED bulb detail fragment's views to its fields and routes clicks on three of them to
 * the fragment's handlers. The constructor looks up each view in the given root and assigns it to
 * the target. unbind() reverses this: it nulls every field and detaches the three click listeners,
 * and it may run only once per binding.
 */
package com.garleno.cloud.fragment.devicedetail.ledbulb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LedBulbDetailFragment_ViewBinding implements Unbinder {
  private LedBulbDetailFragment target;

  /**
   * Each of these three fields keeps a clicked view so unbind() can remove its listener after the
   * target's own fields are cleared.
   */
  private View view7f0a00f2;

  private View view7f0a0233;

  private View view7f0a0048;

  /**
   * Every lookup is required, so a layout without one of these ids, or with a view of the wrong
   * type, fails here instead of leaving a null field.
   */
  public LedBulbDetailFragment_ViewBinding(final LedBulbDetailFragment target, View source) {
    this.target = target;

    View view;
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    // One view serves as both a field and a click source, which is why the description names both
    // the field and the method in the lookup error text.
    view = Utils.findRequiredView(source, R.id.device_status_image, "field 'deviceStatusImageContainer' and method 'onDeviceStatusClick'");
    target.deviceStatusImageContainer = view;
    view7f0a0048 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been processed, so a double tap calls onDeviceStatusClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceStatusClick();
      }
    });
    target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.led_bulb_history_item, "field 'historySection' and method 'onHistoryClick'");
    target.historySection = view;
    view7f0a0233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    target.brightnessSection = Utils.findRequiredView(source, R.id.led_bulb_brightness_item, "field 'brightnessSection'");
    view = Utils.findRequiredView(source, R.id.led_bulb_color_item, "field 'colorSection' and method 'onColorClick'");
    target.colorSection = view;
    view7f0a00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick();
      }
    });
    target.colorTemperatureSection = Utils.findRequiredView(source, R.id.led_bulb_color_temperature_item, "field 'colorTemperatureSection'");
  }

  @Override
  public void unbind() {
    LedBulbDetailFragment target = this.target;
    // A second unbind() call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceStatusSection = null;
    target.deviceStatusImageContainer = null;
    target.deviceStatusTextView = null;
    target.deviceIcon = null;
    target.historySection = null;
    target.brightnessSection = null;
    target.colorSection = null;
    target.colorTemperatureSection = null;

    // Listeners are removed after the fields are nulled so these views no longer hold references
    // back to the fragment.
    view7f0a0048.setOnClickListener(null);
    view7f0a0048 = null;
    view7f0a0233.setOnClickListener(null);
    view7f0a0233 = null;
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
  }
}
