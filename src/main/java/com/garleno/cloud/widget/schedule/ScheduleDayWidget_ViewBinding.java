/*
 * Binds ScheduleDayWidget's three view fields by resource id from a source view and sets them back
 * to null on unbind.
 */
package com.garleno.cloud.widget.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ScheduleDayWidget_ViewBinding implements Unbinder {
  private ScheduleDayWidget target;

  @UiThread
  public ScheduleDayWidget_ViewBinding(ScheduleDayWidget target) {
    // Uses the widget itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public ScheduleDayWidget_ViewBinding(ScheduleDayWidget target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.onSwitch = Utils.findRequiredViewAsType(source, R.id.schedule_day_switch, "field 'onSwitch'", SwitchCompat.class);
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.schedule_day_text_view, "field 'dayTextView'", TextView.class);
    target.smartStatus = Utils.findRequiredViewAsType(source, R.id.schedule_day_smart_status, "field 'smartStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDayWidget target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onSwitch = null;
    target.dayTextView = null;
    target.smartStatus = null;
  }
}
