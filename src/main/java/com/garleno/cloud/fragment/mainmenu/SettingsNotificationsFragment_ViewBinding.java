/*
 * Connects four tap areas in the fragment's layout to the fragment's fields as soon as the binding
 * is constructed, and later sets those fields back to null so the fragment no longer holds the
 * views. The binding keeps its target only until the first unbind, and a second unbind throws.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SettingsNotificationsFragment_ViewBinding implements Unbinder {
  private SettingsNotificationsFragment target;

  public SettingsNotificationsFragment_ViewBinding(SettingsNotificationsFragment target,
                                                   View source) {
    this.target = target;

    // Each lookup must find its id inside source; the quoted text names the field in the error
    // raised when the view is missing.
    target.notificationLightTapView = Utils.findRequiredView(source, R.id.notification_light_container, "field 'notificationLightTapView'");
    target.notificationVibrationTapView = Utils.findRequiredView(source, R.id.notification_vibration_container, "field 'notificationVibrationTapView'");
    target.notificationSoundTapView = Utils.findRequiredView(source, R.id.notification_sound_container, "field 'notificationSoundTapView'");
    target.notificationDemoModeTapView = Utils.findRequiredView(source, R.id.notification_demo_mode_container, "field 'notificationDemoModeTapView'");
  }

  @Override
  public void unbind() {
    SettingsNotificationsFragment target = this.target;
    // The target is cleared before the fields, so the check above makes any later unbind call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationLightTapView = null;
    target.notificationVibrationTapView = null;
    target.notificationSoundTapView = null;
    target.notificationDemoModeTapView = null;
  }
}
